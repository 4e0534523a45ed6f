/*
 * Callback for billing client setup. The no-argument a() only shows a toast, and only in debug
 * mode. a(e_2) starts a detail query for the single remove-ads product id. A SkuDetailsListener
 * built around this listener receives the results and later reaches back through activity to fill
 * in the price.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.widget.Toast;

import app.ads.AppConstants;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Billing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class BillingSetupListener implements c.c.a.a.c_2 {

    public final Activity_Billing activity;

    public BillingSetupListener(Activity_Billing activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        if (AppConstants.debugMode) {
            Toast.makeText(activity.adHelper.context,
                    "Billing connection not established.!",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void a(c.c.a.a.e_2 billingResult) {
        // The query always names exactly one id, AppConstants.removeAdsProductId, copied into the
        // ArrayList that the w task receives.
        List<String> skuList = new ArrayList<>();
        skuList.add(AppConstants.removeAdsProductId);

        ArrayList<String> skusList = new ArrayList<>(skuList);
        c.c.a.a.a_2 billingClient = Activity_Billing.billingClient;
        SkuDetailsListener skuDetailsListener = new SkuDetailsListener(this);
        c.c.a.a.b_2 billingClientImpl = (c.c.a.a.b_2) billingClient;

        // If the client's a() returns false, the listener is called at once with r.l and a null
        // list, and no query is started.
        if (!billingClientImpl.a()) {
            skuDetailsListener.a(c.c.a.a.r.l, null);
        } else if (TextUtils.isEmpty("inapp")) {
            c.c.a.b.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            skuDetailsListener.a(c.c.a.a.r.f, null);
        } else {
            boolean isTaskRunning = billingClientImpl.o;
            // The query is wrapped in a w task and handed to a(...) together with 30000L and an x
            // object built on the same listener.
            Future taskFuture = (Future) billingClientImpl.a(new c.c.a.a.w(billingClientImpl, "inapp",
                    skusList, null, skuDetailsListener), 30000L, new c.c.a.a.x(billingClientImpl, skuDetailsListener));
            // A null Future sends r.l to the listener when the client's field a is 3 or 0, and r.h
            // otherwise, again with a null list.
            if (taskFuture == null) {
                skuDetailsListener.a(billingClientImpl.a == 3 ||
                        billingClientImpl.a == 0 ? c.c.a.a.r.l : c.c.a.a.r.h, null);
            }

        }
    }
}
