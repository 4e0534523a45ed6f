// Stand-in for AdMob's native ad options parcel (com.google.android.gms.internal.ads.zzaci).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public final class zzaci {

    public zzaci(NativeAdOptions options) {
    }
}
