// Stand-in for StartApp's com.startapp.android.publish.adsCommon.adListeners.AdEventListener.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * StartApp's AdEventListener callbacks take the SDK's Ad type, while this stub's take StartAppAd.
 */
public interface AdEventListener {
    void onReceiveAd(StartAppAd ad);

    void onFailedToReceiveAd(StartAppAd ad);
}
