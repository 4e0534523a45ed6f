// Stand-in for AdColony's AdColonyInterstitialListener (in c.b.a): the events of an interstitial request.
package c.b.a;

public abstract class AdColonyInterstitialListener {

    public void onRequestFilled(AdColonyInterstitial ad) {
    }

    public void onRequestNotFilled(String zoneId) {
    }

    public void onClosed(AdColonyInterstitial ad) {
    }
}
