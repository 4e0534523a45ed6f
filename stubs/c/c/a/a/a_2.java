// Stand-in for Google Play billing's BillingClient under its obfuscated name: the type Activity_Billing and
// BillingPurchaseListener hold. The one client is b_2.
package c.c.a.a;

public abstract class a_2 {
    /** startConnection */
    public abstract void a(c_2 listener);

    /** queryPurchases */
    public abstract f.a_2 a(String skuType);
}
