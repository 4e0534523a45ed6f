// Stand-in for Google Play billing's BillingClient (the name Activity_Splash builds it by). The one client is
// c.c.a.a.b_2, which is also the c.c.a.a.a_2 the listeners take. Play here is this process: its catalogue
// (product id -> price) and the products the user owns are the statics below, which a test sets; nobody owns
// anything until a test's own call adds it to owned.
package com.android.billingclient.api;

import android.content.Context;

import app.ads.AppConstants;

import c.c.a.a.b_2;
import c.c.a.a.c_2;
import c.c.a.a.g;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BillingClient extends c.c.a.a.a_2 {

    public static final Map<String, String> catalogue = new LinkedHashMap<>();
    public static final List<String> owned = new ArrayList<>();

    static {
        catalogue.put(AppConstants.removeAdsProductId, "$0.99");
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(c_2 listener) {
        a(listener);
    }

    public static final class Builder {
        private final Context context;
        private g listener;
        private boolean pendingPurchases;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            // No checks here: the real build() throws IllegalArgumentException when the context or
            // listener is missing or pending purchases were not enabled.
            return new b_2(null, pendingPurchases, 0, context, listener, 0);
        }
    }
}
