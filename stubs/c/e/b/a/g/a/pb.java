// Stand-in for AdMob's UnifiedNativeAd implementation (c.e.b.a.g.a.pb): its assets a, x() the body, v() the
// call to action. No ad fills here, so none is made.
package c.e.b.a.g.a;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class pb extends UnifiedNativeAd {

    public Assets a;

    public interface Assets {
        String x() throws RemoteException;

        String v() throws RemoteException;
    }
}
