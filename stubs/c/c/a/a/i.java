// Stand-in for Google Play billing's SkuDetailsResponseListener (obfuscated name).
package c.c.a.a;

import java.util.List;

public interface i {
    void a(e_2 billingResult, List<h> skuDetailsList);
}
