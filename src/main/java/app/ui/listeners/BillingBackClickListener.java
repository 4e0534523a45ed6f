/*
 * Handles the back control on the billing screen by calling onBackPressed and then finish on the
 * same Activity_Billing.
 */
package app.ui.listeners;

import android.view.View;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Billing;

public class BillingBackClickListener implements View.OnClickListener {

    public final Activity_Billing billing;

    public BillingBackClickListener(Activity_Billing billing) {
        this.billing = billing;
    }

    @Override
    public void onClick(View v) {
        billing.onBackPressed();
        billing.finish();
    }
}
