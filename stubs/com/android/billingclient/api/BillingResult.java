// Stand-in for Google Play billing's BillingResult; its one form is c.c.a.a.e_2.
package com.android.billingclient.api;

public abstract class BillingResult {
    public abstract int getResponseCode();
}
