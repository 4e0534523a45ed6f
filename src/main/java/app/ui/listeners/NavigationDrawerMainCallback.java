/*
 * Ad-flow callback for the drawer's main screen: when the interstitial flow ends it ignores the
 * position and tag and opens billing. onDone keeps AppConstants.interstitialFallbackOff in step
 * with the activity's multi-window state, so later ad calls see it.
 */
package app.ui.listeners;

import android.os.Build;

import app.ads.AppConstants;
import app.callback.AdFlowCallback;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.NavigationDrawerMain;

public class NavigationDrawerMainCallback implements AdFlowCallback {

    public final NavigationDrawerMain main;

    public NavigationDrawerMainCallback(NavigationDrawerMain main) {
        this.main = main;
    }

    @Override
    public void onContinue(int position, String tag) {
        // Once the ad has closed, failed or was skipped, the main screen opens billing.
        NavigationDrawerMain.openBilling(main);
    }

    @Override
    public void onDone() {
        // isInMultiWindowMode needs API 24 (N). On older versions the flag keeps its previous
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AppConstants.interstitialFallbackOff = main.isInMultiWindowMode();
        }
    }
}
