package c.c.a.a;

import java.util.List;

/**
 * Stands in for Google Play billing's SkuDetailsResponseListener (obfuscated name).
 */
public interface i {
    void a(e_2 billingResult, List<h> skuDetailsList);
}
