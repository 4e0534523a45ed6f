// Stand-in for AdMob's AdRequest (c.e.b.a.a.d_2) and its Builder (d_2.a_2): a() builds, a(adapter, extras) adds network extras.
package c.e.b.a.a;

import android.os.Bundle;

public final class d_2 {

    // the network extras, by adapter class name
    public final Bundle a;

    public d_2(Bundle extras) {
        this.a = extras;
    }

    public static final class a_2 {

        public final Bundle extras = new Bundle();

        public a_2 a(Class<?> adapterClass, Bundle networkExtras) {
            extras.putBundle(adapterClass.getName(), networkExtras);
            return this;
        }

        public d_2 a() {
            return new d_2(extras);
        }
    }
}
