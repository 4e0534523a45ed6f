// Stand-in for AdMob's AdSize: getCurrentOrientationAnchoredAdaptiveBannerAdSize is the anchored adaptive banner size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The width and context are ignored here, so the size is always blank, unlike AdMob, which
        // computes one from them.
        return new AdSize();
    }
}
