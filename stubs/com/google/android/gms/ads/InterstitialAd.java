// Stand-in for AdMob's InterstitialAd: the app calls its internal loader a.a(extras), the body of loadAd, with
// the request's extras. No ad fills here, so every load ends in onAdFailedToLoad(3, no fill), posted to the main
// thread to the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    public final Loader a = new Loader();
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
    }

    public class Loader {
        public void a(Bundle networkExtras) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(3);
                }
            });
        }
    }
}
