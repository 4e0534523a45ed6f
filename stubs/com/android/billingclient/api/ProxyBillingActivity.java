// Stand-in for Google Play billing's ProxyBillingActivity. There is no Play purchase screen here for its
// BUY_INTENT, so the user never confirms: it answers the client's result_receiver as a cancel (USER_CANCELED,
// 1) and closes. No purchase is ever made through it.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        // Sends no bundle, where the real activity forwards Play's purchase data.
        receiver.send(1, null);
        finish();
    }
}
