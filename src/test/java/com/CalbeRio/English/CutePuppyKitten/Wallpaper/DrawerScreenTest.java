/*
 * Exercises NavigationDrawerMain: how many drawer rows there are, which fragment each row shows,
 * the options menu, and what Back does. AppConstants switches set before drawer() builds the
 * screen choose the layout. longDrawerMenu gives 26 rows with the drawer open and the latest list
 * shown. Without it there are 5 rows, the drawer is shut and the default category is shown.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;

import app.ads.AppConstants;
import app.ui.listeners.AboutFragment;
import app.ui.listeners.CategoryFragment;
import app.ui.listeners.FavoriteFragment;
import app.ui.listeners.LatestFragment;

import com.IdeaDesign.CutePuppyKitten.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreenTest extends ScreenTest {

    /**
     * Counts through the RecyclerView adapter, so rows scrolled off screen are counted too.
     */
    private static int rows(NavigationDrawerMain main) {
        return main.navigationDrawerFragment.drawerList.getAdapter().getItemCount();
    }

    @Test
    public void shortMenuRows() {
        NavigationDrawerMain main = drawer();
        assertEquals(5, rows(main));
        assertFalse(main.navigationDrawerFragment.isDrawerOpen());
        assertEquals(AppConstants.defaultCategoryId, ((CategoryFragment) shown(main)).categoryId);
        // a tap on a row of the drawer's list
        main.navigationDrawerFragment.drawerList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling runs the fragment change the tap posted before shown reads the container.
        idle();
        assertTrue(shown(main) instanceof LatestFragment);
        assertTrue(select(main, 1) instanceof FavoriteFragment);
        assertTrue(select(main, 4) instanceof AboutFragment);
        // In the short menu, row 3 leaves the About fragment in place and starts ActivityPrivacy
        // instead.
        assertTrue(select(main, 3) instanceof AboutFragment);
        assertEquals(ActivityPrivacy.class.getName(), nextScreen());
    }

    @Test
    public void longMenuRows() {
        AppConstants.longDrawerMenu = true;
        NavigationDrawerMain main = drawer();
        assertEquals(26, rows(main));
        assertTrue(main.navigationDrawerFragment.isDrawerOpen());
        assertTrue(shown(main) instanceof LatestFragment);
        assertTrue(select(main, 1) instanceof FavoriteFragment);
        // Rows 2, 5 and 23 give categories 1, 4 and 22, one less than the row.
        assertEquals("1", ((CategoryFragment) select(main, 2)).categoryId);
        assertEquals("4", ((CategoryFragment) select(main, 5)).categoryId);
        assertEquals("22", ((CategoryFragment) select(main, 23)).categoryId);
        assertTrue(select(main, 25) instanceof AboutFragment);
        select(main, 24);
        assertEquals(ActivityPrivacy.class.getName(), nextScreen());
    }

    @Test
    public void optionsMenu() {
        NavigationDrawerMain main = drawer();
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // Item 0 is visible while nothing is purchased and hidden once isPurchased is true.
        assertTrue(menu.getItem(0).isVisible());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_noads));
        idle();
        assertEquals(Activity_Billing.class.getName(), nextScreen());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rateapp));
        assertEquals(AppConstants.storeAppUrl, next().getDataString());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_shareapp));
        // Share wraps a send intent in a chooser; its text must end with the app name's closing
        // quote, a newline and storeWebUrl.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\"\n" + AppConstants.storeWebUrl));

        AppConstants.isPurchased = true;
        menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertFalse(menu.getItem(0).isVisible());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_noads));
        idle();
        // With a purchase recorded, the same entry shows only a toast instead of opening
        // Activity_Billing.
        assertEquals("You already Purchased Ads Removal. ^_^", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backBehaviours() {
        AppConstants.longDrawerMenu = true;
        NavigationDrawerMain main = drawer();
        assertTrue(main.navigationDrawerFragment.isDrawerOpen());
        main.onBackPressed();
        // the drawer slides shut as it is drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Sixty draws, 20 ms apart, move the clock 1.2 s, enough for the slide to finish.
        for (int i = 0; i < 60; i++) {
            main.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(main.navigationDrawerFragment.isDrawerOpen());
        assertFalse(main.isFinishing());
        // The first Back only closed the drawer; with the drawer shut, the second Back finishes
        // the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());

        AppConstants.drawerAsHome = true;
        main = drawer();
        // With drawerAsHome, Back shows the custom exit dialog with its yes button instead of
        // finishing; plainExitDialog swaps that for a standard AlertDialog.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.button_yes) != null);
        AppConstants.plainExitDialog = true;
        main.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(main.isFinishing());
    }
}
