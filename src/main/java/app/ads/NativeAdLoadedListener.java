/*
 * Inflates R.layout.ad_unified with fl_ad as the parent, lets the manager fill it from the native
 * ad, then puts it in place of whatever the placeholder held.
 */
package app.ads;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.IdeaDesign.CutePuppyKitten.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows a loaded native ad in the placeholder.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdManager manager;
    public final FrameLayout fl_ad;

    public NativeAdLoadedListener(AdManager manager, FrameLayout fl_ad) {
        this.manager = manager;
        this.fl_ad = fl_ad;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflating with attachToRoot false uses fl_ad only for layout params, so the view is
        // added just once, after the old children are cleared.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(manager.context)
                .inflate(R.layout.ad_unified, fl_ad, false);
        manager.populateNativeAdView(nativeAd, adView);
        // Clearing first keeps a single ad in the placeholder if this listener fires again.
        fl_ad.removeAllViews();
        fl_ad.addView(adView);
    }
}
