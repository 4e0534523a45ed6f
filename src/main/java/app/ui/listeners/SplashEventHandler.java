/*
 * Ad flow callback for the splash screen: continuing opens the main screen, and completion records
 * the multi-window state.
 */
package app.ui.listeners;

import android.os.Build;

import app.ads.AppConstants;
import app.callback.AdFlowCallback;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Splash;

public class SplashEventHandler implements AdFlowCallback {
    public final Activity_Splash splash;

    public SplashEventHandler(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onContinue(int position, String tag) {
        // position and tag are ignored.
        splash.openMainScreen();
    }

    @Override
    public void onDone() {
        // Multi-window mode exists from Android N on, so on older versions interstitialFallbackOff
        // keeps its previous value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AppConstants.interstitialFallbackOff = splash.isInMultiWindowMode();
        }
    }
}
