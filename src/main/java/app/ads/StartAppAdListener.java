/*
 * Third interstitial step, after MoPub. Unlike the other steps it does not wait for a close
 * callback, so onContinue runs as soon as the ad is shown.
 */
package app.ads;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * The StartApp interstitial's listener: a received ad is shown over the screen, which goes on
 * under it; if it fails, the AdColony interstitial is tried.
 */
public class StartAppAdListener implements AdEventListener {
    public final AdManager manager;
    public final StartAppAd startAppAd;
    public final int backItem;
    public final String categoryId;

    public StartAppAdListener(AdManager manager, StartAppAd startAppAd, int backItem, String categoryId) {
        this.manager = manager;
        this.startAppAd = startAppAd;
        this.backItem = backItem;
        this.categoryId = categoryId;
    }

    @Override
    public void onReceiveAd(StartAppAd ad) {
        manager.progressDialog.dismiss();
        startAppAd.showAd();
        manager.fallbackHandler.onContinue(backItem, categoryId);
    }

    @Override
    public void onFailedToReceiveAd(StartAppAd ad) {
        // AdColony is the last step; its listener lets the caller go on whether it fills or not.
        manager.loadAdColonyInterstitial(backItem, categoryId);
    }
}
