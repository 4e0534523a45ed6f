/*
 * Drives Activity_Billing and Activity_Splash against the static catalogue and owned collections
 * of BillingClient, which the tests fill to set what is for sale and what is already owned. The
 * tests follow a purchase from the Buy button into the adFreeKey preference and
 * AppConstants.isPurchased, then through later launches. reset returns both collections to one
 * remove-ads entry at $0.99.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ads.AppConstants;

import c.c.a.a.b_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProxyBillingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityBillingTest extends ScreenTest {
    private static final String ID = AppConstants.removeAdsProductId;

    @After
    public void reset() {
        BillingClient.owned.clear();
        BillingClient.catalogue.clear();
        // Any test may change or empty the catalogue, so the default entry is put back each time,
        // for tests that expect ID to be priced.
        BillingClient.catalogue.put(ID, "$0.99");
    }

    private static Activity_Billing open() {
        return Robolectric.buildActivity(Activity_Billing.class).setup().get();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsCataloguePriceAndBuyEndsWithoutPurchase() {
        BillingClient.catalogue.put(ID, "2,49 €");
        Activity_Billing screen = open();
        // The catalogue string follows a fixed prefix unchanged, so a locale-formatted price like
        // 2,49 € appears exactly as given.
        assertEquals("Price: 2,49 €", screen.priceView.getText().toString());

        screen.buyButton.performClick();
        Intent buy = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), buy.getComponent().getClassName());
        // Building the proxy activity from the intent runs the purchase flow. Because owned stays
        // empty, the flow ends with nothing recorded and the button enabled again.
        Robolectric.buildActivity(ProxyBillingActivity.class, buy).create();

        assertTrue(screen.buyButton.isEnabled());
        assertFalse(AppConstants.isPurchased);
        assertFalse(prefs().getBoolean(AppConstants.adFreeKey, false));
    }

    @Test
    public void recordedPurchaseRestoresOnScreenAndSplash() {
        // Bought elsewhere after the screen opened: Play answers the Buy as already owned.
        Activity_Billing screen = open();
        BillingClient.owned.add(ID);
        screen.buyButton.performClick();
        // For an owned product, Buy starts no billing activity. It disables the button, relabels
        // it adRemovalLabel and stores the flag.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.buyButton.isEnabled());
        assertEquals(AppConstants.adRemovalLabel, screen.buyButton.getText().toString());
        assertTrue(prefs().getBoolean(AppConstants.adFreeKey, false));

        // A new screen finds the purchase by its own query.
        prefs().edit().clear().commit();
        // The stored flag and the static are both cleared first, so only the new screen's own
        // query can set isPurchased.
        AppConstants.isPurchased = false;
        assertFalse(open().buyButton.isEnabled());
        assertTrue(AppConstants.isPurchased);

        // The splash's first run restores it into the preferences.
        prefs().edit().clear().commit();
        AppConstants.isPurchased = false;
        Robolectric.buildActivity(Activity_Splash.class).create();
        assertTrue(AppConstants.isPurchased);
        assertTrue(prefs().getBoolean(AppConstants.adFreeKey, false));

        // Later runs read the stored flag alone, and so does the screen.
        BillingClient.owned.clear();
        AppConstants.isPurchased = false;
        // owned is now empty, so a true isPurchased here can only come from the adFreeKey flag the
        // previous splash stored.
        Robolectric.buildActivity(Activity_Splash.class).create();
        assertTrue(AppConstants.isPurchased);
        assertFalse(open().buyButton.isEnabled());
    }

    @Test
    public void buyReturnsEarlyWithoutDetailsOrReadyClient() {
        AppConstants.debugMode = true;
        BillingClient.catalogue.clear();
        Activity_Billing screen = open();
        // With an empty catalogue the price stays blank, and Buy reports code 5 instead of
        // starting a purchase.
        assertEquals("", screen.priceView.getText().toString());
        screen.buyButton.performClick();
        assertEquals("Other code5", ShadowToast.getTextOfLatestToast());

        // Replacing the static billingClient with this b_2 makes the next Buy report code -1 and
        // start nothing.
        Activity_Billing.billingClient = new b_2(null, true, 0, screen, screen, 0);
        screen.buyButton.performClick();
        assertEquals("Other code-1", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.buyButton.isEnabled());
    }
}
