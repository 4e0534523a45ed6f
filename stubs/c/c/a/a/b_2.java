// Stand-in for Google Play billing's client implementation, with the members Activity_Billing,
// BillingSetupListener and BuyClickListener reach into. It is the one client under both names (a
// BillingClient and an a_2). Play is this process: it connects at once, sells what BillingClient.catalogue
// lists and owns only what BillingClient.owned holds.
package c.c.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class b_2 extends BillingClient {

    public int a;               // connection state: 0 disconnected, 2 connected
    public final String b;      // library version, sent with the buy intent extras
    public final u d;           // holds the purchases listener
    public final int f_3;       // child-directed
    public final int g;         // under age of consent
    public boolean j, k, l, m;  // Play supports: subscriptions, their update, buy intent extras, API 9
    public boolean o;
    public final boolean p;     // pending purchases enabled
    public String r_2;          // account name
    public final ResultReceiver s;

    public b_2(String version, boolean pendingPurchases, int childDirected, Context context,
               g listener, int underAgeOfConsent) {
        b = version;
        p = pendingPurchases;
        f_3 = childDirected;
        g = underAgeOfConsent;
        d = new u(listener);
        // What ProxyBillingActivity answers goes on to the purchases listener.
        s = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Drops resultData; the real client reads the debug message and purchases from it.
                u.a(d.b).a(new e_2(resultCode, ""), null);
            }
        };
    }

    /** isReady */
    public boolean a() {
        return a == 2;
    }

    /** Reports a result to the purchases listener, with no purchases. */
    public e_2 a(e_2 result) {
        u.a(d.b).a(result, null);
        return result;
    }

    @Override
    public void a(c_2 listener) {
        // Play's billing service is in this process: it connects at once and supports every API
        // the client asks about.
        a = 2;
        j = k = l = m = true;
        // Answers before startConnection returns; the real client binds to Play's service and
        // answers later.
        listener.a(r.k);
    }

    @Override
    public f.a_2 a(String skuType) {
        if (!a()) {
            return new f.a_2(null);
        }
        List<f> purchases = new ArrayList<>();
        for (String sku : owned) {
            purchases.add(new f(sku));
        }
        return new f.a_2(purchases);
    }

    /** Runs a request to Play. Play answers at once here, so no request reaches its time limit. */
    public <T> Future<T> a(Callable<T> task, long timeoutMs, Runnable onTimeout) {
        FutureTask<T> future = new FutureTask<>(task);
        // Runs on the caller's thread, ignoring timeoutMs and onTimeout; the real client uses a
        // background thread.
        future.run();
        return future;
    }
}
