// Stand-in for the StartApp SDK's SdkConfig (its server-sent settings): app presence checks on.
package com.startapp.android.publish.adsCommon;

public class SdkConfig {

    public static final SdkConfig instance = new SdkConfig();

    private final boolean appPresenceEnabled = true;

    public boolean isAppPresenceEnabled() {
        return appPresenceEnabled;
    }
}
