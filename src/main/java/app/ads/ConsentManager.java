/*
 * requestConsent asks the SDK about the AdMob app id with this object as the listener.
 * onConsentInfoUpdated stores the status and then hands control back through the AdGateListener.
 */
package app.ads;

import android.app.Activity;

import app.callback.AdGateListener;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * Asks the consent SDK for the user's status, keeps it as consentStatusName for the ad requests,
 * and then lets the caller go on to its ads through onAdGate.
 */
public class ConsentManager implements ConsentInfoUpdateListener {
    public final Activity activity;
    public final AdGateListener listener;

    public ConsentManager(Activity activity, AdGateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void requestConsent() {
        ConsentInformation.getInstance(activity).requestConsentInfoUpdate(new String[]{AppConstants.admobAppId}, this);
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // Stored as the enum's name, so readers compare strings, with UNKNOWN as the starting
        // value in AppConstants.
        AppConstants.consentStatusName = consentStatus.name();
        listener.onAdGate();
    }
}
