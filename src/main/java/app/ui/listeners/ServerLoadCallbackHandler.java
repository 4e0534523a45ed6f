/*
 * Handles the retry fetch started by FirstLoadCallback and times it as s2. On success it runs the
 * same ad setup and checks as the first fetch. On failure there is no further retry, and an error
 * alert is shown instead.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.ads.AppConstants;
import app.callback.BooleanCallback;

import com.IdeaDesign.CutePuppyKitten.R;
import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Splash;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ServerLoadCallbackHandler implements BooleanCallback {
    public final FirstLoadCallback outer;

    public ServerLoadCallbackHandler(FirstLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Boolean success) {
        Activity_Splash.getHelper(outer.splash).trackTiming("end", "s2");
        if (success) {
            Activity_Splash.initAds(outer.splash);

            Activity_Splash.runCheckAims(outer.splash);

            Activity_Splash.runCheckVersion(outer.splash);
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            format.format(new Date());
            // The alert body starts with a bracketed line of AppConstants values, such as both
            // fetch durations and the fallback host tag, followed by the failed_server_msg text.
            String diagnostics = "[A" + AppConstants.countA + "." + AppConstants.lastAdUnit + AppConstants.networkCountryIso + AppConstants.sessionToken + "." + AppConstants.firstFetchSeconds + AppConstants.fallbackHostTag + "." + AppConstants.retryFetchSeconds + ":" + AppConstants.lastAdFreeState + "]";
            diagnostics += "\n";
            Activity_Splash.getHelper(outer.splash).showAlert("ERR01: " + outer.splash.getString(R.string.failed_server), diagnostics + outer.splash.getString(R.string.failed_server_msg));
        }
    }

    @Override
    public void onDone() {
        // Unlike the first fetch, this toast is shown in every build, not only in debug mode.
        Toast.makeText(Activity_Splash.getHelper(outer.splash).context, "Connecting to server...", Toast.LENGTH_LONG).show();
        Activity_Splash.getHelper(outer.splash).trackTiming("start", "s2");
    }

}
