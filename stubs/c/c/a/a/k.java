// Stand-in for Google Play billing's buy intent request (obfuscated name): Play's answer is a Bundle whose
// RESPONSE_CODE is 7 (already owned) for an owned product, 4 (unavailable) for one its catalogue lacks, else
// 0 (the purchase screen may open).
package c.c.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClient;

import java.util.concurrent.Callable;

public class k implements Callable<Bundle> {
    private final String sku;

    public k(b_2 client, int apiVersion, String sku, String skuType, Bundle extraParams) {
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        // Only RESPONSE_CODE is set; Play's real answer also carries the BUY_INTENT purchase
        // screen.
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", BillingClient.owned.contains(sku) ? 7
                : BillingClient.catalogue.containsKey(sku) ? 0 : 4);
        return answer;
    }
}
