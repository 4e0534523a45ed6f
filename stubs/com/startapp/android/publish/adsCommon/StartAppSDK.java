// Stand-in for StartApp's com.startapp.android.publish.adsCommon.StartAppSDK: init and the user's consent.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {

    public static String appId;
    public static boolean userConsent;
    public static long consentTimestamp;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        userConsent = enabled;
        consentTimestamp = timestamp;
    }
}
