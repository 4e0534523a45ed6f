// Stand-in for AdMob's AdSize (c.e.b.a.a.e_2 in the app's calls): a() is the anchored adaptive banner size.
package c.e.b.a.a;

import android.content.Context;

public final class e_2 {

    public static e_2 a(Context context, int width) {
        return new e_2();
    }
}
