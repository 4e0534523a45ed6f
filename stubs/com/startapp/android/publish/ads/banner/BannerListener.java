// Stand-in for StartApp's com.startapp.android.publish.ads.banner.BannerListener.
package com.startapp.android.publish.ads.banner;

import android.view.View;

/**
 * StartApp's BannerListener also declares onClick(View), but this stub has no click callback.
 */
public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);
}
