// Stand-in for Google Play billing's fixed results (obfuscated name), by response code.
package c.c.a.a;

public final class r {
    public static final e_2 f = new e_2(5, "SKU type can't be empty.");
    public static final e_2 g = new e_2(-2, "Client doesn't support extra params.");
    public static final e_2 h = new e_2(6, "An internal error occurred.");
    public static final e_2 i = new e_2(5, "SKU can't be null.");
    public static final e_2 j = new e_2(5, "SKU type can't be null.");
    public static final e_2 k = new e_2(0, "");
    public static final e_2 l = new e_2(-1, "Service disconnected.");
    public static final e_2 m = new e_2(-3, "Timeout communicating with service.");
    public static final e_2 n = new e_2(-2, "Client doesn't support subscriptions.");
    public static final e_2 o = new e_2(-2, "Client doesn't support subscriptions update.");
}
