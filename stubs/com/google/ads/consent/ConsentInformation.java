// Stand-in for Google's consent SDK com.google.ads.consent.ConsentInformation. It keeps the status and debug
// geography in the app's preferences; with no server to ask, an update answers with the kept status.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {

    public final SharedPreferences preferences;

    public ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        // A new object each call, unlike the SDK's single shared instance.
        return new ConsentInformation(context);
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("consent_status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putString("consent_status", consentStatus.name()).apply();
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        preferences.edit().putString("debug_geography", debugGeography.name()).apply();
    }

    public DebugGeography getDebugGeography() {
        return DebugGeography.valueOf(preferences.getString("debug_geography", DebugGeography.DEBUG_GEOGRAPHY_DISABLED.name()));
    }

    /**
     * The SDK records the id for debug geography; here it is ignored.
     */
    public void addTestDevice(String testDeviceId) {
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(getConsentStatus());
    }
}
