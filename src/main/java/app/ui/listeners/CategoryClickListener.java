/*
 * Handles a tap in the category list. It stores the tapped category on the fragment, copies that
 * category's id into the shared AppConstants.selectedCategoryId, and then asks the fragment's ad
 * manager for an interstitial.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.ads.AppConstants;

public class CategoryClickListener implements AdapterView.OnItemClickListener {

    public final CategoryFragment fragment;

    public CategoryClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> viewGroup, View view, int i, long j) {

        CategoryFragment fragment = this.fragment;
        CategoryFragment.setSelectedCategory(fragment, fragment.categories.get(i));

        String cid = CategoryFragment.getSelectedCategory(fragment).id;

        AppConstants.selectedCategoryId = cid;

        Log.e("cat_id", "" + cid);

        // Position 0 and an empty tag go with the request, so no item index is passed on; the last
        // flag is true unless categoryAdsUncounted is set.
        CategoryFragment.getAdManager(fragment).showInterstitialAd(0, "", !AppConstants.categoryAdsUncounted);
    }
}
