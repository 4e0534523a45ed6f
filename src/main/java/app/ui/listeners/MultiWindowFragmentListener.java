package app.ui.listeners;

import android.os.Build;

import app.ads.AppConstants;
import app.callback.ErrorCallback;

public class MultiWindowFragmentListener implements ErrorCallback {

    public final CategoryFragment fragment;

    public MultiWindowFragmentListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // An ad error lets the fragment carry on as if the ad had closed.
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
