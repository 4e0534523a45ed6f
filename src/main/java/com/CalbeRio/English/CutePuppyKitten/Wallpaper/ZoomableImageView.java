/*
 * Zoomable image view: fitImage scales the drawable to fit and resets currentScale whenever the
 * drawable or the view size changes. fitTranslation clamps the translation after every change. The
 * matrix, scale and size fields are public and changed in place by ZoomScaleListener and
 * ZoomTouchListener.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.ui.listeners.ZoomScaleListener;
import app.ui.listeners.ZoomTouchListener;

/**
 * Image view of the zoom screen: the image is fitted and centred, a pinch scales it between
 * minScale and maxScale by ZoomScaleListener, and ZoomTouchListener pans it.
 */
public class ZoomableImageView extends ImageView {
    public ScaleGestureDetector gestureDetector;
    public Matrix matrix = new Matrix();
    /**
     * Reused buffer for matrix.getValues, so fitTranslation allocates nothing on each gesture
     * step.
     */
    public float[] matrixValues = new float[9];
    public PointF lastTouch = new PointF();
    public PointF startTouch = new PointF();
    public int touchMode = 0;
    public float currentScale = 1f;
    public float minScale = 1f;
    public float maxScale = 3f;
    // the fitted image's size at scale 1, and the view's size
    public float baseWidth, baseHeight, viewWidth, viewHeight;
    // how far the scaled image reaches past the view: translation stays within [-maxTrans, 0]
    public float maxTransX, maxTransY;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is needed, or ImageView ignores the matrix passed to
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        setOnTouchListener(new ZoomTouchListener(this));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImage();
    }

    // Fits the whole image into the view at scale 1.
    public void fitImage() {
        Drawable drawable = getDrawable();
        // Until the first onSizeChanged the view size is zero, so nothing is fitted; onSizeChanged
        // calls fitImage again.
        if (drawable == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // Example: a 1080x1920 view and an 800x600 image give fit = min(1.35, 3.2) = 1.35, so the
        // image is 1080x810 at scale 1.
        float fit = Math.min(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
        baseWidth = fit * drawable.getIntrinsicWidth();
        baseHeight = fit * drawable.getIntrinsicHeight();
        currentScale = 1f;
        matrix.setScale(fit, fit);
        fitTranslation();
        setImageMatrix(matrix);
    }

    // Centres the image on an axis where it is smaller than the view, else keeps its edges outside.
    public void fitTranslation() {
        maxTransX = baseWidth * currentScale - viewWidth;
        maxTransY = baseHeight * currentScale - viewHeight;
        matrix.getValues(matrixValues);
        // With that example maxTransX is 0 and maxTransY is -1110, so y becomes 555 and the image
        // sits centred vertically. At scale 2 the width is 2160, maxTransX is 1080 and x is
        // clamped to [-1080, 0].
        float x = maxTransX < 0 ? -maxTransX / 2 : Math.max(-maxTransX, Math.min(0, matrixValues[Matrix.MTRANS_X]));
        float y = maxTransY < 0 ? -maxTransY / 2 : Math.max(-maxTransY, Math.min(0, matrixValues[Matrix.MTRANS_Y]));
        matrix.postTranslate(x - matrixValues[Matrix.MTRANS_X], y - matrixValues[Matrix.MTRANS_Y]);
    }
}
