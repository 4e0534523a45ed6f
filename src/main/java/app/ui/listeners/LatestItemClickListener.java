/*
 * Tap handler for LatestFragment's grid: it hands the tapped position to the fragment's AdManager
 * rather than opening the image itself, so the ad flow decides when the image opens.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

public class LatestItemClickListener implements AdapterView.OnItemClickListener {

    public final LatestFragment fragment;

    public LatestItemClickListener(LatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> viewGroup, View view, int i, long j) {
        // Every tap goes through the interstitial. The position comes back as the code that
        // LatestFragmentCallback.onContinue opens.
        fragment.adManager.showInterstitialAd(i, "Image", true);
    }
}
