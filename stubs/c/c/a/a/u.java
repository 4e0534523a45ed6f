// Stand-in for Google Play billing's broadcast manager (obfuscated name), the client's d: its receiver b
// holds the purchases listener, which a(b) hands out.
package c.c.a.a;

public class u {
    public final Receiver b;

    public u(g listener) {
        b = new Receiver(listener);
    }

    public static g a(Receiver receiver) {
        return receiver.listener;
    }

    public static final class Receiver {
        private final g listener;

        Receiver(g listener) {
            this.listener = listener;
        }
    }
}
