// Stand-in for Google Play billing's BillingHelper (obfuscated name): logging, the buy intent extras and
// reading Play's answer bundles.
package c.c.a.b;

import android.os.Bundle;
import android.util.Log;

import c.c.a.a.d_2;

public final class a_2 {
    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static Bundle a(d_2 params, boolean apiNine, boolean pendingPurchases, String version) {
        // params and apiNine are ignored; the real helper also adds the flow's optional fields.
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", version);
        if (pendingPurchases) {
            extras.putBoolean("enablePendingPurchases", true);
        }
        return extras;
    }

    public static int b(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String a(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}
