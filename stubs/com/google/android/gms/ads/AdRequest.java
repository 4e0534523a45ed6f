// Stand-in for AdMob's AdRequest and its Builder: addNetworkExtrasBundle(adapter, extras) adds network extras,
// build() builds. No ad fills here, so nothing reads a request.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    public static final class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            // Drops the extras; the real builder stores them.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
