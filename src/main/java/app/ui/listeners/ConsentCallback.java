package app.ui.listeners;

import app.callback.AdGateListener;
import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Consent;

public class ConsentCallback implements AdGateListener {

    public final Activity_Consent activity;

    public ConsentCallback(Activity_Consent activity) {
        this.activity = activity;
    }

    /**
     * Called when the ad gate is passed; the consent screen then moves on.
     */
    @Override
    public void onAdGate() {
        Activity_Consent.proceed(activity);
    }
}
