package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.SetAsWallpaperActivity;

/**
 * Only the callback that carries a Bitmap does anything: it puts the loaded image into the
 * activity's image view. Start, failure and cancel callbacks are ignored.
 */
public class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    public final SetAsWallpaperActivity activity;

    public ImageLoadListener(SetAsWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) { }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) { }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        SetAsWallpaperActivity.getImageView(activity).setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) { }
}
