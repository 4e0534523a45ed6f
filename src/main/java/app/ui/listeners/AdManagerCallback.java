/*
 * Activity_Main's ad callback. onDone records whether the activity is in multi-window mode before
 * the ad flow. onContinue opens the screen named by the tag afterwards, ignores position, and does
 * nothing for any other tag.
 */
package app.ui.listeners;

import android.os.Build;

import app.ads.AppConstants;
import app.callback.AdFlowCallback;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Main;

public class AdManagerCallback implements AdFlowCallback {

    public final Activity_Main activity;

    public AdManagerCallback(Activity_Main activity) {
        this.activity = activity;
    }

    /**
     * After the ad, the tag Activity_Main passed picks the screen: "gallery" or "privacy".
     */
    @Override
    public void onContinue(int position, String tag) {
        // tag must not be null, because a switch on a null String throws NullPointerException.
        switch (tag) {
            case "gallery":
                activity.startDrawerActivity();
                break;
            case "privacy":
                activity.startPrivacyActivity();
                break;
        }
    }

    @Override
    public void onDone() {
        // Below API 24 the flag keeps its earlier value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            AppConstants.interstitialFallbackOff = activity.isInMultiWindowMode();
    }
}
