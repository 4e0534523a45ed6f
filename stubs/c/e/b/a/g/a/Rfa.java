// Stand-in for AdMob's client factory (c.e.b.a.g.a.Rfa): Rfa.a.c_4.a(context, adUnitId, adapter) makes an AdLoader builder.
package c.e.b.a.g.a;

import android.content.Context;

public final class Rfa {

    public static final Rfa a = new Rfa();

    public final Factory c_4 = new Factory();

    public static final class Factory {
        public Yfa a(Context context, String adUnitId, me adapter) {
            return new Yfa();
        }
    }
}
