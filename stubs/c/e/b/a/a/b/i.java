// Stand-in for AdMob's UnifiedNativeAd (c.e.b.a.a.b.i): a() is its headline.
package c.e.b.a.a.b;

public abstract class i {

    public abstract String a();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(i nativeAd);
    }
}
