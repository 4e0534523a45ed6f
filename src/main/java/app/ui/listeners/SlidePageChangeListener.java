package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.IdeaDesign.CutePuppyKitten.R;
import com.CalbeRio.English.CutePuppyKitten.Wallpaper.SlideImageActivity;

import java.util.List;

/**
 * Page listener for the slide viewer. Only onPageSelected acts.
 */
public class SlidePageChangeListener implements ViewPager.OnPageChangeListener {

    public final SlideImageActivity activity;

    public SlidePageChangeListener(SlideImageActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) { }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    // Updates the favorite icon for the image now shown
    public void onPageSelected(int position) {
        // Reads the pager's current item, not the position argument. imageUrls must have an entry at
        // that index.
        int vpi = activity.viewPager.getCurrentItem();
        activity.imageUrl = activity.imageUrls[vpi];

        List<FavoriteItem> favorites = activity.favoriteDbHelper.getFavoritesByUrl(activity.imageUrl);
        // No match shows the outline icon. A match shows the filled icon only if the first match's
        // path equals the image exactly. Otherwise the icon stays as it was on the previous page.
        if (favorites.size() == 0) {
            activity.menu.getItem(0).setIcon(
                        activity.getResources().getDrawable(R.drawable.ic_fav_outline));
        } else {
            if (favorites.get(0).path.equals(activity.imageUrl)) {
                    activity.menu.getItem(0).setIcon(
                            activity.getResources().getDrawable(R.drawable.ic_fav_hover));
            }
        }

    }
}
