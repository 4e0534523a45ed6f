// Stand-in for Google Play billing's buy intent request for a subscription update (obfuscated name); Play
// answers it as k.
package c.c.a.a;

public class j extends k {
    public j(b_2 client, d_2 params, String sku) {
        super(client, 5, sku, "subs", null);
    }
}
