package com.android.billingclient.api;

/**
 * Stands in for Google Play billing's BillingResult; its one form is c.c.a.a.e_2.
 */
public abstract class BillingResult {
    public abstract int getResponseCode();
}
