/*
 * Runs the app inside Robolectric and prints what it shows. A BackendServer is started on
 * stubs/backend/data and both AppConstants hosts are pointed at it. Activity_Splash is then built,
 * and once it has started another activity, that activity is built from the same intent. print
 * walks each screen's view tree depth first.
 */
package app.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ads.AppConstants;
import backend.BackendServer;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Splash;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: the backend stand-in on stubs/backend/data, then Activity_Splash with both hosts
 * pointed at it, and prints each screen the flow reaches. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/backend/data"), 0);
        server.start();
        // Both hosts get the same address, so whichever one the splash tries reaches this server;
        // the port is the one getPort() reports after start.
        AppConstants.mainURL = AppConstants.backupURL = "http://127.0.0.1:" + server.getPort();
        Activity screen = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        print(screen);
        Intent next = null;
        // At most 500 passes of 20 ms each, about ten seconds; each pass sleeps so background work
        // can finish, then idles the paused main looper so posted callbacks run.
        for (int i = 0; i < 500 && (next = shadowOf(screen).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        print(Robolectric.buildActivity(type, next).setup().get());
        server.stop();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            // Button is a TextView too, so this check marks buttons: a button reading OK prints as
            // "   [OK]", a label as "   OK".
            System.out.println((view instanceof Button ? "   [" : "   ") + ((TextView) view).getText() + (view instanceof Button ? "]" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
