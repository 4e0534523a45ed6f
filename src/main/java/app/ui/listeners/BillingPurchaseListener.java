/*
 * Implements both callbacks of c_2 for the splash screen. a() only shows a toast when debugMode is
 * set. a(result) looks through the "inapp" purchases for the remove-ads product. When it finds
 * that product, it saves true under adFreeKey in the splash preferences and sets
 * AppConstants.isPurchased.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.ads.AppConstants;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Splash;

import java.util.List;

public class BillingPurchaseListener implements c.c.a.a.c_2 {
    public final Activity_Splash splash;
    public final c.c.a.a.a_2 billingClient;

    public BillingPurchaseListener(Activity_Splash splash, c.c.a.a.a_2 billingClient) {
        this.splash = splash;
        this.billingClient = billingClient;
    }

    @Override
    public void a() {
        if (AppConstants.debugMode)
            Toast.makeText(Activity_Splash.getHelper(splash).context, "Billing connection not established.!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(c.c.a.a.e_2 result) {
        // Any non-zero result.a ends here without running the query.
        if (result.a != 0) {
            return;
        }
        c.c.a.a.f.a_2 apayload = billingClient.a("inapp");
        if (apayload != null) {
            List<c.c.a.a.f> payload = apayload.a;
            if (payload == null) {
                return;
            }
            // The flag is only ever set to true here, so a missing product leaves any earlier
            // saved value untouched.
            if (!payload.isEmpty()) {
                for (final c.c.a.a.f purchase : payload) {
                    if (purchase.a().equals(AppConstants.removeAdsProductId)) {
                        Activity_Splash.getPreferences(splash).edit().putBoolean(AppConstants.adFreeKey, true).apply();
                        AppConstants.isPurchased = true;
                        if (AppConstants.debugMode)
                            Activity_Splash.getHelper(splash).showToast("ad1.1 = " + AppConstants.isPurchased);
                    }
                }
            }
        }
    }
}
