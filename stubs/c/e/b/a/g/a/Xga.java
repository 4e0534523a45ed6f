// Stand-in for AdMob's MobileAds singleton (c.e.b.a.g.a.Xga): b() is the instance, a(context, appId, settings)
// initializes the SDK (nothing to set up here).
package c.e.b.a.g.a;

import android.content.Context;

public final class Xga {

    public static final Xga instance = new Xga();

    public static Xga b() {
        return instance;
    }

    public void a(Context context, String appId, Object settings) {
    }
}
