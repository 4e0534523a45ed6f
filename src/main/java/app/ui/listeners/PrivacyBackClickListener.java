/*
 * Back-control handler for the privacy screen that calls onBackPressed and then finish on the
 * given ActivityPrivacy.
 */
package app.ui.listeners;

import android.view.View;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.ActivityPrivacy;

public class PrivacyBackClickListener implements View.OnClickListener {

    public final ActivityPrivacy privacy;

    public PrivacyBackClickListener(ActivityPrivacy privacy) {
        this.privacy = privacy;
    }

    @Override
    public void onClick(View v) {
        privacy.onBackPressed();
        privacy.finish();
    }
}
