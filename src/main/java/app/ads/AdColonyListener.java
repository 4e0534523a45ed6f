/*
 * Every path through this listener dismisses manager.progressDialog before the caller goes on.
 * backItem and categoryId are handed to fallbackHandler.onContinue exactly as the caller gave
 * them.
 */
package app.ads;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

/**
 * The AdColony interstitial's listener, the last one tried: a filled ad is shown, and once it
 * closes, or if nothing fills, the caller goes on through fallbackHandler.onContinue.
 */
public class AdColonyListener extends AdColonyInterstitialListener {
    public final AdManager manager;
    public final int backItem;
    public final String categoryId;

    public AdColonyListener(AdManager manager, int backItem, String categoryId) {
        this.manager = manager;
        this.backItem = backItem;
        this.categoryId = categoryId;
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial ad) {
        // Dismissed before the ad is shown, so the dialog is not left under it. onClosed dismisses
        // it again once the ad closes.
        manager.progressDialog.dismiss();
        ad.show();
    }

    @Override
    public void onRequestNotFilled(String zoneId) {
        // onClosed never reads its ad argument, so null is passed and an unfilled zone takes
        // exactly the same path as a closed ad.
        onClosed(null);
    }

    @Override
    public void onClosed(AdColonyInterstitial ad) {
        manager.progressDialog.dismiss();
        manager.fallbackHandler.onContinue(backItem, categoryId);
    }
}
