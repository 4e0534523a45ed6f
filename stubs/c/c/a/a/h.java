// Stand-in for Google Play billing's SkuDetails (obfuscated name): b its JSON (productId, type, price), a()
// the package name it names ("" when none).
package c.c.a.a;

import org.json.JSONObject;

public class h {
    public final JSONObject b;

    public h(JSONObject b) {
        this.b = b;
    }

    public String a() {
        return b.optString("packageName");
    }
}
