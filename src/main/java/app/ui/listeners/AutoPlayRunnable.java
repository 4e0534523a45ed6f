package app.ui.listeners;

import com.IdeaDesign.CutePuppyKitten.R;
import com.CalbeRio.English.CutePuppyKitten.Wallpaper.SlideImageActivity;

public class AutoPlayRunnable implements Runnable {
    public final SlideImageActivity activity;

    public AutoPlayRunnable(SlideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // One auto-play step: post the next step, advance the pager by one, and stop once past the
        // last image.
        activity.startAutoPlay();
        activity.position = activity.viewPager.getCurrentItem();
        // With 10 images and item 9 showing, position becomes 10, equals the count, and play
        // stops.
        activity.position++;
        // Stop auto play once the last image is reached
        if (activity.position == activity.imageUrls.length) {
            activity.position = activity.imageUrls.length;

            // Removes pending posts of the stored autoPlayRunnable so no further steps run.
            activity.handler.removeCallbacks(activity.autoPlayRunnable);

            activity.adManager.showSnackbar(
                    activity.coordinatorLayout, "Last Image Auto Play Stoped");

            activity.menu.getItem(1).setIcon(
                    activity.getResources().getDrawable(R.drawable.ic_play));
            activity.autoPlaying = false;
            activity.showAllMenuItems();
        }
        // In the stop case this is the image count. ViewPager clamps it to the last item, for example
        // 10 becomes 9.
        activity.viewPager.setCurrentItem(activity.position);
    }
}
