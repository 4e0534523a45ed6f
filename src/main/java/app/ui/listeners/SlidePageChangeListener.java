package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.IdeaDesign.CutePuppyKitten.R;
import com.CalbeRio.English.CutePuppyKitten.Wallpaper.SlideImageActivity;

import java.util.List;

/**
 * Page listener for the slide viewer. Only b(position) acts.
 */
public class SlidePageChangeListener implements ViewPager.f {

    public final SlideImageActivity activity;

    public SlidePageChangeListener(SlideImageActivity activity) {
        this.activity = activity;
    }

    public void a(int position) { }

    public void a(int position, float positionOffset, int positionOffsetPixels) { }

    // Updates the favorite icon for the image now shown
    public void b(int position) {
        // Reads the pager's current item, not the position argument. images must have an entry at
        // that index.
        int vpi = activity.viewPager.getCurrentItem();
        activity.currentImage = activity.images[vpi];

        List<FavoriteItem> favorites = activity.database.findFavorites(activity.currentImage);
        // No match shows the outline icon. A match shows the filled icon only if the first match's
        // path equals the image exactly. Otherwise the icon stays as it was on the previous page.
        if (favorites.size() == 0) {
            SlideImageActivity.getMenu(activity).getItem(0).setIcon(
                        activity.getResources().getDrawable(R.drawable.ic_fav_outline));
        } else {
            if (favorites.get(0).path.equals(activity.currentImage)) {
                    SlideImageActivity.getMenu(activity).getItem(0).setIcon(
                            activity.getResources().getDrawable(R.drawable.ic_fav_hover));
            }
        }

    }
}
