// Stand-in for AdColony's JSON helper (c.b.a.w): a(json, key, value) puts a boolean or a string. a(object, message) is the
// null check the app's AdManager reaches under the same imported name.
package c.b.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class w {

    public static boolean a(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean a(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static Object a(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
