package app.ui.listeners;

import android.widget.CompoundButton;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Consent;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class ConsentSwitchListener2 implements CompoundButton.OnCheckedChangeListener {

    public final Activity_Consent activity;

    public ConsentSwitchListener2(Activity_Consent activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
        // The switch writes the same choice to four places: the consent SDK status, the
        // personalized flag, the "1"/"0" preference and the consent-checked flag. Both branches
        // must stay in step.
        if (enabled) {
            activity.adTypeText.setText("Show Personalized Ads");

            ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.PERSONALIZED);

            Activity_Consent.getPrefs(activity).setPersonalizedAds(true);
            Activity_Consent.getPrefs(activity).setAdsPreference("1");
            Activity_Consent.getPrefs(activity).setConsentChecked(true);
        } else {
            activity.adTypeText.setText("Show Non-Personalized Ads");

            ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);

            Activity_Consent.getPrefs(activity).setPersonalizedAds(false);
            Activity_Consent.getPrefs(activity).setAdsPreference("0");
            // Turning the switch off also clears consent-checked, so that flag mirrors the switch,
            // not just whether a choice was made.
            Activity_Consent.getPrefs(activity).setConsentChecked(false);
        }
    }
}
