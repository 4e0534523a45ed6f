package app.ui.listeners;

import android.os.Build;

import app.ads.AppConstants;
import app.callback.ErrorCallback;

public class SecondaryFragmentCallback implements ErrorCallback {

    public final FavoriteFragment fragment;

    public SecondaryFragmentCallback(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every cause opens the image at position code; the cause tag is not checked here.
     */
    @Override
    public void onError(int code, String cause) {
        FavoriteFragment.openImage(fragment, code);
    }

    @Override
    public void onDone() {
        // isInMultiWindowMode exists only from API 24. Older versions keep the previous flag
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            AppConstants.interstitialFallbackOff = fragment.getActivity().isInMultiWindowMode();
    }
}
