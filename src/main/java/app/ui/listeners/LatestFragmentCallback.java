/*
 * Ad-flow callback for the latest-images list: after the interstitial flow ends it opens the
 * tapped image in LatestFragment. onDone copies the activity's multi-window state into the shared
 * AppConstants flag, which needs the fragment to still be attached to its activity.
 */
package app.ui.listeners;

import android.os.Build;

import app.ads.AppConstants;
import app.callback.AdFlowCallback;

public class LatestFragmentCallback implements AdFlowCallback {

    public final LatestFragment fragment;

    public LatestFragmentCallback(LatestFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every tag opens the image at the position; the tag is not checked here.
     */
    @Override
    public void onContinue(int position, String tag) {
        LatestFragment.openImage(fragment, position);
    }

    @Override
    public void onDone() {
        // isInMultiWindowMode exists only from API 24. Older versions keep the previous flag
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            AppConstants.interstitialFallbackOff = fragment.getActivity().isInMultiWindowMode();
    }
}
