/*
 * Called when the MoPub SDK finishes initializing. Only when AppConstants.debugMode is set does it
 * show a toast and force GDPR to apply through the splash's personalInfoManager.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.ads.AppConstants;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Splash;
import com.mopub.common.SdkInitializationListener;

public class MopubInitListener implements SdkInitializationListener {
    public final Activity_Splash splash;

    public MopubInitListener(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onInitializationFinished() {
        if (AppConstants.debugMode) {
            Toast.makeText(Activity_Splash.getHelper(splash).context, "Mopub SDK initialized.", Toast.LENGTH_LONG).show();
            splash.personalInfoManager.forceGdprApplies();
        }
    }
}
