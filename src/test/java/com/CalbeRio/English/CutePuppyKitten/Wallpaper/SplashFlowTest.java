/*
 * Runs the splash screen against a local backend that serves stub data. The tests check that it
 * fetches the config, falls back to the backup host, reports failures in dialogs, copes with
 * Wi-Fi-only and offline devices, opens an update screen for a newer server version, and decodes
 * the aim flags. Every public AppConstants field is saved by reflection before each test and
 * written back afterwards, because the splash overwrites many of them and they outlive the test.
 * serve points both the main and the backup URL at a fresh server, and launch polls until a screen
 * starts or an error dialog appears.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import app.ads.AppConstants;
import backend.BackendServer;

import com.IdeaDesign.CutePuppyKitten.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /**
     * Loopback host that the tests use wherever a server must be unreachable.
     */
    static final String DOWN = "http://127.0.0.1:1";
    /**
     * Stub config path relative to the working directory; the update test serves a copy of it with
     * an edited version.
     */
    static final File CONFIG = new File("stubs/backend/data/atv3/com.IdeaDesign.CutePuppyKitten.json");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Map<Field, Object> saved = new HashMap<>();
    private BackendServer server;
    private String host;

    @Before
    public void setUp() throws Exception {
        // Snapshot taken before serve changes mainURL and backupURL, so tearDown also restores
        // those.
        for (Field f : AppConstants.class.getFields()) saved.put(f, f.get(null));
        serve(new File("stubs/backend/data"));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
    }

    private void serve(File data) throws Exception {
        // Stops the previous server when a test switches to another data root, as the update test
        // does.
        if (server != null) server.stop();
        server = new BackendServer(data, 0);
        server.start();
        host = "http://127.0.0.1:" + server.getPort();
        AppConstants.mainURL = host;
        AppConstants.backupURL = host;
    }

    // runs the splash until it opens a screen or shows an error dialog
    private Activity_Splash launch() throws Exception {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // Up to 500 rounds of 20 ms, about 10 seconds, ending early once an activity is started or
        // a non-progress alert is showing.
        for (int i = 0; i < 500 && shadowOf(splash).peekNextStartedActivity() == null && dialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    private static AlertDialog dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is an AlertDialog, so the splash's own progress dialog is filtered out
        // and launch keeps waiting.
        return d instanceof ProgressDialog ? null : d;
    }

    private static String opened(Activity_Splash splash) {
        // Consumes the next started intent and returns its class name, or null if nothing was
        // started.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void fetchesTheConfigAndOpensTheHomeScreen() throws Exception {
        // A run against the stub data lands on Activity_Main and copies the version text, path
        // prefix, host and ad flags from the config.
        Activity_Splash splash = launch();
        assertEquals(Activity_Main.class.getName(), opened(splash));
        assertEquals("Version 1.0G", ((TextView) splash.findViewById(R.id.textVer)).getText().toString());
        assertEquals("/wallpapers/", AppConstants.imagePathPrefix);
        assertEquals(host, AppConstants.primaryHost);
        assertTrue(AppConstants.splashGalleryAdsCounted);
    }

    @Test
    public void retriesOnTheBackupServerAndShowsErr01WhenBothFail() throws Exception {
        // With the main URL down, the splash retries on the backup, records the backup tag and
        // shows "Connecting to server..."; with both down it opens nothing and shows ERR01.
        AppConstants.mainURL = DOWN;
        Activity_Splash splash = launch();
        assertEquals(Activity_Main.class.getName(), opened(splash));
        assertEquals(host, AppConstants.primaryHost);
        assertEquals(AppConstants.backupHostTag, AppConstants.activeHostTag);
        assertEquals("Connecting to server...", ShadowToast.getTextOfLatestToast());

        AppConstants.backupURL = DOWN;
        splash = launch();
        assertNull(opened(splash));
        assertEquals("ERR01: Server failed", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void startsOnAWifiOnlyDevice() throws Exception {
        // Removes mobile network info and makes Wi-Fi the active network; startup must still
        // succeed and record network type "w".
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        assertEquals(Activity_Main.class.getName(), opened(launch()));
        assertEquals("w", AppConstants.currentNetworkType);
    }

    @Test
    public void showsErr00WithoutANetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ERR00 appears during setup itself and configTask is never
        // created, so no polling is needed.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertEquals("ERR00:No internet", shadowOf(dialog()).getTitle().toString());
        assertNull(splash.configTask);
    }

    @Test
    public void opensTheUpdateScreenForANewerServerVersion() throws Exception {
        // Writes a copy of the config with its "vla" value raised from 1.0 to 1.1 into a fresh
        // atv3 folder; serving that folder must lead to Activity_Updated and finish the splash.
        new File(folder.getRoot(), "atv3").mkdir();
        Files.writeString(new File(folder.getRoot(), "atv3/" + CONFIG.getName()).toPath(),
                Files.readString(CONFIG.toPath()).replace("\"vla\":\"1.0\"", "\"vla\":\"1.1\""));
        serve(folder.getRoot());
        Activity_Splash splash = launch();
        assertEquals(Activity_Updated.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void checkAimsSetsOneFlagPerCharacter() {
        // Built without setup so that checkAims runs alone, with no network work.
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).get();
        // "101010" must set the three flags asserted true and clear the other three, one flag per
        // character.
        AppConstants.aimFlags = "101010";
        splash.checkAims();
        assertTrue(AppConstants.splashGalleryAdsCounted && AppConstants.imageAdsCounted && AppConstants.samsungAvailable);
        assertFalse(AppConstants.categoryAdsUncounted || AppConstants.amazonAvailable || AppConstants.exitPromoEnabled);
        // A two-character string with variant "SS" leaves the first two flags false while
        // imageAdsCounted stays true.
        AppConstants.aimFlags = "01";
        AppConstants.appVariant = "SS";
        splash.checkAims();
        assertFalse(AppConstants.splashGalleryAdsCounted || AppConstants.categoryAdsUncounted);
        assertTrue(AppConstants.imageAdsCounted);
    }
}
