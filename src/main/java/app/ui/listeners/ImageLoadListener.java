package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.SetAsWallpaperActivity;

/**
 * Only the callback that carries a Bitmap does anything: it puts the loaded image into the
 * activity's image view. Start, failure and b() callbacks are ignored.
 */
public class ImageLoadListener implements c.i.a.b.a.d_2 {
    public final SetAsWallpaperActivity activity;

    public ImageLoadListener(SetAsWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String imageUri, View view) { }

    @Override
    public void a(String imageUri, View view, c.i.a.b.a.b_2 failReason) { }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        SetAsWallpaperActivity.getImageView(activity).setImageBitmap(loadedImage);
    }

    @Override
    public void b(String imageUri, View view) { }
}
