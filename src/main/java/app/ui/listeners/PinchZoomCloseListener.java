/*
 * Click handler that closes the PinchZoom screen by calling finish on it, whichever view was
 * clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.PinchZoom;

public class PinchZoomCloseListener implements View.OnClickListener {

    public final PinchZoom zoom;

    public PinchZoomCloseListener(PinchZoom zoom) {
        this.zoom = zoom;
    }

    @Override
    public void onClick(View v) {
        zoom.finish();
    }
}
