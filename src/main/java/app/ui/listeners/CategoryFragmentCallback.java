/*
 * Bridges the ad flow back to CategoryFragment. onDone records multi-window mode for the
 * interstitial listeners. onContinue ignores position and tag and opens the chosen category's
 * images.
 */
package app.ui.listeners;

import android.os.Build;

import app.ads.AppConstants;
import app.callback.AdFlowCallback;

public class CategoryFragmentCallback implements AdFlowCallback {

    public final CategoryFragment fragment;

    public CategoryFragmentCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContinue(int position, String tag) {
        // Once the ad has closed, failed or was skipped, the fragment carries on.
        CategoryFragment.continueAfterAd(fragment);
    }

    @Override
    public void onDone() {
        // isInMultiWindowMode needs API 24. The fragment must still be attached to an activity
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AppConstants.interstitialFallbackOff = fragment.getActivity().isInMultiWindowMode();
        }
    }
}
