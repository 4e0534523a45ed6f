// Stand-in for AdMob's AdLoader (c.e.b.a.a.c_2): a(request) is loadAd. No ad fills here, so every load ends in
// the loader's AdListener onAdFailedToLoad(3, no fill), posted to the main thread.
package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.b.a.g.a.Yfa;

public class c_2 {

    public final Yfa loader;

    public c_2(Context context, Yfa loader) {
        this.loader = loader;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.adListener != null) {
                loader.adListener.a.onAdFailedToLoad(3);
            }
        });
    }
}
