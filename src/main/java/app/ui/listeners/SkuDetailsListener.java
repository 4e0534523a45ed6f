/*
 * Receives the results of the detail query that BillingSetupListener starts and writes them onto
 * that listener's Activity_Billing.
 */
package app.ui.listeners;

import app.ads.AppConstants;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Billing;

import java.util.List;

public class SkuDetailsListener implements c.c.a.a.i {

    public final BillingSetupListener listener;

    public SkuDetailsListener(BillingSetupListener billingSetupListener) {
        this.listener = billingSetupListener;
    }

    /**
     * Results are used only when field a is 0 and the list is non-null. Each entry is stored
     * through setSkuDetails, so the last one stays stored. Only the entry whose productId equals
     * removeAdsProductId sets the price and the "Price: " text.
     */
    public void a(c.c.a.a.e_2 billingResult, List<c.c.a.a.h> skuDetailsList) {
        if (billingResult.a == 0 && skuDetailsList != null) {
            for (c.c.a.a.h skuDetails : skuDetailsList) {
                Activity_Billing.setSkuDetails(listener.activity, skuDetails);

                String sku = skuDetails.b.optString("productId");
                String price = skuDetails.b.optString("price");

                if (AppConstants.removeAdsProductId.equals(sku)) {
                    Activity_Billing.setPrice(listener.activity, price);
                    Activity_Billing.getPriceText(listener.activity).
                            setText(c.c.b.a.a_2.a("Price: ").
                                    append(Activity_Billing.getPrice(listener.activity)).toString());
                }
            }
        }
    }
}
