// Stand-in for MoPub's com.mopub.common.MoPub: initializeSdk, and the PersonalInfoManager (made by
// initializeSdk). Initialization has nothing to fetch here, so it finishes at once: the listener is told on
// the main thread.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

public final class MoPub {

    private static PersonalInfoManager personalInfoManager;

    /**
     * The configuration is ignored here, while the real SDK uses its ad unit ID, adapters and log
     * level.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     SdkInitializationListener listener) {
        if (personalInfoManager == null) {
            personalInfoManager = new PersonalInfoManager();
        }
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }

    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }
}
