// Stand-in for AdMob's logger (c.e.b.a.g.a.b_2): d() logs a warning, c() an error.
package c.e.b.a.g.a;

import android.util.Log;

public final class b_2 {

    public static void c(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void d(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
