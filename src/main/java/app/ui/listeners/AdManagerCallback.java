package app.ui.listeners;

import android.os.Build;

import app.ads.AppConstants;
import app.callback.ErrorCallback;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Main;

public class AdManagerCallback implements ErrorCallback {

    public final Activity_Main activity;

    public AdManagerCallback(Activity_Main activity) {
        this.activity = activity;
    }

    /**
     * After the ad, the tag Activity_Main passed picks the screen: "gallery" or "privacy".
     */
    @Override
    public void onError(int code, String cause) {
        switch (cause) {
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            AppConstants.interstitialFallbackOff = activity.isInMultiWindowMode();
    }
}
