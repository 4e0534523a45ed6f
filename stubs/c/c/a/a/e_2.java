// Stand-in for Google Play billing's BillingResult (obfuscated name): a the response code, b the debug
// message; a() its builder.
package c.c.a.a;

import com.android.billingclient.api.BillingResult;

public class e_2 extends BillingResult {
    public final int a;
    public final String b;

    public e_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int getResponseCode() {
        return a;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        public int a;
        public String b;

        public e_2 a() {
            return new e_2(a, b);
        }
    }
}
