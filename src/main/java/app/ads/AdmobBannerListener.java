/*
 * Keeps the views the banner chain needs, so a failed AdMob banner can hand both the native
 * placeholder fl_ad and the banner row adView on to manager.loadNativeAd. A banner that loads
 * needs no handling here.
 */
package app.ads;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * The AdMob banner's listener. A banner that fails is taken out, and the native ad is tried in its
 * place (then, as each fails, the secondary and the StartApp banner).
 */
public class AdmobBannerListener extends AdListener {
    public final AdManager manager;
    public final AdView bannerView;
    public final FrameLayout fl_ad;
    public final LinearLayout adView;

    public AdmobBannerListener(AdManager manager, AdView bannerView, FrameLayout fl_ad, LinearLayout adView) {
        this.manager = manager;
        this.bannerView = bannerView;
        this.fl_ad = fl_ad;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Removed first so the row does not keep an empty AdMob view next to whatever ad the next
        // step adds.
        adView.removeView(bannerView);
        manager.loadNativeAd(fl_ad, adView);
    }
}
