// Stand-in for AdColony's AdColonyInterstitialListener: the events of an interstitial request.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {

    /**
     * Has an empty body here; in the SDK it is abstract.
     */
    public void onRequestFilled(AdColonyInterstitial ad) {
    }

    public void onRequestNotFilled(String zoneId) {
    }

    public void onClosed(AdColonyInterstitial ad) {
    }
}
