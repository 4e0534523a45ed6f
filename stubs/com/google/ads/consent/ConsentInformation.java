// Stand-in for Google's consent SDK com.google.ads.consent.ConsentInformation, under the names the app calls
// (getInstance/getConsentStatus/setConsentStatus and the compiled a(context), a(), a(status), a(geography),
// a(testDevice), b() the debug geography). It keeps the status and debug geography in the app's
// preferences; with no server to ask, an update answers with the kept status.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {

    public final SharedPreferences preferences;

    public ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public static ConsentInformation a(Context context) {
        return getInstance(context);
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("consent_status", ConsentStatus.UNKNOWN.name()));
    }

    public ConsentStatus a() {
        return getConsentStatus();
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putString("consent_status", consentStatus.name()).apply();
    }

    public void a(ConsentStatus consentStatus) {
        setConsentStatus(consentStatus);
    }

    public void a(DebugGeography debugGeography) {
        preferences.edit().putString("debug_geography", debugGeography.name()).apply();
    }

    public DebugGeography b() {
        return DebugGeography.valueOf(preferences.getString("debug_geography", DebugGeography.DEBUG_GEOGRAPHY_DISABLED.name()));
    }

    public void a(String testDeviceId) {
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(getConsentStatus());
    }
}
