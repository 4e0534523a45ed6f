/*
 * On failure only the banner row goes on to loadMoPubBanner, so the native placeholder fl_ad is
 * left as it was.
 */
package app.ads;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * The native ad's listener: when it fails, the secondary banner is tried in the banner row.
 */
public class NativeAdEventsListener extends AdListener {
    public final AdManager manager;
    public final FrameLayout fl_ad;
    public final LinearLayout adView;

    public NativeAdEventsListener(AdManager manager, FrameLayout fl_ad, LinearLayout adView) {
        this.manager = manager;
        this.fl_ad = fl_ad;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        manager.loadMoPubBanner(adView);
    }
}
