/*
 * Checks how ConfigFetchTask copies one config item from the backend into AppConstants. Each test
 * writes the item as atv3/<package>.json in a temporary folder served by a BackendServer, runs the
 * task on the test thread and reads the static fields it set. Every public AppConstants field is
 * snapshotted before and written back after, because the task and the tests both change that
 * shared state.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ads.AppConstants;
import backend.BackendServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTaskTest {
    static final String PK = "com.IdeaDesign.CutePuppyKitten";
    /**
     * A complete item in which every value parses; tests change one key of a copy to probe a
     * single case.
     */
    static final String ITEM = "{ai:'',vla:'1.2',la:'',ca:'/w/',cta:'',tp:'',ap:'',cv:'10',aim:'10',ctm:'500',"
            + "altu:'G',alts:'https://y.example/app',adsw:'4',apidu:'21',adtt:'',adbd:'',adul:'',abm:'7'}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Map<Field, Object> saved = new HashMap<>();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        for (Field f : AppConstants.class.getFields()) saved.put(f, f.get(null));
        // Files.writeString in fetch does not create folders, so atv3 is made once here.
        new File(folder.getRoot(), "atv3").mkdir();
        server = new BackendServer(folder.getRoot(), 0);
        server.start();
        AppConstants.primaryHost = "http://127.0.0.1:" + server.getPort();
        AppConstants.packageName = PK;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
    }

    private boolean fetch(JSONObject item) throws Exception {
        Files.writeString(new File(folder.getRoot(), "atv3/" + PK + ".json").toPath(), "{\"HDwallact\":[" + item + "]}");
        // Calling doInBackground directly runs the fetch on this thread, so its field writes can
        // be read as soon as it returns.
        return new ConfigFetchTask(null).doInBackground();
    }

    private void assertStore(String appVariant, String altu, String storeWebUrl, String storeAppUrl) throws Exception {
        AppConstants.appVariant = appVariant;
        // Only altu changes, so the chosen store pair depends on it and appVariant alone; each
        // expected link is the pair's prefix with the package name appended.
        assertTrue(fetch(new JSONObject(ITEM).put("altu", altu)));
        assertEquals(storeWebUrl + PK, AppConstants.storeWebUrl);
        assertEquals(storeAppUrl + PK, AppConstants.storeAppUrl);
    }

    @Test
    public void copiesTheConfigAndBuildsStoreLinksByVariant() throws Exception {
        assertTrue(fetch(new JSONObject(ITEM)));
        assertEquals("1.2", AppConstants.removeAdsSku);
        assertEquals("/w/", AppConstants.imagePathPrefix);
        assertEquals("10", AppConstants.aimFlags);
        assertEquals(500, AppConstants.networkTimeoutMs);
        assertEquals(4, AppConstants.interstitialInterval);
        assertEquals(21, AppConstants.maxRetries);
        assertEquals(0, AppConstants.bannerSource); // "abm" is taken only while ads are off
        assertStore("GG", "G", AppConstants.playStoreUrl, AppConstants.marketUrlPrefix);
        assertStore("GG", "A", AppConstants.amazonStoreUrl, AppConstants.amazonDeepLinkPrefix);
        assertStore("GG", "S", AppConstants.samsungStoreUrl, AppConstants.samsungDeepLinkPrefix);
        // With variant SS or AMZ the altu letter is ignored and that variant's own store pair is
        // used, as this line and the next show.
        assertStore("SS", "G", AppConstants.samsungStoreUrl, AppConstants.samsungDeepLinkPrefix);
        assertStore("AMZ", "S", AppConstants.amazonStoreUrl, AppConstants.amazonDeepLinkPrefix);
        AppConstants.appVariant = "GG";
        // An altu letter other than G, A or S makes both links the item's alts value exactly as
        // given, with no package name appended.
        assertTrue(fetch(new JSONObject(ITEM).put("altu", "Y")));
        assertEquals("https://y.example/app", AppConstants.storeWebUrl);
        assertEquals("https://y.example/app", AppConstants.storeAppUrl);
        // Clearing fixedBannerSource lets the item's abm value of 7 reach bannerSource.
        AppConstants.fixedBannerSource = false;
        assertTrue(fetch(new JSONObject(ITEM)));
        assertEquals(7, AppConstants.bannerSource);
    }

    @Test
    public void aMissingKeyOrANonNumberFails() throws Exception {
        JSONObject missing = new JSONObject(ITEM);
        missing.remove("la");
        assertFalse(fetch(missing));
        assertFalse(fetch(new JSONObject(ITEM).put("ctm", "5s")));
        // Nothing is expected to answer on port 1, so the fetch fails even though the item is
        // valid.
        AppConstants.primaryHost = "http://127.0.0.1:1";
        assertFalse(fetch(new JSONObject(ITEM)));
    }
}
