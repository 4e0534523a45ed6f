// Stand-in for AdMob's NativeAdOptions (c.e.b.a.a.b.c_2) and its Builder (c_2.a_2, a() builds).
package c.e.b.a.a.b;

public final class c_2 {

    public static final class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
