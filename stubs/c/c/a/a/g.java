// Stand-in for Google Play billing's PurchasesUpdatedListener (obfuscated name).
package c.c.a.a;

import java.util.List;

public interface g {
    void a(e_2 billingResult, List<f> purchases);
}
