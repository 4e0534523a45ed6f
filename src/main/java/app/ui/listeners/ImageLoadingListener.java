/*
 * Tracks the loading state of one slide image page. While loading, the progress bar shows and the
 * image view is hidden, and success swaps them back. On failure, a toast names the cause and the
 * progress bar is hidden.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.SlideImageActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoadingListener extends SimpleImageLoadingListener {

    public final SlideImageActivity.ImagePagerAdapter owner;

    public final ProgressBar progressBar;

    public ImageLoadingListener(SlideImageActivity.ImagePagerAdapter owner, ProgressBar progressBar) {
        this.owner = owner;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String str, View view) {
        progressBar.setVisibility(View.VISIBLE);
        // The view stays hidden until the bitmap arrives, so only the progress bar is visible
        // meanwhile.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String str, View view, Bitmap bitmap) {
        progressBar.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String str, View view, FailReason failReason) {
        String message = null;
        // Each listed FailReason type maps to a short message; a type not listed here leaves
        // message null when it reaches showToast.
        switch (failReason.getType()) {
            case IO_ERROR:
                message = "Input/Output error";
                break;
            case DECODING_ERROR:
                message = "Image can't be decoded";
                break;
            case NETWORK_DENIED:
                message = "Downloads are denied";
                break;
            case OUT_OF_MEMORY:
                message = "Out Of Memory error";
                break;
            case UNKNOWN:
                message = "Unknown error";
                break;
        }
        // The toast goes through the adManager of the activity that owns this pager adapter.
        owner.activity.adManager.showToast(message);

        // The image view is left hidden after a failure, because only onLoadingComplete makes it
        // visible again.
        progressBar.setVisibility(View.GONE);

    }
}
