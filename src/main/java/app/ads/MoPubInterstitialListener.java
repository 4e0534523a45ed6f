/*
 * Second interstitial step, after AdMob; backItem and categoryId pass unchanged to the next step
 * or to fallbackHandler.onContinue. The progress dialog stays up while StartApp is tried, because
 * only the loaded and dismissed callbacks close it.
 */
package app.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * The MoPub interstitial's listener: a loaded ad is shown and the caller goes on once it is
 * dismissed; if it fails, the StartApp interstitial is tried.
 */
public class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    public final AdManager manager;
    public final MoPubInterstitial interstitial;
    public final int backItem;
    public final String categoryId;

    public MoPubInterstitialListener(AdManager manager, MoPubInterstitial interstitial, int backItem, String categoryId) {
        this.manager = manager;
        this.interstitial = interstitial;
        this.backItem = backItem;
        this.categoryId = categoryId;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        manager.progressDialog.dismiss();
        // Shows the instance held in the field, the one this listener was created for.
        this.interstitial.show();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // There is no multi-window check here; that choice was already made when AdMob failed.
        manager.loadStartAppInterstitial(backItem, categoryId);
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        manager.progressDialog.dismiss();
        manager.fallbackHandler.onContinue(backItem, categoryId);
    }
}
