// Stand-in for MoPub's com.mopub.common.privacy.PersonalInfoManager: keeps the consent status it is given and
// tells its subscribers of each change. The consent dialog is due while GDPR applies and the status is unknown.
package com.mopub.common.privacy;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoManager {

    public ConsentStatus status = ConsentStatus.UNKNOWN;
    public boolean gdprApplies;
    public final List<ConsentStatusChangeListener> listeners = new ArrayList<>();

    public void subscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
        listeners.add(listener);
    }

    public void grantConsent() {
        setStatus(ConsentStatus.EXPLICIT_YES);
    }

    public void revokeConsent() {
        setStatus(ConsentStatus.EXPLICIT_NO);
    }

    public void forceGdprApplies() {
        gdprApplies = true;
    }

    public boolean shouldShowConsentDialog() {
        return gdprApplies && status == ConsentStatus.UNKNOWN;
    }

    public void setStatus(ConsentStatus newStatus) {
        ConsentStatus oldStatus = status;
        status = newStatus;
        if (oldStatus != newStatus) {
            for (ConsentStatusChangeListener listener : listeners) {
                // Here the third argument is true only for EXPLICIT_YES; the real manager also
                // reports true whenever GDPR does not apply.
                listener.onConsentStateChange(oldStatus, newStatus, newStatus == ConsentStatus.EXPLICIT_YES);
            }
        }
    }
}
