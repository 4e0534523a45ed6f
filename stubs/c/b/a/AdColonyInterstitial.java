// Stand-in for AdColony's AdColonyInterstitial (in c.b.a): a filled interstitial. No request fills here.
package c.b.a;

public class AdColonyInterstitial {

    public boolean show() {
        return false;
    }
}
