// Stand-in for Google Play billing's plain buy intent request (obfuscated name); Play answers it as k.
package c.c.a.a;

public class m extends k {
    public m(b_2 client, String sku, String skuType) {
        super(client, 3, sku, skuType, null);
    }
}
