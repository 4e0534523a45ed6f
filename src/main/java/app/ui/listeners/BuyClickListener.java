/*
 * Starts a purchase when the buy control is clicked, using the sku details stored on
 * Activity_Billing and the static billing client. onClick fills a d_2 in which only the sku
 * details are set, then runs a chain of checks. Each failing check logs a message, passes an r
 * result to the client's a(...) and returns. If every check passes, it runs a k, j or m task
 * through a(...), waits for the returned Bundle, and then either reports a non-zero response code
 * or opens ProxyBillingActivity with the returned BUY_INTENT.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Billing;
import com.android.billingclient.api.ProxyBillingActivity;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BuyClickListener implements View.OnClickListener {

    public final Activity_Billing activity;
    public BuyClickListener(Activity_Billing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        c.c.a.a.h skuDetails = Activity_Billing.getSkuDetails(activity);
        // Only g, the sku details, is set. a, b, c, d and e are null, f is 0 and h is false, so c
        // never selects the multi-line branches and only g.a() can mark extra params.
        c.c.a.a.d_2 taskInfo = new c.c.a.a.d_2();
        taskInfo.a = null;
        taskInfo.b = null;
        taskInfo.e = null;
        taskInfo.c = null;
        taskInfo.d = null;
        taskInfo.f = 0;
        taskInfo.g = skuDetails;
        taskInfo.h = false;

        c.c.a.a.a_2 buyTask = Activity_Billing.billingClient;
        Activity task = activity;
        c.c.a.a.e_2 result;

        c.c.a.a.b_2 billingClientImpl = (c.c.a.a.b_2) buyTask;
        // If the client's a() returns false, r.l is reported and nothing else runs.
        if (!billingClientImpl.a()) {
            billingClientImpl.a(c.c.a.a.r.l);
            return;
        }

        boolean containsExtraParams = false;
        c.c.a.a.h skuDetailsObject = taskInfo.g;
        // skuType, skuId and the reward test all read field b of the same details object; all
        // three fall back to null or false when that object is null.
        String skuType = skuDetailsObject == null ? null :
                skuDetailsObject.b.optString("type");

        skuDetailsObject = taskInfo.g;
        String skuId = skuDetailsObject == null ? null :
                skuDetailsObject.b.optString("productId");

        skuDetailsObject = taskInfo.g;
        boolean isRewarded = (skuDetailsObject != null) && skuDetailsObject.b.has("rewardToken");

        // A null skuDetails stops here, so the g.a() call in the extra-params test below always
        // has a non-null g.
        if (skuId == null) {
            c.c.a.b.a_2.b("BillingClient", "Please fix the input params. SKU can't be null.");
            result = c.c.a.a.r.i;
            billingClientImpl.a(result);
            return;
        }

        if (skuType == null) {
            c.c.a.b.a_2.b("BillingClient", "Please fix the input params. SkuType can't be null.");
            result = c.c.a.a.r.j;
            billingClientImpl.a(result);
            return;
        }
        // A "subs" item goes on only when the client's flag j is set; otherwise r.n is reported.
        if (skuType.equals("subs") && !billingClientImpl.j) {
            c.c.a.b.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
            result = c.c.a.a.r.n;
            billingClientImpl.a(result);
            return;
        }

        boolean isMultiLineItem = taskInfo.c != null;
        // A non-null c needs flag k, or r.o is reported; with c always null here, this check never
        // fails.
        if (isMultiLineItem && !billingClientImpl.k) {
            c.c.a.b.a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
            result = c.c.a.a.r.o;
            billingClientImpl.a(result);
            return;
        }

        // With the values set above, the only way containsExtraParams becomes true is g.a()
        // returning non-null.
        if (taskInfo.h || taskInfo.b != null || taskInfo.a!=null ||
                taskInfo.e != null || taskInfo.f != 0 ||
                taskInfo.g.a()!=null) {
            containsExtraParams = true;
        }

        // Extra params and a rewardToken each require flag l; either one without it reports r.g.
        if (containsExtraParams && !billingClientImpl.l) {
            c.c.a.b.a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
            result = c.c.a.a.r.g;
            billingClientImpl.a(result);
            return;
        }

        if (isRewarded && !billingClientImpl.l) {
            c.c.a.b.a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
            result = c.c.a.a.r.g;
            billingClientImpl.a(result);
            return;
        }

        // 41 is the length of the two fixed text pieces, 28 for "Constructing buy intent for " and
        // 13 for ", item type: ", so the capacity fits the whole message.
        c.c.a.b.a_2.a("BillingClient",
                c.c.b.a.a_2.a(41 + skuId.length() + skuType.length(),
                        "Constructing buy intent for ", skuId, ", item type: ", skuType));

        Future asyncFuture;

        // With flag l set, a k task is used with a Bundle of extra params. skuDetailsToken and
        // skuPackageName are added only when non-empty; childDirected and underAgeOfConsent are
        // added only for rewarded items and only when f_3 or g is non-zero.
        if (billingClientImpl.l) {
            Bundle extraParams = c.c.a.b.a_2.a(taskInfo, billingClientImpl.m,
                    billingClientImpl.p, billingClientImpl.b);
            if (!skuDetailsObject.b.optString("skuDetailsToken").isEmpty()) {
                extraParams.putString("skuDetailsToken", skuDetailsObject.b.optString("skuDetailsToken"));
            }

            if (!TextUtils.isEmpty(skuDetailsObject.a())) {
                extraParams.putString("skuPackageName", skuDetailsObject.a());
            }

            if (isRewarded) {
                extraParams.putString("rewardToken", skuDetailsObject.b.optString("rewardToken"));
                if (billingClientImpl.f_3 != 0) {
                    extraParams.putInt("childDirected", billingClientImpl.f_3);
                }

                if (billingClientImpl.g != 0) {
                    extraParams.putInt("underAgeOfConsent", billingClientImpl.g);
                }
            }

            // 6 is the default value passed to k. Flag m changes it to 9; otherwise h would change
            // it to 7, but h is false here.
            int BillingResponse = 6;

            if (!TextUtils.isEmpty(billingClientImpl.r_2)) {
                extraParams.putString("accountName", billingClientImpl.r_2);
            }

            if (billingClientImpl.m) {
                BillingResponse = 9;
            } else if (taskInfo.h) {
                BillingResponse = 7;

            }
            asyncFuture = billingClientImpl.a(new c.c.a.a.k(billingClientImpl, BillingResponse, skuId, skuType, extraParams), 5000L, null);
        } else {

            // Without flag l, a non-null c selects a j task and anything else an m task; c is null
            // here, so the m task is used.
            if (isMultiLineItem ) {

                asyncFuture = billingClientImpl.a(new c.c.a.a.j(billingClientImpl, taskInfo, skuId),
                        5000L, null);
            } else {

                asyncFuture = billingClientImpl.a(new c.c.a.a.m(billingClientImpl, skuId, skuType),
                        5000L, null);
            }
        }
        try {
            // get waits up to 5000 ms on the click thread. A timeout or cancellation reports r.m,
            // and any other exception reports r.l; both are logged with the sku id.
            Bundle buyIntentBundle = (Bundle) asyncFuture.
                    get(5000L, TimeUnit.MILLISECONDS);
            int responseCode = c.c.a.b.a_2.b(buyIntentBundle, "BillingClient");
            String buyIntentErrorMsg = c.c.a.b.a_2.a(buyIntentBundle, "BillingClient");
            // A non-zero code is built into an e_2, together with the bundle's message, and
            // delivered through u with a null list instead of opening the purchase screen.
            if (responseCode != 0) {
                // The fixed text is 41 characters; 52 leaves 11 more, enough for any int, such as
                // -2147483648.
                c.c.a.b.a_2.b("BillingClient",
                        new StringBuilder(52).append("Unable to buy item, Error response" +
                                " code: ").
                                append(responseCode).toString());

                c.c.a.a.e_2.a_2 intentBundleBuilder = c.c.a.a.e_2.a();

                intentBundleBuilder.a = responseCode;
                intentBundleBuilder.b = buyIntentErrorMsg;

                c.c.a.a.e_2 taskResponse = intentBundleBuilder.a();
                c.c.a.a.u.a(billingClientImpl.d.b).a(taskResponse, null);
                return;
            }

            // ProxyBillingActivity receives the client's result receiver s and the PendingIntent
            // stored under BUY_INTENT, and is started from the clicked activity.
            Intent intent = new Intent(task, ProxyBillingActivity.class);
            intent.putExtra("result_receiver", billingClientImpl.s);
            intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
            task.startActivity(intent);
        } catch (TimeoutException | CancellationException unused) {
            // The fixed text here is 50 plus 18 characters, which makes the 68 added to the sku
            // length.
            c.c.a.b.a_2.b("BillingClient",
                    new StringBuilder(68 + skuId.length()).append("Time out while launching billing flow: ; for sku: ").append(skuId).append("; try to reconnect").toString());
            billingClientImpl.a(c.c.a.a.r.m);
            return;

        } catch (Exception unused2) {
            // Same layout as the timeout message; "Exception" is one character longer than "Time
            // out", so the base is 69.
            c.c.a.b.a_2.b("BillingClient",
                    new StringBuilder(69 + skuId.length()).append("Exception while launching billing flow: ; for sku: ").append(skuId).append("; try to reconnect").toString());
            billingClientImpl.a(c.c.a.a.r.l);
            return;

        }

        result = c.c.a.a.r.k;
    }
}
