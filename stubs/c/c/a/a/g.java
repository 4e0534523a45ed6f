package c.c.a.a;

import java.util.List;

/**
 * Stands in for Google Play billing's PurchasesUpdatedListener (obfuscated name).
 */
public interface g {
    void a(e_2 billingResult, List<f> purchases);
}
