// Stand-in for Google Play billing's SKU details query (obfuscated name): the details of each asked SKU that
// Play's catalogue (BillingClient.catalogue) holds go to the listener.
package c.c.a.a;

import com.android.billingclient.api.BillingClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class w implements Callable<Void> {
    private final String skuType;
    private final List<String> skus;
    private final i listener;

    public w(b_2 client, String skuType, List<String> skus, String proxyVersion, i listener) {
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        List<h> details = new ArrayList<>();
        for (String sku : skus) {
            String price = BillingClient.catalogue.get(sku);
            if (price != null) {
                details.add(new h(new JSONObject().put("productId", sku).put("type", skuType)
                        .put("price", price)));
            }
        }
        // Always reports OK, even with an empty list; the real query asks Play and can report its
        // error.
        listener.a(r.k, details);
        return null;
    }
}
