// Stand-in for AdMob's com.google.android.gms.ads.AdListener: the events of a banner, interstitial or native request.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
