package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AppConstants;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Updated;

public class ActivityLinkClickListener implements View.OnClickListener {
    public final Activity_Updated activity;

    public ActivityLinkClickListener(Activity_Updated activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // storeAppUrl is tried first; if no app handles it, storeWebUrl opens instead. Both come
            // from ConfigFetchTask. An exception from the second start is not caught.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.storeAppUrl)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.storeWebUrl)));
        }
    }
}
