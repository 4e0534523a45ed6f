/*
 * Base class the screen tests extend. Each test runs with AsyncTasks executed inline and every
 * host set to SplashFlowTest.DOWN until serve points primaryHost at a fresh backend. Afterwards
 * the AppConstants snapshot is written back and any backend is stopped. The static helpers build
 * the drawer, pick rows, run the main looper and read started intents.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;

import app.ads.AppConstants;
import app.ui.listeners.DrawerAdapter;
import backend.BackendServer;

import com.IdeaDesign.CutePuppyKitten.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What the screen tests share: AppConstants put back after each test, the backend, shortcuts. */
public abstract class ScreenTest {
    /**
     * getFields returns only public fields, so only those are saved and put back.
     */
    private final Map<Field, Object> saved = new HashMap<>();
    protected BackendServer backend;

    @Before
    public void saveConstants() throws Exception {
        for (Field f : AppConstants.class.getFields()) saved.put(f, f.get(null));
        // Running AsyncTask work inline finishes each load inside the call or idle that starts it,
        // so assertions need no waiting.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // no test depends on what listens on the default hosts: serve() points them at its own backend
        AppConstants.mainURL = AppConstants.backupURL = AppConstants.primaryHost = SplashFlowTest.DOWN;
    }

    @After
    public void restoreConstants() throws Exception {
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
        if (backend != null) backend.stop();
    }

    /** Starts the backend stand-in on a data folder holding the given files (path, text, ...). */
    protected void serve(String... files) throws Exception {
        // Each call uses a fresh temporary folder, so files from an earlier serve in the same test
        // are no longer served.
        File data = Files.createTempDirectory("data").toFile();
        // Arguments must come in pairs: an even index is the path under the folder, the next one
        // its text.
        for (int i = 0; i < files.length; i += 2) {
            File f = new File(data, files[i]);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), files[i + 1].getBytes("UTF-8"));
        }
        // Stopping the running backend first lets a test call serve more than once.
        if (backend != null) backend.stop();
        backend = new BackendServer(data, 0);
        backend.start();
        AppConstants.primaryHost = "http://127.0.0.1:" + backend.getPort();
        AppConstants.imagePathPrefix = "/wallpapers/";
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextScreen() {
        return next().getComponent().getClassName();
    }

    static NavigationDrawerMain drawer() {
        NavigationDrawerMain main = Robolectric.buildActivity(NavigationDrawerMain.class).setup().get();
        idle();
        // Clears what the drawer started while being set up, so later reads see only what the test
        // triggered.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Picks a drawer row the way its click listener does, and returns the screen shown. */
    static Fragment select(NavigationDrawerMain main, int row) {
        ((DrawerAdapter) main.navigationDrawerFragment.drawerList.getAdapter()).itemListener.onItemSelected(row);
        idle();
        return shown(main);
    }

    static Fragment shown(NavigationDrawerMain main) {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs an exit path, which must end in System.exit(0), with the exit stopped. */
    static void assertExits(Runnable exitPath) {
        // Every permission is allowed, but an exit throws a SecurityException that carries its
        // status in the message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) { }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exitPath.run();
            fail("no exit");
        } catch (RuntimeException e) {
            Throwable t = e;
            while (!(t instanceof SecurityException) && t.getCause() != null) t = t.getCause();
            assertTrue(String.valueOf(t), "exit 0".equals(t.getMessage()));
        } finally {
            System.setSecurityManager(null);
        }
    }
}
