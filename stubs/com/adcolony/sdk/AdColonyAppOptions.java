// Stand-in for AdColony's AdColonyAppOptions: the setters the app calls. Nothing is configured here.
package com.adcolony.sdk;

public class AdColonyAppOptions {

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }

    public AdColonyAppOptions setGDPRConsentString(String consentString) {
        return this;
    }

    public AdColonyAppOptions setGDPRRequired(boolean gdprRequired) {
        return this;
    }
}
