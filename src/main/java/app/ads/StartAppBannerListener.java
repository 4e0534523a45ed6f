/*
 * Ends the banner chain: on failure nothing is removed or retried, and the only visible effect is
 * a toast in debug mode.
 */
package app.ads;

import android.view.View;

import com.startapp.android.publish.ads.banner.BannerListener;

/**
 * The last banner tried: when it fails too, the screen stays without a banner.
 */
public class StartAppBannerListener implements BannerListener {
    public final AdManager manager;

    public StartAppBannerListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveAd(View banner) {
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        if (AppConstants.debugMode) {
            manager.showToast("no banner filled");
        }
    }
}
