// Stand-in for AdMob's AdLoader builder (c.e.b.a.g.a.Yfa): a(wb) the native ad listener, b(wfa) the AdListener,
// a(zzaci) the native ad options, Ya() builds.
package c.e.b.a.g.a;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaci;

public class Yfa {

    public wfa adListener;

    public void a(wb nativeAdListener) throws RemoteException {
    }

    public void b(wfa adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public void a(zzaci options) throws RemoteException {
    }

    public Yfa Ya() throws RemoteException {
        return this;
    }
}
