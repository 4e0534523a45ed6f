// Stand-in for a library's obfuscated StringBuilder helper: a(s) starts a builder with s, a(capacity,
// parts...) joins the parts.
package c.c.b.a;

public final class a_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }

    public static String a(int capacity, String... parts) {
        StringBuilder sb = new StringBuilder(capacity);
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
