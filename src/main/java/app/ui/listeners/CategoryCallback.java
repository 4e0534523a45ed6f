package app.ui.listeners;

import android.os.Build;

import app.ads.AppConstants;
import app.callback.AdFlowCallback;
import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_CategoryItem;

public class CategoryCallback implements AdFlowCallback {

    public final Activity_CategoryItem activity;

    public CategoryCallback(Activity_CategoryItem activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue(int position, String tag) {
        // Dispatches on the tag. "Image" opens the item at the position, "Billing" opens
        // billing, and any other tag is ignored.
        switch (tag) {
            case "Image": {
                Activity_CategoryItem.openImage(activity, position);
                break;
            }
            case "Billing": {
                Activity_CategoryItem.openBilling(activity);
                break;
            }
        }
    }

    @Override
    public void onDone() {
        // isInMultiWindowMode exists only from API 24. On older versions the flag keeps its
        // previous value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            AppConstants.interstitialFallbackOff = activity.isInMultiWindowMode();
    }
}
