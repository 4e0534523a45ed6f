package com.android.billingclient.api;

/**
 * Stands in for Google Play billing's Purchase; its one form is c.c.a.a.f.
 */
public abstract class Purchase {
}
