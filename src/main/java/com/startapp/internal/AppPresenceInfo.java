/*
 * Mutable holder for one presence check entry. Package name, minimum version and tracking URL are
 * set at construction. The check's outcome is recorded afterwards through setAppPresent and
 * setShown. AppPresenceTask then reads the URL and both flags to build its tracking request.
 */
package com.startapp.internal;

/**
 * One app presence entry: the package an ad asks to be present ("!" prefix: absent) at a minimum
 * version, its tracking URL, and what the check found.
 */
public class AppPresenceInfo {

    private String trackingUrl;
    private final String packageName;
    private final int origin;
    private final int minAppVersion;
    /**
     * False until setAppPresent records the outcome of the check.
     */
    private boolean appPresent;
    // An entry counts as shown until the presence check takes it out of the list.
    private boolean shown = true;

    public AppPresenceInfo(String trackingUrl, String packageName, int origin, int minAppVersion) {
        this.trackingUrl = trackingUrl;
        this.packageName = packageName;
        this.origin = origin;
        this.minAppVersion = minAppVersion;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    /**
     * Of the constructor values only the URL can be replaced; a null URL makes AppPresenceTask
     * skip the entry.
     */
    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getMinAppVersion() {
        return minAppVersion;
    }

    public boolean isAppPresent() {
        return appPresent;
    }

    public void setAppPresent(boolean appPresent) {
        this.appPresent = appPresent;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
