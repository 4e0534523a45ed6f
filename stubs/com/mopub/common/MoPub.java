// Stand-in for MoPub's com.mopub.common.MoPub: initializeSdk, and h, the PersonalInfoManager (made by
// initializeSdk). Initialization has nothing to fetch here, so it finishes at once: the listener is told on
// the main thread.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

public final class MoPub {

    public static PersonalInfoManager h;

    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     SdkInitializationListener listener) {
        if (h == null) {
            h = new PersonalInfoManager();
        }
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }
}
