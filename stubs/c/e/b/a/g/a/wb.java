// Stand-in for AdMob's wrapper of a native ad loaded listener (c.e.b.a.g.a.wb).
package c.e.b.a.g.a;

import c.e.b.a.a.b.i;

public final class wb {

    public wb(i.OnUnifiedNativeAdLoadedListener listener) {
    }
}
