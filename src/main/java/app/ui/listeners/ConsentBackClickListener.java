/*
 * Close button for the consent screen: it runs the activity's back handling and then finishes the
 * activity.
 */
package app.ui.listeners;

import android.view.View;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Consent;

public class ConsentBackClickListener implements View.OnClickListener {

    public final Activity_Consent activity;

    public ConsentBackClickListener(Activity_Consent activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
        activity.finish();
    }
}
