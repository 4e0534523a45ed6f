/*
 * Feeds synthetic one- and two-finger MotionEvents into ZoomableImageView and reads its image
 * matrix to check fitting, pinch scaling between minScale and maxScale, and the pan limits. touch
 * builds one event with any number of pointers, and pinch and drag compose sequences of such
 * events.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.InputDevice;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomableImageViewTest {
    private final ZoomableImageView view = new ZoomableImageView(RuntimeEnvironment.getApplication(), null);

    // one event with a pointer at each (x, y) pair
    private void touch(int action, float... xy) {
        // Two floats per pointer; ids follow array order, so pointer index and id are the same.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < xy.length / 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are 0, meta and button state are 0, precision is 1, and the
        // device id, edge flags and flags are 0, with a touchscreen source.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy.length / 2, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    // two fingers on y = 200, spread symmetrically around x = 200 by each span in turn
    private void pinch(float... spans) {
        // Shifting 1 into the pointer-index bits makes POINTER_DOWN and POINTER_UP refer to the
        // second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(MotionEvent.ACTION_DOWN, 200 - spans[0] / 2, 200);
        touch(MotionEvent.ACTION_POINTER_DOWN | second, 200 - spans[0] / 2, 200, 200 + spans[0] / 2, 200);
        // The view must report touchMode 2 once two fingers are down, and 0 again after the second
        // finger lifts.
        assertEquals(2, view.touchMode);
        for (float span : spans) {
            touch(MotionEvent.ACTION_MOVE, 200 - span / 2, 200, 200 + span / 2, 200);
        }
        float last = spans[spans.length - 1];
        touch(MotionEvent.ACTION_POINTER_UP | second, 200 - last / 2, 200, 200 + last / 2, 200);
        assertEquals(0, view.touchMode);
        touch(MotionEvent.ACTION_UP, 200 - last / 2, 200);
    }

    private void drag(float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        touch(MotionEvent.ACTION_MOVE, 200 + dx, 200 + dy);
        touch(MotionEvent.ACTION_UP, 200 + dx, 200 + dy);
    }

    private void assertPlaced(float scale, float x, float y) {
        float[] values = new float[9];
        // Matrix slots 0, 2 and 5 are the x scale, x translation and y translation.
        view.getImageMatrix().getValues(values);
        assertEquals(scale, values[0], 0.01f);
        assertEquals(x, values[2], 0.01f);
        assertEquals(y, values[5], 0.01f);
    }

    @Test
    public void pinchScalesWithinItsBoundsAndPanStaysInsideTheView() {
        view.layout(0, 0, 400, 400);
        // A 200 x 100 bitmap in a 400 x 400 view fits at scale 2 as 400 x 200, leaving (400 - 200)
        // / 2 = 100 above it.
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // fitted to 400 x 200 and centred; at the minimum scale a drag does not pan
        assertPlaced(2, 0, 100);
        drag(100, 100);
        assertPlaced(2, 0, 100);

        // The span doubles on each move, so the scale runs into maxScale; the placements below
        // show that limit is 6, making the image 1200 x 600 with maxTransX = 1200 - 400 = 800 and
        // maxTransY = 600 - 400 = 200.
        pinch(200, 400, 800, 1600, 3200);
        assertEquals(view.maxScale, view.currentScale, 0.01f);
        // 1200 x 600 in a 400 x 400 view
        assertEquals(800, view.maxTransX, 0.01f);
        assertEquals(200, view.maxTransY, 0.01f);
        // Oversized drags clamp the translation to 0, 0 on one side and to -800, -200 on the
        // other.
        drag(3000, 3000);
        assertPlaced(6, 0, 0);
        drag(-3000, -3000);
        assertPlaced(6, -800, -200);

        // Pinching back in stops at minScale and restores the centred fit.
        pinch(1600, 800, 400, 200);
        assertEquals(view.minScale, view.currentScale, 0.01f);
        assertPlaced(2, 0, 100);
    }
}
