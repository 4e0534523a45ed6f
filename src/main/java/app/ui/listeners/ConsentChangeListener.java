/*
 * Reacts to consent status changes only when AppConstants.debugMode is set. It then shows the old
 * status, the new status and whether a consent dialog should appear; otherwise it has no effect.
 */
package app.ui.listeners;

import app.ads.AppConstants;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Splash;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;

public class ConsentChangeListener implements ConsentStatusChangeListener {
    public final Activity_Splash splash;

    public ConsentChangeListener(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onConsentStateChange(ConsentStatus oldConsentStatus, ConsentStatus newConsentStatus, boolean canCollectPersonalInformation) {
        // A missing personalInfoManager counts as no dialog being needed.
        boolean shouldShow = splash.personalInfoManager != null ? splash.personalInfoManager.shouldShowConsentDialog() : false;
        if (AppConstants.debugMode)
            Activity_Splash.getHelper(splash).showToast("Consent old=" + oldConsentStatus + "\n new=" + newConsentStatus.name() + "\n should=" + shouldShow);

    }
}
