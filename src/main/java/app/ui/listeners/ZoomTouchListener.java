/*
 * Turns touches on a ZoomableImageView into panning of its image matrix and into clicks. Each
 * event goes first to the view's gesture detector. The listener then reads the matrix translation
 * and updates touchMode and the start and last touch points, and a move may shift the matrix
 * within bounds. After every event the matrix is applied and the view redrawn, and the listener
 * always consumes the event.
 */
package app.ui.listeners;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.ZoomableImageView;

public class ZoomTouchListener implements View.OnTouchListener {

    public final ZoomableImageView zoomView;

    public ZoomTouchListener(ZoomableImageView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        zoomView.gestureDetector.onTouchEvent(motionEvent);

        ZoomableImageView zoomView = this.zoomView;
        // Translation is read once per event, and the clamps below compare against these values.
        zoomView.matrix.getValues(zoomView.matrixValues);

        float tranX = zoomView.matrixValues[Matrix.MTRANS_X];
        float tranY = zoomView.matrixValues[Matrix.MTRANS_Y];

        PointF point = new PointF(motionEvent.getX(), motionEvent.getY());

        // touchMode: 0 = none, 1 = single pointer down, 2 = second pointer down
        switch (motionEvent.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                zoomView.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                zoomView.startTouch.set(zoomView.lastTouch);
                zoomView.touchMode = 1;
                break;

            case MotionEvent.ACTION_MOVE:
                // Panning runs with two pointers down, or with one pointer only when the current
                // scale is above minScale.
                if (zoomView.touchMode == 2
                        || (zoomView.touchMode == 1
                        && zoomView.currentScale > zoomView.minScale)) {

                    float deltaX, deltaY;

                    deltaX = point.x - zoomView.lastTouch.x;
                    deltaY = point.y - zoomView.lastTouch.y;

                    // The rounded scaled size decides which axes may move: on an axis where the
                    // image is narrower or shorter than the view, the delta is forced to 0.
                    float imageWidth = Math.round(zoomView.baseWidth * zoomView.currentScale);
                    float imageHeight = Math.round(zoomView.baseHeight * zoomView.currentScale);

                    if (imageWidth < zoomView.viewWidth) {
                        deltaX = 0;

                        // This keeps translation between -maxTransY and 0. For example, with tranY
                        // = -10 and deltaY = 25 the sum is 15, so deltaY becomes 10 and tranY ends
                        // at 0.
                        if (tranY + deltaY > 0)
                            deltaY = -tranY;
                        else if (tranY + deltaY < -zoomView.maxTransY)
                            deltaY = -(tranY + zoomView.maxTransY);

                    } else if (imageHeight < zoomView.viewHeight) {
                        deltaY = 0;

                        if (tranX + deltaX > 0)
                            deltaX = -tranX;
                        else if (tranX + deltaX < -zoomView.maxTransX)
                            deltaX = -(tranX + zoomView.maxTransX);
                    } else {
                        if (tranX + deltaX > 0)
                            deltaX = -tranX;
                        else if (tranX + deltaX < -zoomView.maxTransX)
                            deltaX = -(tranX + zoomView.maxTransX);

                        if (tranY + deltaY > 0)
                            deltaY = -tranY;
                        else if (tranY + deltaY < -zoomView.maxTransY)
                            deltaY = -(tranY + zoomView.maxTransY);
                    }

                    zoomView.matrix.postTranslate(deltaX, deltaY);

                    // The reference point moves only when a pan is applied, so the next delta is
                    // measured from here.
                    zoomView.lastTouch.set(point.x, point.y);

                }
                break;

            case MotionEvent.ACTION_UP:
                zoomView.touchMode = 0;

                // A release within 3 pixels of the press on both axes counts as a tap. For
                // example, a drift of 2.9 px right and 1 px down still calls performClick.
                int xDiff = (int) Math.abs(point.x - zoomView.startTouch.x);
                int yDiff = (int) Math.abs(point.y - zoomView.startTouch.y);
                if (xDiff < 3 && yDiff < 3)
                    zoomView.performClick();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either pointer sets the mode to 0, so moves stop panning until a new
                // ACTION_DOWN or ACTION_POINTER_DOWN.
                zoomView.touchMode = 0;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Resets the reference to the first pointer's position, so the first two-pointer
                // move is measured from this point.
                zoomView.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                zoomView.startTouch.set(zoomView.lastTouch);
                zoomView.touchMode = 2;
                break;
        }
        zoomView.setImageMatrix(zoomView.matrix);
        zoomView.invalidate();
        return true;
    }
}
