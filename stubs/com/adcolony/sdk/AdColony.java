// Stand-in for AdColony's AdColony class: configure(activity, options, appId, zoneIds) configures the SDK (nothing to
// set up here), requestInterstitial(zoneId, listener) requests an interstitial. No request fills here, so each ends
// in onRequestNotFilled, posted to the main thread.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {

    public static boolean configure(Activity activity, AdColonyAppOptions appOptions, String appId, String... zoneIds) {
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        // The real SDK fetches from AdColony's network and may call onRequestFilled.
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(zoneId));
        return true;
    }
}
