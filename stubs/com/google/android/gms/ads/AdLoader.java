// Stand-in for AdMob's AdLoader: the app makes it from its internal builder (Yfa). No ad fills here, so every
// loadAd ends in the loader's AdListener onAdFailedToLoad(3, no fill), posted to the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.b.a.g.a.Yfa;

public class AdLoader {

    public final Yfa loader;

    public AdLoader(Context context, Yfa loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.adListener != null) {
                loader.adListener.a.onAdFailedToLoad(3);
            }
        });
    }
}
