// Stand-in for AdMob's InterstitialAd (c.e.b.a.a.i_2): a(id) sets the ad unit, a(listener) the listener, and its
// loader a.a(extras) is loadAd's body. No ad fills here, so every load ends in onAdFailedToLoad(3, no fill),
// posted to the main thread to the listener set by then.
package c.e.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class i_2 {

    public final Loader a = new Loader();
    public AdListener adListener;

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
    }

    public class Loader {
        public void a(Bundle networkExtras) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(3);
                }
            });
        }
    }
}
