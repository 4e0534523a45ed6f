// Stand-in for Google Play billing's Purchase (obfuscated name): a() its product id; a_2 the PurchasesResult
// whose a is the list (null when the client is not connected).
package c.c.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class f extends Purchase {
    private final String sku;

    public f(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }

    public static class a_2 {
        public final List<f> a;

        public a_2(List<f> a) {
            this.a = a;
        }
    }
}
