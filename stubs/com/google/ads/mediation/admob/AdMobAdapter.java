// Stand-in for AdMob's com.google.ads.mediation.admob.AdMobAdapter: the key of the "npa" network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
