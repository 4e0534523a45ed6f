// Stand-in for AdMob's wrapper of a native ad loaded listener (c.e.b.a.g.a.wb).
package c.e.b.a.g.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class wb {

    public wb(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
