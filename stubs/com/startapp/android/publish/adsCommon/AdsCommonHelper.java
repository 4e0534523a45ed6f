// Stand-in for the StartApp SDK's AdsCommonHelper: the SDK's own reaction to a detected app
// presence does nothing here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class AdsCommonHelper {

    public static void onAppPresenceDetected(Context context) {
    }
}
