// Stand-in for StartApp's com.startapp.android.publish.ads.banner.Banner. No ad fills here, so every loadAd
// ends in onFailedToReceiveAd, posted to the main thread to the listener set by then.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public BannerListener bannerListener;

    public Banner(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerListener != null) {
                bannerListener.onFailedToReceiveAd(this);
            }
        });
    }
}
