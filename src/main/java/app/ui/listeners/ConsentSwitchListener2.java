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
        // The switch writes the same choice to four places: the consent SDK status and, through
        // the AdManager, the personalized-ads flag, the "1"/"0" consent string and the StartApp
        // consent. Both branches must stay in step.
        if (enabled) {
            activity.adTypeText.setText("Show Personalized Ads");

            ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.PERSONALIZED);

            activity.adHelper.setPersonalizedAds(true);
            activity.adHelper.setConsentString("1");
            activity.adHelper.setStartAppConsent(true);
        } else {
            activity.adTypeText.setText("Show Non-Personalized Ads");

            ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);

            activity.adHelper.setPersonalizedAds(false);
            activity.adHelper.setConsentString("0");
            activity.adHelper.setStartAppConsent(false);
        }
    }
}
