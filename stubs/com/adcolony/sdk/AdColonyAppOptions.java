// Stand-in for AdColony's AdColonyAppOptions: d holds the options (internal: the app's inlined setters put into it
// through c.b.a.w), setGDPRRequired(true) sets GDPR as required.
package com.adcolony.sdk;

import c.b.a.w;

import org.json.JSONObject;

public class AdColonyAppOptions {

    public final JSONObject d = new JSONObject();

    public AdColonyAppOptions setGDPRRequired(boolean gdprRequired) {
        w.a(d, "gdpr_required", gdprRequired);
        return this;
    }
}
