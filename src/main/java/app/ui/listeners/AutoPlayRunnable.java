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
        // One auto-play step: advance the pager by one, and stop once past the last image.
        activity.onAutoPlayStep();
        activity.position = activity.viewPager.getCurrentItem();
        // With imageCount 10 and item 9 showing, position becomes 10, equals imageCount, and play
        // stops.
        activity.position++;
        // Stop auto play once the last image is reached
        if (activity.position == activity.imageCount) {
            activity.position = activity.imageCount;

            // Removes pending posts of the stored autoPlayRunnable so no further steps run.
            activity.handler.removeCallbacks(activity.autoPlayRunnable);

            SlideImageActivity.getMessageHelper(activity).show(
                    activity.messageView, "Last Image Auto Play Stoped");

            SlideImageActivity.getMenu(activity).getItem(0).setIcon(
                    activity.getResources().getDrawable(R.drawable.ic_play));
            activity.isAutoPlaying = false;
            activity.onAutoPlayStopped();
        }
        // In the stop case this is imageCount. ViewPager clamps it to the last item, for example
        // 10 becomes 9.
        activity.viewPager.setCurrentItem(activity.position);
    }
}
