// Stand-in for Google Play billing's BillingFlowParams (obfuscated name): g the SKU details to buy, c the old
// SKU of a subscription update, the others optional extras.
package c.c.a.a;

public class d_2 {
    public String a, b, c, d, e;
    public int f;
    public h g;
    public boolean h;
}
