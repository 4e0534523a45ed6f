// Stand-in for Google Play billing's PurchasesUpdatedListener: the client calls every purchases listener as
// c.c.a.a.g, which hands the update on under this name.
package com.android.billingclient.api;

import c.c.a.a.e_2;
import c.c.a.a.f;
import c.c.a.a.g;

import java.util.List;

public interface PurchasesUpdatedListener extends g {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

    @Override
    @SuppressWarnings("unchecked")
    default void a(e_2 billingResult, List<f> purchases) {
        onPurchasesUpdated(billingResult, (List<Purchase>) (List<?>) purchases);
    }
}
