// Stand-in for the StartApp SDK's AdDetails: one ad's package, its tracking URL and the app
// presence it asks for ("!" prefix: absence) at a minimum version.
package com.startapp.android.publish.common.model;

public class AdDetails {

    private final String packageName;
    private final String trackingUrl;
    private final String appPresencePackage;
    private final int minAppVersion;

    public AdDetails(String packageName, String trackingUrl, String appPresencePackage, int minAppVersion) {
        this.packageName = packageName;
        this.trackingUrl = trackingUrl;
        this.appPresencePackage = appPresencePackage;
        this.minAppVersion = minAppVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public String getAppPresencePackage() {
        return appPresencePackage;
    }

    public int getMinAppVersion() {
        return minAppVersion;
    }
}
