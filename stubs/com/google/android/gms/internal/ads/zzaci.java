// Stand-in for AdMob's native ad options parcel (com.google.android.gms.internal.ads.zzaci).
package com.google.android.gms.internal.ads;

import c.e.b.a.a.b.c_2;

public final class zzaci {

    public zzaci(c_2 options) {
    }
}
