// Stand-in for StartApp's com.startapp.android.publish.adsCommon.StartAppSDK: init and the user's consent (nothing to set up here).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}
