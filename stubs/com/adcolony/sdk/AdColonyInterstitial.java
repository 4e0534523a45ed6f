// Stand-in for AdColony's AdColonyInterstitial: a filled interstitial. No request fills here.
package com.adcolony.sdk;

public class AdColonyInterstitial {

    public boolean show() {
        // Always false; the real one displays the ad.
        return false;
    }
}
