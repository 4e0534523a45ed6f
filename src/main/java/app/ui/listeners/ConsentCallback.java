package app.ui.listeners;

import app.callback.AdGateListener;
import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Consent;

public class ConsentCallback implements AdGateListener {

    public final Activity_Consent activity;

    public ConsentCallback(Activity_Consent activity) {
        this.activity = activity;
    }

    /**
     * Called once the consent status is known; the consent screen then shows it.
     */
    @Override
    public void onAdGate() {
        activity.updateConsentState();
    }
}
