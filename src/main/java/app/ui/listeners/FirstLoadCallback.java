/*
 * Handles the first configuration fetch for the splash screen. On success it sets up ads and runs
 * the aims and version checks. On failure it marks the splash as timed out, moves to the fallback
 * host and starts one retry, whose result goes to ServerLoadCallbackHandler. onDone starts the s1
 * timing, which both branches of onResult end.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.ads.AppConstants;
import app.callback.BooleanCallback;
import app.loader.ConfigFetchTask;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Splash;

public class FirstLoadCallback implements BooleanCallback {
    public final Activity_Splash splash;

    public FirstLoadCallback(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onResult(Boolean success) {
        if (success) {
            Activity_Splash.getHelper(splash).trackTiming("end", "s1");

            if (AppConstants.debugMode)
                Activity_Splash.getHelper(splash).showToast("success:" + AppConstants.firstFetchSeconds);

            Activity_Splash.initAds(splash);

            // Example: variant GG with consentRequired false leaves removeAdsAllowed unchanged,
            // while any other variant sets it to true. It is never cleared here.
            if (!AppConstants.appVariant.equals("GG") || AppConstants.consentRequired) {
                AppConstants.removeAdsAllowed = true;
            }

            Activity_Splash.runCheckAims(splash);
            Activity_Splash.runCheckVersion(splash);
        } else {
            Activity_Splash.getHelper(splash).trackTiming("end", "s1");

            if (AppConstants.debugMode)
                Activity_Splash.getHelper(splash).showToast("failed:" + AppConstants.firstFetchSeconds);

            Activity_Splash.setTimedOut(splash, true);

            // ConfigFetchTask reads primaryHost when it runs, so this swap sends the retry to the
            // backup host (fallbackHost).
            AppConstants.primaryHost = AppConstants.fallbackHost;

            AppConstants.activeHostTag = AppConstants.fallbackHostTag;

            // The retry starts with networkTimeoutMs set to 0, overwriting any value the first
            // fetch stored.
            AppConstants.networkTimeoutMs = 0;

            if (AppConstants.testTimeout)
                Activity_Splash.getHelper(splash).showToast("Timout = " + AppConstants.networkTimeoutMs);

            splash.secondaryTask = new ConfigFetchTask(new ServerLoadCallbackHandler(this));
            splash.secondaryTask.execute();

        }
    }

    @Override
    public void onDone() {
        Activity_Splash.getHelper(splash).trackTiming("start", "s1");

        if (AppConstants.debugMode)
            Toast.makeText(Activity_Splash.getHelper(splash).context, "Start Load Info", Toast.LENGTH_LONG).show();
    }

}
