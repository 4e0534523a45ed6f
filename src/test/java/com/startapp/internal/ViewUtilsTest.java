/*
 * Tests the ViewUtils code that needs Android: filtering ads by whether a named package is
 * installed, updating presence records and their tracking URLs, building dp-based RelativeLayout
 * params, applying text styles, and sending MRAID calls to a WebView. Before every test,
 * com.present at version 10 and com.old at version 1 are installed in the shadow package manager,
 * which all presence checks consult. The xhdpi qualifier gives a density of 2, so dp values double
 * in pixels.
 */
package com.startapp.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.common.model.AdDetails;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ViewUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        install("com.present", 10);
        install("com.old", 1);
    }

    private void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void filterAdsByPresenceHidesMatchesRefillsToFiveAndTracks() throws Exception {
        // Tracking requests arrive on the server's own threads, hence a concurrent set; the latch
        // expects the three ads that carry tracking URLs.
        Set<String> requests = new ConcurrentSkipListSet<>();
        CountDownLatch latch = new CountDownLatch(3);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // Status 204 with length -1 sends no body and ends the request.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            latch.countDown();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // AdDetails takes a name, a tracking URL, a package condition and a minimum version; a
            // leading "!" makes the condition match when the package is absent, and the old
            // package at version 1 below minimum 5 does not count as a match.
            AdDetails n1 = new AdDetails("app.n1", host + "/n1?a=1", null, 0);
            AdDetails p1 = new AdDetails("app.p1", host + "/p1?a=1", "com.present", 5);
            AdDetails x = new AdDetails("app.x", null, "!com.absent", 0);
            AdDetails p2 = new AdDetails("app.p2", null, "com.present", 0);
            AdDetails old = new AdDetails("app.old", null, "com.old", 5);
            AdDetails p3 = new AdDetails("app.p3", host + "/p3?a=1", "com.present", 0);
            AdDetails n2 = new AdDetails("app.n2", null, "!com.present", 0);
            Set<String> hidden = new HashSet<>();

            List<AdDetails> shown = ViewUtils.filterAdsByPresence(context, Arrays.asList(n1, p1, x, p2, old, p3, n2), 0, hidden);

            // Non-matching ads keep their order, and matched ads are appended back in original
            // order until five are shown; every matched name is hidden, including the refilled
            // ones, and the absence match x is never refilled.
            assertEquals(Arrays.asList(n1, old, n2, p1, p2), shown);
            assertEquals(new HashSet<>(Arrays.asList("app.p1", "app.x", "app.p2", "app.p3")), hidden);
            assertTrue(latch.await(10, TimeUnit.SECONDS));
            // Each ad with a tracking URL gets isShown and appPresence appended: n1 shown with no
            // match, p1 matched and refilled, and p3 matched but left out once five were reached.
            assertEquals(new HashSet<>(Arrays.asList("/n1?a=1&isShown=true&appPresence=false",
                    "/p1?a=1&isShown=true&appPresence=true", "/p3?a=1&isShown=false&appPresence=true")), requests);
        } finally {
            server.stop(0);
        }

        // a single ad is refilled only for origins above 0; an absence match never comes back
        Set<String> hidden = new HashSet<>();
        AdDetails present = new AdDetails("app.p", null, "com.present", 0);
        assertTrue(ViewUtils.filterAdsByPresence(context, Collections.singletonList(present), 0, hidden, false).isEmpty());
        assertEquals(Collections.singletonList(present), ViewUtils.filterAdsByPresence(context, Collections.singletonList(present), 1, hidden, false));
        assertTrue(ViewUtils.filterAdsByPresence(context, Collections.singletonList(new AdDetails("app.x", null, "!com.absent", 0)), 1, hidden, false).isEmpty());
    }

    @Test
    public void updatePresenceByOrigin() {
        // AppPresenceInfo takes a tracking URL, a package condition, an origin and a minimum
        // version; the list already holds one earlier entry.
        AppPresenceInfo earlier = new AppPresenceInfo("u0", "com.none", 0, 0);
        AppPresenceInfo present = new AppPresenceInfo("u1", "com.present", 0, 5);
        AppPresenceInfo absent = new AppPresenceInfo("u2", "!com.absent", 0, 0);
        AppPresenceInfo tooOld = new AppPresenceInfo("u3", "com.old", 0, 5);
        Set<String> hidden = new HashSet<>();
        List<AppPresenceInfo> filtered = new ArrayList<>(Collections.singletonList(earlier));

        // Origin 0 returns true, hides only the installed package and appends all three entries
        // after the earlier one, marked not shown and with their tracking URLs unchanged.
        assertTrue(ViewUtils.updatePresence(context, Arrays.asList(present, absent, tooOld), 0, hidden, filtered));
        assertEquals(Collections.singleton("com.present"), hidden);
        assertEquals(Arrays.asList(earlier, present, absent, tooOld), filtered);
        for (AppPresenceInfo info : filtered) {
            assertFalse(info.isShown());
        }
        assertTrue(present.isAppPresent());
        assertEquals("u1", present.getTrackingUrl());

        present = new AppPresenceInfo("u1", "com.present", 1, 5);
        absent = new AppPresenceInfo("u2", "!com.absent", 1, 0);
        tooOld = new AppPresenceInfo("u3", "com.old", 1, 5);
        hidden.clear();
        // Origin 1 returns false and hides nothing; the present and absent entries get
        // isShown=true plus their appPresence value, and the entry whose installed version is
        // below its minimum keeps a bare URL.
        assertFalse(ViewUtils.updatePresence(context, Arrays.asList(present, absent, tooOld), 1, hidden, new ArrayList<>()));
        assertTrue(hidden.isEmpty());
        assertEquals("u1&isShown=true&appPresence=true", present.getTrackingUrl());
        assertEquals("u2&isShown=true&appPresence=false", absent.getTrackingUrl());
        assertEquals("u3", tooOld.getTrackingUrl());
    }

    @Test
    public void layoutParamsInDpAndTextStyle() {
        int[] margins = {8, 0, 4, 2};
        // The margins array is converted in place from dp to px at density 2 (8 to 16, 4 to 8, 2
        // to 4) and applied as left, top, right and bottom; each listed rule verb is set to TRUE.
        RelativeLayout.LayoutParams lp = ViewUtils.createLayoutParams(context, margins, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        assertArrayEquals(new int[]{16, 0, 8, 4}, margins);
        assertEquals(16, lp.leftMargin);
        assertEquals(0, lp.topMargin);
        assertEquals(8, lp.rightMargin);
        assertEquals(4, lp.bottomMargin);
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);

        TextView textView = new TextView(context);
        // The strike-through flag set beforehand survives, so underline is added without clearing
        // other paint flags; BOLD and ITALIC together give BOLD_ITALIC, and a later call with
        // ITALIC alone replaces the style.
        textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ViewUtils.applyTextStyle(textView, new HashSet<>(Arrays.asList("UNDERLINE", "BOLD", "ITALIC")));
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG | Paint.UNDERLINE_TEXT_FLAG, textView.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG | Paint.UNDERLINE_TEXT_FLAG));
        assertEquals(Typeface.BOLD_ITALIC, textView.getTypeface().getStyle());
        ViewUtils.applyTextStyle(textView, Collections.singleton("ITALIC"));
        assertEquals(Typeface.ITALIC, textView.getTypeface().getStyle());
    }

    @Test
    public void mraidCallsRunJavaScript() {
        WebView webView = new WebView(context);
        // 720 x 1280 pixels at density 2 are reported as 360 x 640.
        ViewUtils.setMraidMaxSize(context, 720, 1280, webView);
        assertEquals("mraid.setMaxSize(360,640)", shadowOf(webView).getLastEvaluatedJavascript());
        // Quotes in the message are escaped so that it stays a single JavaScript string literal.
        ViewUtils.fireMraidErrorEvent(webView, "bad \"size\"", "resize");
        assertEquals("mraid.fireErrorEvent(\"bad \\\"size\\\"\",\"resize\")", shadowOf(webView).getLastEvaluatedJavascript());

        // features go in as expressions; TEL (sent last) follows the apps that handle tel:
        ViewUtils.setMraidSupportedFeatures(context, webView, null);
        assertEquals("mraid.setSupports(mraid.SUPPORTED_FEATURES.TEL,false)", shadowOf(webView).getLastEvaluatedJavascript());
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "com.dialer";
        dialer.activityInfo.name = "Dial";
        // Registering an activity for tel: view intents makes the TEL feature report true.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:")), dialer);
        ViewUtils.setMraidSupportedFeatures(context, webView, null);
        assertEquals("mraid.setSupports(mraid.SUPPORTED_FEATURES.TEL,true)", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
