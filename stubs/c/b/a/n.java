// Stand-in for AdColony's AdColonyAppOptions (c.b.a.n): d holds the options, a(true) sets GDPR as required.
package c.b.a;

import org.json.JSONObject;

public class n {

    public final JSONObject d = new JSONObject();

    public n a(boolean gdprRequired) {
        w.a(d, "gdpr_required", gdprRequired);
        return this;
    }
}
