// Stand-in for AdMob's AdRequest and its Builder: addNetworkExtrasBundle(adapter, extras) adds network extras,
// build() builds.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    // the network extras, by adapter class name (internal: the app's inlined interstitial load reads it)
    public final Bundle a;

    public AdRequest(Bundle extras) {
        this.a = extras;
    }

    public static final class Builder {

        public final Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            extras.putBundle(adapterClass.getName(), networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}
