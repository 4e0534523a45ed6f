// Stand-in for AdMob's wrapper of an AdListener (c.e.b.a.g.a.wfa).
package c.e.b.a.g.a;

import com.google.android.gms.ads.AdListener;

public final class wfa {

    public final AdListener a;

    public wfa(AdListener listener) {
        this.a = listener;
    }
}
