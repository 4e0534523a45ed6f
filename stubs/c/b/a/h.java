// Stand-in for AdColony's AdColony class (c.b.a.h): a(activity, options, appId, zoneIds) configures the SDK (nothing to set up here),
// a(zoneId, listener) requests an interstitial. No request fills here, so each ends in onRequestNotFilled,
// posted to the main thread.
package c.b.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class h {

    public static boolean a(Activity activity, n appOptions, String appId, String... zoneIds) {
        return true;
    }

    public static boolean a(String zoneId, AdColonyInterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(zoneId));
        return true;
    }
}
