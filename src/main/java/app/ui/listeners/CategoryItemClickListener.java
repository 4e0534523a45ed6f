/*
 * Handles a tap on an item in the category screen. When imageAdsCounted is set, the tap goes
 * through an interstitial request; otherwise the image at that position opens directly.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.ads.AppConstants;
import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_CategoryItem;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    public final Activity_CategoryItem activity;

    public CategoryItemClickListener(Activity_CategoryItem activity) {
        this.activity = activity;
    }

    /**
     * The adapter position i is passed on unchanged as the image index in both branches.
     */
    @Override
    public void onItemClick(AdapterView<?> viewGroup, View view, int i, long j) {
        // The position and the "Image" tag match what CategoryCallback.onContinue uses to open that
        // item.
        if (AppConstants.imageAdsCounted)
            Activity_CategoryItem.getAdManager(activity).showInterstitialAd(i, "Image", true);
        else
            Activity_CategoryItem.openImage(activity, i);
    }
}
