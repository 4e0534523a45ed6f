/*
 * Pinch handler for ZoomableImageView: it changes the view's shared matrix and currentScale in
 * place, then calls fitTranslation so the image stays centred or still covers the view.
 */
package app.ui.listeners;

import android.view.ScaleGestureDetector;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.ZoomableImageView;

/**
 * Scales the image matrix by a pinch, keeping the scale between minScale and maxScale.
 */
public class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final ZoomableImageView zoomView;

    public ZoomScaleListener(ZoomableImageView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        ZoomableImageView zoomView = this.zoomView;
        // Example: currentScale 2.5 and factor 1.5 give 3.75, clamped to 3; the matrix then scales
        // by 3 / 2.5 = 1.2 about the pinch focus, so currentScale may change only after postScale.
        float scale = Math.max(zoomView.minScale, Math.min(zoomView.maxScale, zoomView.currentScale * detector.getScaleFactor()));
        zoomView.matrix.postScale(scale / zoomView.currentScale, scale / zoomView.currentScale, detector.getFocusX(), detector.getFocusY());
        zoomView.currentScale = scale;
        zoomView.fitTranslation();
        return true;
    }
}
