/*
 * Forwards every press to SetAsWallpaperActivity.setWallpaper, which takes the bitmap already
 * shown in that activity's image view, so a press before the image loads reaches it too.
 */
package app.ui.listeners;

import android.view.View;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.SetAsWallpaperActivity;

/**
 * Sets the shown image as the device wallpaper when the button is clicked.
 */
public class SetWallpaperClickListener implements View.OnClickListener {

    public final SetAsWallpaperActivity activity;

    public SetWallpaperClickListener(SetAsWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setWallpaper();
    }
}
