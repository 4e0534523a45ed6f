// Stand-in for Google Play billing's Purchase; its one form is c.c.a.a.f.
package com.android.billingclient.api;

public abstract class Purchase {
}
