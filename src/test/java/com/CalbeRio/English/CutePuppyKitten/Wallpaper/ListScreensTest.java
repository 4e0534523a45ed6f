/*
 * Checks the drawer's list fragments and the screens they open: the latest, favourite and category
 * grids, Activity_CategoryItem, and the two consent switches. Tests put the JSON the app requests
 * into files with serve, or write rows straight into the favourite database. They then read the
 * grid adapters and the intent a tap sends to SlideImageActivity. Grid items are built as
 * primaryHost, then imagePathPrefix, then the name as folder and the url as file.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.GridView;

import app.ads.AppConstants;
import app.database.FavoriteDbHelper;
import app.ui.listeners.AboutFragment;
import app.ui.listeners.CategoryFragment;
import app.ui.listeners.FavoriteFragment;
import app.ui.listeners.LatestFragment;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends ScreenTest {

    /**
     * Each name becomes the folder in the item's link and each url the file.
     */
    private static final String LATEST = "{\"HDwalllatest\":[{\"name\":\"Puppies\",\"url\":\"brown.png\"},"
            + "{\"name\":\"Kittens\",\"url\":\"grey.png\"}]}";

    /** Taps a grid cell and checks the viewer's intent. */
    private static void assertOpensViewer(GridView grid, int position, String[] files, String[] folders) {
        // The item click passes no view and uses the position as its id too; idle then runs what
        // the click posted before the intent is read.
        grid.performItemClick(null, position, position);
        idle();
        Intent viewer = next();
        assertEquals(SlideImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertArrayEquals(files, viewer.getStringArrayExtra("IMAGE_ARRAY"));
        assertArrayEquals(folders, viewer.getStringArrayExtra("IMAGE_CATNAME"));
        // A default of -1 makes a missing POSITION_ID extra fail the check.
        assertEquals(position, viewer.getIntExtra("POSITION_ID", -1));
    }

    @Test
    public void recentIsKeptInItsTableAndOpensTheViewer() throws Exception {
        AppConstants.packageName = "pk";
        // The latest list comes from latest/<packageName>.json, so packageName is set to pk first.
        serve("latest/pk.json", LATEST);
        NavigationDrawerMain main = drawer();
        GridView grid = ((LatestFragment) select(main, 0)).gridView;
        assertEquals(2, grid.getAdapter().getCount());
        // Item 1 traced: primaryHost, then /wallpapers/, then Kittens, then /grey.png.
        assertEquals(AppConstants.primaryHost + "/wallpapers/Kittens/grey.png", grid.getAdapter().getItem(1));
        assertOpensViewer(grid, 1, new String[] {"brown.png", "grey.png"}, new String[] {"Puppies", "Kittens"});

        // a later answer adds its new image once; the rows already kept stay
        serve("latest/pk.json", "{\"HDwalllatest\":[{\"name\":\"Puppies\",\"url\":\"sand.png\"},"
                + "{\"name\":\"Puppies\",\"url\":\"brown.png\"}]}");
        select(main, 1);
        // Leaving the latest list and coming back makes it fetch again. The two kept rows plus the
        // new sand.png give 3, and the repeated brown.png is not added a second time.
        assertEquals(3, ((LatestFragment) select(main, 0)).gridView.getAdapter().getCount());

        // no answer at all: the kept rows are still listed
        backend.stop();
        // Nulling the field keeps restoreConstants from stopping the stopped server again.
        backend = null;
        select(main, 1);
        assertEquals(3, ((LatestFragment) select(main, 0)).gridView.getAdapter().getCount());
    }

    @Test
    public void favouritesListTheirRows() {
        ContentValues row = new ContentValues();
        row.put("imagecatname", "Kittens");
        row.put("imageurl", "grey.png");
        // The row is written before the drawer opens, so the fragment finds it on its first read;
        // its columns become the file and the folder.
        new FavoriteDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("Favorite", null, row);
        GridView grid = ((FavoriteFragment) select(drawer(), 1)).gridView;
        assertEquals(1, grid.getAdapter().getCount());
        assertOpensViewer(grid, 0, new String[] {"grey.png"}, new String[] {"Kittens"});
    }

    @Test
    public void categoryThenItsImagesThenTheViewer() throws Exception {
        // serve takes path and text pairs. The first category screen reads category/1.json, and
        // tapping Kittens, whose id is 102, later reads images/102.json.
        serve("category/1.json", "{\"HDwallcat\":[{\"id\":\"101\",\"name\":\"Puppies\",\"image\":\"brown.png\"},"
                        + "{\"id\":\"102\",\"name\":\"Kittens\",\"image\":\"grey.png\"}]}",
                "images/102.json", "{\"HDwallimg\":[{\"name\":\"Kittens\",\"url\":\"grey.png\"},"
                        + "{\"name\":\"Kittens\",\"url\":\"white.png\"}]}");
        CategoryFragment categories = (CategoryFragment) shown(drawer());
        assertEquals(2, categories.gridView.getAdapter().getCount());
        assertEquals(AppConstants.primaryHost + "/wallpapers/Puppies/brown.png", categories.gridView.getAdapter().getItem(0));
        categories.gridView.performItemClick(null, 1, 1);
        idle();
        Intent next = next();
        assertEquals(Activity_CategoryItem.class.getName(), next.getComponent().getClassName());

        // The intent from the tap builds the image screen, and idle lets its images/102.json load
        // finish before the grid is tapped.
        Activity_CategoryItem images = Robolectric.buildActivity(Activity_CategoryItem.class, next).setup().get();
        idle();
        AppConstants.imageAdsCounted = true;
        assertOpensViewer(images.gridView, 1, new String[] {"grey.png", "white.png"}, new String[] {"Kittens", "Kittens"});
    }

    @Test
    public void emptyOrFailedAnswers() throws Exception {
        AppConstants.packageName = "pk";
        serve("latest/pk.json", "{\"HDwalllatest\":[]}");
        NavigationDrawerMain main = drawer();
        // no category/1.json: the server answers 404
        CategoryFragment categories = (CategoryFragment) shown(main);
        // After a 404 the category list is empty and no adapter is set at all, while the empty
        // latest answer still gets an adapter with 0 rows.
        assertTrue(categories.categories.isEmpty());
        assertNull(categories.gridView.getAdapter());
        assertEquals(0, ((LatestFragment) select(main, 0)).gridView.getAdapter().getCount());
    }

    @Test
    public void aboutConsentSwitch() {
        // The status is seeded as PERSONALIZED so the switch starts checked; each toggle must
        // update the library's status and consentStatusName and relabel adTypeText.
        ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
        AboutFragment about = (AboutFragment) select(drawer(), 4);
        assertTrue(about.consentSwitch.isChecked());
        about.consentSwitch.setChecked(false);
        assertEquals("NON_PERSONALIZED", AppConstants.consentStatusName);
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
        assertEquals("Show Non-Personalized Ads", about.adTypeText.getText().toString());
        about.consentSwitch.setChecked(true);
        assertEquals("PERSONALIZED", AppConstants.consentStatusName);
        assertEquals(ConsentStatus.PERSONALIZED, consent.getConsentStatus());
        assertEquals("Show Personalized Ads", about.adTypeText.getText().toString());
    }

    @Test
    public void consentScreenSwitch() {
        ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
        Activity_Consent screen = Robolectric.buildActivity(Activity_Consent.class).setup().get();
        idle();
        assertTrue(screen.consentSwitch.isChecked());
        screen.consentSwitch.setChecked(false);
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
        assertEquals("Show Non-Personalized Ads", screen.adTypeText.getText().toString());
        screen.consentSwitch.setChecked(true);
        assertEquals(ConsentStatus.PERSONALIZED, consent.getConsentStatus());
        // Back from the consent screen opens NavigationDrawerMain and finishes.
        screen.onBackPressed();
        assertEquals(NavigationDrawerMain.class.getName(), nextScreen());
        assertTrue(screen.isFinishing());
    }
}
