// Stand-in for AdMob's MobileAds: initialize(context, appId) initializes the SDK (nothing to set up here).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
