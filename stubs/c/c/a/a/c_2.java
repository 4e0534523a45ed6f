// Stand-in for Google Play billing's BillingClientStateListener (obfuscated name).
package c.c.a.a;

public interface c_2 {
    /** onBillingServiceDisconnected */
    void a();

    /** onBillingSetupFinished */
    void a(e_2 billingResult);
}
