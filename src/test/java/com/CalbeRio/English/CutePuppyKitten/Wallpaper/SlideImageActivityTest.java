/*
 * Drives the slideshow screen under Robolectric against a local backend that serves three blank
 * PNGs, and checks paging, the favourite toggle, timed auto-play, saving, sharing, and the zoom
 * and wallpaper screens it opens. Before each test the images are written into a temporary folder,
 * a server is started on a free port, and the shared AppConstants host and path prefix are pointed
 * at it. After each test the server is stopped, the image loader singleton is destroyed and the
 * touched constants are reset, because static state would otherwise carry into later tests.
 * Helpers open the activity at a chosen page, pick menu items by id and read menu icon resource
 * ids. Others search the window for text and poll while idling the main looper, because image
 * loads and downloads finish on other threads.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AppConstants;
import app.database.FavoriteDbHelper;
import backend.BackendServer;

import com.IdeaDesign.CutePuppyKitten.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SlideImageActivityTest {
    /**
     * Permission granted up front in the save and share tests, and echoed back as denied in the
     * refusal test.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * The folder root is the server's document root; the dogs folder matches the category every
     * image is opened with, and the wallpapers folder matches the path prefix set below.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private BackendServer server;
    private SlideImageActivity activity;

    @Before
    public void serveImages() throws Exception {
        File dogs = new File(data.getRoot(), "wallpapers/dogs");
        dogs.mkdirs();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            // A 40 x 30 blank RGB image is enough, since the tests only need a decodable PNG with
            // non-zero length.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(dogs, name));
        }
        // Port 0 lets the server bind any free port, which getPort then reports for the host URL.
        server = new BackendServer(data.getRoot(), 0);
        server.start();
        AppConstants.primaryHost = "http://127.0.0.1:" + server.getPort();
        AppConstants.imagePathPrefix = "/wallpapers/";
    }

    @After
    public void reset() {
        server.stop();
        // The loader is a process-wide singleton, so destroying it keeps one test's configuration
        // and cache from reaching the next; the isInited check covers tests that never loaded an
        // image.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        // The host goes back to mainURL, and the ad counters and media-store switch go back to
        // zero and false, so no test depends on the order tests run in.
        AppConstants.primaryHost = AppConstants.mainURL;
        AppConstants.imagePathPrefix = "";
        AppConstants.countA = 0;
        AppConstants.countedAdCalls = 0;
        AppConstants.useMediaStore = false;
    }

    private void open(int position) {
        // The three extras are parallel arrays indexed by page: the file name, its category, and
        // the page to start on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideImageActivity.class)
                .putExtra("IMAGE_ARRAY", new String[]{"a.png", "b.png", "c.png"})
                .putExtra("IMAGE_CATNAME", new String[]{"dogs", "dogs", "dogs"})
                .putExtra("POSITION_ID", position);
        // setup runs create, start and resume, and the idle drains posted main-thread work so the
        // pager and menu exist before any assertion.
        activity = Robolectric.buildActivity(SlideImageActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private void select(int id) {
        // Calls the handler directly with the item from the activity's own menu, then idles so
        // posted UI changes such as messages and icon swaps are applied.
        activity.onOptionsItemSelected(activity.menu.findItem(id));
        shadowOf(getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 seconds, with the looper idled each round so
        // callbacks from background loads are delivered; the assertion after the loop fails the
        // test on timeout.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text matches exactly; it is used to
     * find messages the activity shows inside its own window.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean shows(String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private int icon(int index) {
        // Resource id the item's drawable was created from; in these tests index 0 is the
        // favourite item and index 1 is play or stop.
        return shadowOf(activity.menu.getItem(index).getIcon()).getCreatedFromResId();
    }

    @Test
    public void pagesLoadTheirImagesAndTheFavouriteIconFollowsThePage() throws Exception {
        FavoriteDbHelper db = new FavoriteDbHelper(RuntimeEnvironment.getApplication());
        // b.png is stored as a favourite before the screen opens, so the icon must come from
        // existing rows: page 0 shows the outline, page 1 the filled heart, and page 2 the outline
        // again.
        db.getWritableDatabase().execSQL("INSERT INTO Favorite(imagecatname, imageurl) VALUES (?, ?)", new Object[]{"dogs", "b.png"});
        open(0);
        // Waits until the first page's image has a drawable and is visible and its loading view is
        // gone.
        await(() -> {
            ViewGroup page = (ViewGroup) activity.viewPager.getChildAt(0);
            return page != null && ((ImageView) page.findViewById(R.id.image)).getDrawable() != null
                    && page.findViewById(R.id.image).getVisibility() == View.VISIBLE
                    && page.findViewById(R.id.loading).getVisibility() == View.GONE;
        });
        assertEquals(R.drawable.ic_fav_outline, icon(0));

        // Moving to b.png switches the icon to the filled state and moving on restores the
        // outline, so the icon is recomputed on every page change.
        activity.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.ic_fav_hover, icon(0));
        activity.viewPager.setCurrentItem(2);
        assertEquals(R.drawable.ic_fav_outline, icon(0));
    }

    @Test
    public void favouriteIsAddedThenRemoved() {
        FavoriteDbHelper db = new FavoriteDbHelper(RuntimeEnvironment.getApplication());
        // Starts on b.png; the first selection stores a row whose title is the category "dogs",
        // and the second selection deletes it again.
        open(1);
        select(R.id.menu_fav);
        assertEquals("dogs", db.getFavoritesByUrl("b.png").get(0).title);
        assertEquals(R.drawable.ic_fav_hover, icon(0));
        assertTrue(shows("Added to Favorite"));

        select(R.id.menu_fav);
        assertTrue(db.getFavoritesByUrl("b.png").isEmpty());
        assertEquals(R.drawable.ic_fav_outline, icon(0));
        assertTrue(shows("Removed from Favorite"));
    }

    @Test
    public void autoPlayRunsToTheLastImageAndIsRefusedThere() {
        open(0);
        // Starting auto-play swaps the play icon for stop and hides menu items 2 and 5 while it
        // runs.
        select(R.id.menu_play);
        assertTrue(activity.autoPlaying);
        assertEquals(R.drawable.ic_stop, icon(1));
        assertFalse(activity.menu.getItem(2).isVisible());
        assertFalse(activity.menu.getItem(5).isVisible());

        // Each 6-second idle advances one page, so pages 0 to 2 take two steps; the third interval
        // finds the last page, stops, reports it, and restores the icons and hidden items.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, activity.viewPager.getCurrentItem());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertTrue(activity.autoPlaying);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertFalse(activity.autoPlaying);
        assertTrue(shows("Last Image Auto Play Stoped"));
        assertEquals(R.drawable.ic_play, icon(1));
        assertEquals(R.drawable.ic_fav_outline, icon(0));
        assertTrue(activity.menu.getItem(2).isVisible());
        assertTrue(activity.menu.getItem(5).isVisible());

        // Starting again on the last page is refused with a message, and the flag stays false.
        select(R.id.menu_play);
        assertFalse(activity.autoPlaying);
        assertTrue(shows("Currently Last Image!! Not Start Auto Play"));
    }

    @Test
    public void saveAsksForThePermissionAndReportsItsRefusal() {
        open(0);
        select(R.id.menu_save);
        // 102 is the request code the test expects for the storage permission; answering it with
        // -1, PERMISSION_DENIED, must produce the no_permission message.
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(102, new String[]{WRITE}, new int[]{-1});
        shadowOf(getMainLooper()).idle();
        assertTrue(shows(activity.getString(R.string.no_permission)));
    }

    @Test
    public void servedImageIsSavedAndSharedThroughTheFileProvider() throws Exception {
        // With the permission already granted, save goes straight to downloading a.png into the
        // gallery path under external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        open(0);
        File saved = new File(Environment.getExternalStorageDirectory(), AppConstants.galleryPath + "/a.png");
        select(R.id.menu_save);
        await(() -> shows("Image Saved Succesfully to " + AppConstants.galleryPath));
        assertTrue(saved.length() > 0);

        saved.delete();
        AppConstants.countA = 35;
        // Sharing page 1 downloads b.png into the gallery folder and starts a chooser whose
        // wrapped intent carries a content URI under the provider authority that ends in that
        // file's path.
        activity.viewPager.setCurrentItem(1);
        select(R.id.menu_share);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("com.IdeaDesign.CutePuppyKitten.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(AppConstants.galleryPath + "/b.png"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), AppConstants.galleryPath + "/b.png").length() > 0);
    }

    @Test
    public void aFailedDownloadIsReportedAndNeitherSavedNorShared() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // Removing a.png from the server makes its download fail, so save reports ERRS1 and writes
        // nothing, and share reports ERRS2 and starts no activity.
        new File(data.getRoot(), "wallpapers/dogs/a.png").delete();
        open(0);
        select(R.id.menu_save);
        await(() -> shows("ERRS1: Image can not save!!"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), AppConstants.galleryPath + "/a.png").exists());
        select(R.id.menu_share);
        await(() -> shows("ERRS2: Can't share no image found!!"));
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // the media store path ends with its dialog closed
        AppConstants.useMediaStore = true;
        select(R.id.menu_save);
        // Captures the progress dialog that the media-store save opens, then waits for it to be
        // dismissed after the failed download.
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
    }

    @Test
    public void zoomAndWallpaperScreensOpenAfterTheFailedAdAndWork() throws Exception {
        // Opens on c.png; zoom starts PinchZoom with the same position and leaves no progress
        // dialog showing.
        open(2);
        select(R.id.menu_zoom);
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinchZoom.class.getName(), zoom.getComponent().getClassName());
        assertEquals(2, zoom.getIntExtra("POSITION_ID", -1));
        assertFalse(activity.progressDialog.isShowing());

        // Puts the ad call counter one short of interstitialInterval so this selection lands on
        // the interval; the wallpaper screen must still start afterwards.
        AppConstants.countedAdCalls = AppConstants.interstitialInterval - 1;
        select(R.id.menu_setaswallaper);
        Intent wallpaper = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetAsWallpaperActivity.class.getName(), wallpaper.getComponent().getClassName());
        // The whole file array is passed on, so index 2 holds c.png.
        assertEquals("c.png", wallpaper.getStringArrayExtra("WALLPAPER_IMAGE_URL")[2]);

        // The two captured intents are replayed to build the target screens: PinchZoom must load
        // its image and finish on close, and the wallpaper screen must hand a bitmap to the system
        // wallpaper.
        PinchZoom pinchZoom = Robolectric.buildActivity(PinchZoom.class, zoom).setup().get();
        ImageView zoomImage = pinchZoom.findViewById(R.id.IMAGEID);
        await(() -> zoomImage.getDrawable() != null);
        pinchZoom.closeButton.performClick();
        assertTrue(pinchZoom.isFinishing());

        SetAsWallpaperActivity setter = Robolectric.buildActivity(SetAsWallpaperActivity.class, wallpaper).setup().get();
        await(() -> SetAsWallpaperActivity.getImageView(setter).getDrawable() != null);
        setter.findViewById(R.id.btnSetWallpaper).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(setter);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
