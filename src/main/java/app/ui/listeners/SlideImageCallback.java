/*
 * Ad-flow callback for the slide viewer: onContinue ignores position and tag and reads the
 * activity's pendingMode at that moment, so the mode must be set before the ad flow ends. onDone
 * keeps AppConstants.interstitialFallbackOff in step with the activity's multi-window state.
 */
package app.ui.listeners;

import android.os.Build;

import app.ads.AppConstants;
import app.callback.AdFlowCallback;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.SlideImageActivity;

public class SlideImageCallback implements AdFlowCallback {

    public final SlideImageActivity activity;

    public SlideImageCallback(SlideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue(int position, String tag) {
        // After the ad the pending action runs. "zoom" opens the zoom screen and
        // anything else opens the set-as-wallpaper screen. pendingMode must not be null.
        if (activity.pendingMode.equals("zoom")) {
            activity.openZoom();
        } else {
            activity.openSetAsWallpaper();
        }
    }

    @Override
    public void onDone() {
        // isInMultiWindowMode needs API 24. Older versions leave the flag unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AppConstants.interstitialFallbackOff = activity.isInMultiWindowMode();
        }
    }
}
