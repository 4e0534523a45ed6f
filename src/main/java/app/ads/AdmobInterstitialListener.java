/*
 * First step of the interstitial chain. backItem and categoryId are passed unchanged to each later
 * listener and finally to fallbackHandler.onContinue. The multi-window flag is read from
 * AppConstants when the ad fails; an AdFlowCallback.onDone sets that flag before the ad flow
 * starts.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The AdMob interstitial's listener. A loaded ad is shown; once it closes, the caller goes on
 * through fallbackHandler.onContinue. If it fails, the other networks' interstitials are tried in
 * turn, unless interstitialFallbackOff (the screen is in multi-window mode) lets the caller go on
 * at once.
 */
public class AdmobInterstitialListener extends AdListener {
    public final AdManager manager;
    public final int backItem;
    public final String categoryId;
    public final InterstitialAd interstitial;

    public AdmobInterstitialListener(AdManager manager, int backItem, String categoryId, InterstitialAd interstitial) {
        this.manager = manager;
        this.backItem = backItem;
        this.categoryId = categoryId;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded() {
        manager.progressDialog.dismiss();
        interstitial.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // In multi-window mode no other network is asked. The close path runs directly, so the
        // dialog is dismissed and the screen goes on.
        if (AppConstants.interstitialFallbackOff) {
            onAdClosed();
        } else {
            // MoPub is the next step; its listener then falls through to StartApp and then
            // AdColony.
            manager.loadMoPubInterstitial(backItem, categoryId);
        }
    }

    @Override
    public void onAdClosed() {
        manager.progressDialog.dismiss();
        manager.fallbackHandler.onContinue(backItem, categoryId);
    }
}
