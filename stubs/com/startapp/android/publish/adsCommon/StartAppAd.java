// Stand-in for StartApp's interstitial com.startapp.android.publish.adsCommon.StartAppAd. No ad fills here, so
// every loadAd ends in onFailedToReceiveAd, posted to the main thread.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    /**
     * Always false and shows nothing here, unlike the real ad, which returns true once shown.
     */
    public boolean showAd() {
        return false;
    }
}
