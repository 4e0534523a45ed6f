/*
 * Tests the buttons and exit dialogs of Activity_Main, plus ActivityPrivacy and Activity_Updated.
 * stores fixes both store links before each test, so the rate, update and share intents can be
 * compared with known strings. Each click is followed by idle so that work posted to the main
 * looper runs. Started intents are then read back from the application with next or nextScreen.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ads.AppConstants;

import com.IdeaDesign.CutePuppyKitten.R;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends ScreenTest {

    @Before
    public void stores() {
        AppConstants.storeAppUrl = "market://details?id=app";
        AppConstants.storeWebUrl = "https://store.test/app";
    }

    private static Activity_Main home() {
        return Robolectric.buildActivity(Activity_Main.class).setup().get();
    }

    private static void click(Activity_Main main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    @Test
    public void homeButtons() {
        Activity_Main main = home();
        // gallery and privacy go on once the stand-in's interstitial has failed
        click(main, R.id.button_gallery);
        assertEquals(NavigationDrawerMain.class.getName(), nextScreen());
        click(main, R.id.button_privacy);
        assertEquals(ActivityPrivacy.class.getName(), nextScreen());
        click(main, R.id.button_rateapp);
        assertEquals(AppConstants.storeAppUrl, next().getDataString());
        click(main, R.id.button_share);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text has three lines: the share_app string, the app name in double quotes,
        // then storeWebUrl.
        assertEquals(main.getString(R.string.share_app) + "\n\"" + main.getString(R.string.app_name) + "\"\n"
                + AppConstants.storeWebUrl, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitDialogs() {
        Activity_Main main = home();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // exitPromoEnabled has not been set yet, so the promo box is gone, and No only dismisses
        // the dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_ads).getVisibility());
        dialog.findViewById(R.id.button_no).performClick();
        assertFalse(dialog.isShowing());

        AppConstants.exitPromoEnabled = true;
        AppConstants.promoTitle = "Top app";
        AppConstants.promoBody = "Its text";
        AppConstants.promoUrl = "https://promo.test/app";
        main.onBackPressed();
        Dialog promo = ShadowDialog.getLatestDialog();
        // Once enabled, the promo box shows promoTitle and promoBody, and tapping the box opens
        // promoUrl.
        assertEquals(View.VISIBLE, promo.findViewById(R.id.dialog_ads).getVisibility());
        assertEquals("Top app", ((TextView) promo.findViewById(R.id.text_ads_title)).getText().toString());
        assertEquals("Its text", ((TextView) promo.findViewById(R.id.text_ads_body)).getText().toString());
        promo.findViewById(R.id.ads_box).performClick();
        assertEquals(AppConstants.promoUrl, next().getDataString());

        AppConstants.plainExitDialog = true;
        main.onBackPressed();
        // plainExitDialog gives a standard AlertDialog; its negative button dismisses it and the
        // activity keeps running.
        AlertDialog no = ShadowAlertDialog.getLatestAlertDialog();
        no.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(no.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        AlertDialog yes = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button must finish the activity and call System.exit(0); assertExits turns
        // that exit into an exception so the test JVM keeps running.
        assertExits(() -> {
            yes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        });
        assertTrue(main.isFinishing());
        // The yes button of the earlier promo dialog must take the same exit path.
        assertExits(() -> promo.findViewById(R.id.button_yes).performClick());
    }

    @Test
    public void privacyPageAndBackArrow() throws Exception {
        ActivityPrivacy privacy = Robolectric.buildActivity(ActivityPrivacy.class).setup().get();
        // The \A delimiter reads the whole asset as one token, which must equal the data last
        // passed to loadDataWithBaseURL.
        try (InputStream in = privacy.getAssets().open("privacy.html")) {
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertEquals(page, shadowOf(privacy.webView).getLastLoadDataWithBaseURL().data);
        }
        // The back arrow is found as an ImageButton child of the toolbar and clicked; it must
        // finish the screen.
        for (int i = 0; i < privacy.toolbar.getChildCount(); i++) {
            if (privacy.toolbar.getChildAt(i) instanceof ImageButton) privacy.toolbar.getChildAt(i).performClick();
        }
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void updateButtonFallsBackToTheWebStore() {
        Activity_Updated updated = Robolectric.buildActivity(Activity_Updated.class).setup().get();
        updated.updateButton.performClick();
        // By default Robolectric records every started intent whether or not anything resolves it,
        // so the market link is seen as opened.
        assertEquals(AppConstants.storeAppUrl, next().getDataString());

        // no app opens the market link: the store's web page opens instead
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web link resolves, to a made-up browser entry, so starting the market link
        // fails and the button opens storeWebUrl instead.
        shadowOf(updated.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.storeWebUrl)), browser);
        updated.updateButton.performClick();
        assertEquals(AppConstants.storeWebUrl, next().getDataString());

        updated.onBackPressed();
        assertTrue(updated.isFinishing());
    }
}
