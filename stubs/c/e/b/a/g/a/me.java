// Stand-in for AdMob's mediation adapter (c.e.b.a.g.a.me) handed to the AdLoader builder.
package c.e.b.a.g.a;

public final class me {
}
