// Stand-in for Google Play billing's SKU details time-out (obfuscated name): the listener gets the time-out
// result and no details.
package c.c.a.a;

public class x implements Runnable {
    private final i listener;

    public x(b_2 client, i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.m, null);
    }
}
