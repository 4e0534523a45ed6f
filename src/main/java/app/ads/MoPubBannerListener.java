/*
 * Third banner step: it receives the row that the native ad's failure passed on. A banner that
 * loads needs no action, so onBannerLoaded is empty.
 */
package app.ads;

import android.widget.LinearLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

/**
 * The secondary banner's listener: a banner that fails is taken out, and the StartApp banner is
 * tried in its place.
 */
public class MoPubBannerListener implements MoPubView.BannerAdListener {
    public final AdManager manager;
    public final MoPubView banner;
    public final LinearLayout adView;

    public MoPubBannerListener(AdManager manager, MoPubView banner, LinearLayout adView) {
        this.manager = manager;
        this.banner = banner;
        this.adView = adView;
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // Removes the view held in the field rather than the callback's argument, so the banner
        // this listener was built for is the one taken out.
        adView.removeView(this.banner);
        manager.loadStartAppBanner(adView);
    }
}
