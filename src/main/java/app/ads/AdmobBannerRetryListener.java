package app.ads;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import c.e.b.a.a.f_2;

/**
 * The listener of the non-personalized AdMob banner: it falls back the same way.
 */
public class AdmobBannerRetryListener extends AdmobBannerListener {

    public AdmobBannerRetryListener(AdManager manager, f_2 bannerView, FrameLayout fl_ad, LinearLayout adView) {
        super(manager, bannerView, fl_ad, adView);
    }
}
