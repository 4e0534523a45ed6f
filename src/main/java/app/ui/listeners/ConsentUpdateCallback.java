/*
 * When the ad gate opens, it shows a debug-only toast and then starts the splash ads through
 * Activity_Splash.runStartAds. That call runs whether or not debug mode is on.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.ads.AppConstants;
import app.callback.AdGateListener;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Splash;

public class ConsentUpdateCallback implements AdGateListener {
    public final Activity_Splash splash;

    public ConsentUpdateCallback(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdGate() {
        if (AppConstants.debugMode)
            Toast.makeText(Activity_Splash.getHelper(splash).context, "consent update", Toast.LENGTH_LONG).show();
        Activity_Splash.runStartAds(splash);
    }
}
