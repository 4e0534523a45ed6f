package app.ui.listeners;

import android.os.Build;

import app.ads.AppConstants;
import app.callback.ErrorCallback;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.NavigationDrawerMain;

public class MainWindowListener implements ErrorCallback {

    public final NavigationDrawerMain main;

    public MainWindowListener(NavigationDrawerMain main) {
        this.main = main;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // An ad error must not block the user, so the main screen carries on as if the ad had
        // closed.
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
