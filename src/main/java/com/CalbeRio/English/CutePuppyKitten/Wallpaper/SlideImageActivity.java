/*
 * Shows a swipeable gallery of images whose file names and category folders arrive as two parallel
 * arrays in the launching intent. The toolbar menu acts on the current image: it toggles a
 * favorite row in a SQLite table, shows a help overlay, runs auto-play, saves, shares, zooms or
 * sets the image as wallpaper. Each page's URL is built from the host and path prefix constants,
 * the image's category and its file name, and the pager and the save and share background tasks
 * all use that same URL. Zoom and wallpaper first show a progress dialog and request an
 * interstitial ad, and openZoom and openSetAsWallpaper dismiss that dialog and start the next
 * screen. Save and share pass a storage permission check, then download the image and either
 * insert it into the media store or write a JPEG file, as a constant flag chooses. An
 * accelerometer listener, registered between onResume and onPause, moves the pager when the device
 * is shaken hard.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.ads.AppConstants;
import app.database.FavoriteDbHelper;
import app.database.FavoriteDbHelper.FavoriteDbManager;
import app.ui.listeners.AutoPlayRunnable;
import app.ui.listeners.FavoriteItem;
import app.ui.listeners.ImageLoadingListener;
import app.ui.listeners.SlideImageCallback;
import app.ui.listeners.SlidePageChangeListener;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import com.IdeaDesign.CutePuppyKitten.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class SlideImageActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Set in onCreateOptionsMenu. The favorite icon and visibility methods pick items by position,
     * so they need the menu to be inflated first.
     */
    public Menu menu;
    public Toolbar toolbar;
    public AdManager adManager;
    public ViewPager viewPager;
    public FrameLayout helpContainer;
    public CoordinatorLayout coordinatorLayout;
    public ProgressDialog progressDialog;
    public SensorManager sensorManager;
    public FavoriteDbHelper favoriteDbHelper;
    public FavoriteDbManager favoriteDbManager;
    public DisplayImageOptions displayOptions;
    public Runnable autoPlayRunnable;
    public Handler handler;
    /**
     * Flips on every accepted shake. When false, a shake advances one page; when true, it selects
     * the current page again.
     */
    public boolean shakeToggle = false;
    /**
     * True while an auto-play runnable is scheduled. The play menu item reads it to decide whether
     * to start or stop.
     */
    public boolean autoPlaying = false;
    public boolean helpVisible = false;
    /**
     * Parallel to imageCategories: index i in both arrays describes page i, so both must be at
     * least as long as the page count.
     */
    public String[] imageUrls;
    public String[] imageCategories;
    public String imageCatName;
    public String imageUrl;
    /**
     * Holds "save" or "share" across the asynchronous permission request, so
     * onRequestPermissionsResult can run the same action later.
     */
    public String pendingAction;
    /**
     * Index of the last page, imageUrls.length - 1. Auto-play refuses to start while the pager
     * shows it.
     */
    public int lastIndex;
    public int position;
    /**
     * Time in milliseconds of the last accepted shake. Shakes that come within 200 ms of it are
     * ignored.
     */
    public long lastShakeTime;
    /**
     * Set to "wallpaper" or "zoom" just before the interstitial ad is requested.
     */
    public String pendingMode = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_slider);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.bgLayout);

        // This manager receives a callback that wraps the activity. The second manager, created
        // below, is used only to load banners.
        adManager = new AdManager(this, new SlideImageCallback(this));
        AdManager bannerAdManager = new AdManager(this);
        String nativeAdId = AppConstants.nativeAdUnitId;
        // A missing or empty native ad unit id sets the banner source to 0 before the banners are
        // loaded.
        if (nativeAdId == null || nativeAdId.isEmpty()) {
            AppConstants.bannerSource = 0;
        }
        bannerAdManager.loadBannerAds((LinearLayout) findViewById(R.id.adView), (FrameLayout) findViewById(R.id.fl_adplaceholder));

        // The helper does the direct favorite reads and writes. The shared manager is opened here,
        // closed in onPause and reopened in onResume.
        favoriteDbHelper = new FavoriteDbHelper(this);
        favoriteDbManager = FavoriteDbManager.INSTANCE;
        favoriteDbManager.open(getApplicationContext());

        // Empty or failed URIs show the launcher icon. The view is reset before each load, images
        // are cached on disk, scaled exactly, decoded as RGB_565 (2 bytes per pixel) with EXIF
        // orientation applied, and faded in over 300 ms.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(R.mipmap.ic_launcher);
        builder.showImageOnFail(R.mipmap.ic_launcher);
        builder.resetViewBeforeLoading(true);
        builder.cacheOnDisk(true);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.considerExifParams(true);
        builder.displayer(new FadeInBitmapDisplayer(300));
        displayOptions = builder.build();
        // The singleton loader must be initialised before the adapter below asks it for images.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));

        setTitle(AppConstants.imageScreenTitle);

        Intent intent = getIntent();
        // Position defaults to 0. The image array must be present, because its length is read
        // right away; for example, 10 URLs give a lastIndex of 9.
        position = intent.getIntExtra("POSITION_ID", 0);
        imageUrls = intent.getStringArrayExtra("IMAGE_ARRAY");
        imageCategories = intent.getStringArrayExtra("IMAGE_CATNAME");
        intent.getStringArrayExtra("ITEMID");
        lastIndex = imageUrls.length - 1;
        viewPager = (ViewPager) findViewById(R.id.image_slider);
        handler = new Handler();
        // The adapter is set before setCurrentItem, so the requested page index exists when the
        // pager moves to it.
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(imagePagerAdapter);
        viewPager.setCurrentItem(position);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Starting the clock now means any shake within the first 200 ms is ignored.
        lastShakeTime = System.currentTimeMillis();
        viewPager.setOnPageChangeListener(new SlidePageChangeListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_menu, menu);
        this.menu = menu;
        // this.menu is assigned first because updateFavoriteIcon reads it.
        updateFavoriteIcon();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_fav:
                // Reads the current page on every tap. With no matching row the image is added; if
                // the first row's path equals the URL, it is removed; any other result leaves
                // things unchanged.
                position = viewPager.getCurrentItem();
                imageUrl = imageUrls[position];
                List<FavoriteItem> list = favoriteDbHelper.getFavoritesByUrl(imageUrl);
                if (list.size() == 0) {
                    addFavorite(position);
                } else if (list.get(0).path.equals(imageUrl)) {
                    removeFavorite(position);
                }
                return true;
            case R.id.menu_help:
                // Toggles the help overlay by inflating fragment_help into fl_help, or by removing
                // every child of that container.
                if (!helpVisible) {
                    helpContainer = (FrameLayout) findViewById(R.id.fl_help);
                    LinearLayout helpView = (LinearLayout) ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.fragment_help, null);
                    helpContainer.addView(helpView);
                    helpVisible = true;
                } else {
                    helpContainer.removeAllViews();
                    helpVisible = false;
                }
                return true;
            case R.id.menu_play:
                // Stopping removes the pending runnable, restores the play icon and shows every
                // item again. Starting is refused on the last page; otherwise it schedules the
                // runnable, shows the stop icon and hides items 2 to 5.
                if (autoPlaying) {
                    handler.removeCallbacks(autoPlayRunnable);
                    item.setIcon(getResources().getDrawable(R.drawable.ic_play));
                    autoPlaying = false;
                    showAllMenuItems();
                } else if (viewPager.getCurrentItem() == lastIndex) {
                    adManager.showSnackbar(coordinatorLayout, "Currently Last Image!! Not Start Auto Play");
                } else {
                    startAutoPlay();
                    item.setIcon(getResources().getDrawable(R.drawable.ic_stop));
                    autoPlaying = true;
                    hideSomeMenuItems();
                }
                return true;
            case R.id.menu_save:
                // The chosen action is stored first, because the permission check may finish later
                // in onRequestPermissionsResult and not right away.
                pendingAction = "save";
                checkStoragePermission();
                return true;
            case R.id.menu_setaswallaper:
                // Shows a dialog that can't be cancelled, then requests the interstitial with true
                // as the third argument. The zoom branch passes AppConstants.imageAdsCounted there
                // instead.
                pendingMode = "wallpaper";
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please Wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                adManager.showInterstitialAd(0, "wallpaper", true);
                return true;
            case R.id.menu_share:
                pendingAction = "share";
                checkStoragePermission();
                return true;
            case R.id.menu_zoom:
                pendingMode = "zoom";
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please Wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                adManager.showInterstitialAd(0, "zoom", AppConstants.imageAdsCounted);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the manager if it is null or was closed by onPause, so favorite lookups work
        // again once the screen returns.
        FavoriteDbManager dbManager = favoriteDbManager;
        if (dbManager == null) {
            favoriteDbManager = FavoriteDbManager.INSTANCE;
            favoriteDbManager.open(getApplicationContext());
        } else if (dbManager.closed) {
            dbManager.open(getApplicationContext());
        }
        SensorManager sensors = sensorManager;
        // Registering here and unregistering in onPause limits shake handling to the foreground.
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        FavoriteDbManager dbManager = favoriteDbManager;
        // Closes the manager only if it is still open.
        if (!dbManager.closed) {
            dbManager.close();
        }
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending auto-play run, so it won't fire after the activity is gone.
        handler.removeCallbacks(autoPlayRunnable);
        sensorManager.unregisterListener(this);
        FavoriteDbManager dbManager = favoriteDbManager;
        // Closes the manager without checking its closed flag.
        if (dbManager != null) {
            dbManager.close();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] values = sensorEvent.values;
            // Example: a device lying flat reads about (0, 0, 9.81), a ratio of 1.0. A reading of
            // (10, 0, 9.81) gives (100 + 96.2) / 96.2 ≈ 2.04, which passes the 2.0 threshold, so
            // the total acceleration must reach about 1.41 g.
            float f = values[0];
            float f2 = values[1];
            float f3 = values[2];
            long currentTimeMillis = System.currentTimeMillis();
            // squared acceleration divided by the squared standard gravity
            if (((f3 * f3) + ((f2 * f2) + (f * f))) / (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH) >= 2.0f) {
                long elapsed = currentTimeMillis - lastShakeTime;
                // A 200 ms debounce. Only a shake that is accepted moves lastShakeTime forward.
                if (elapsed >= 200) {
                    lastShakeTime = currentTimeMillis;
                    // Shakes alternate. Starting on page 3, the first accepted shake moves to page
                    // 4, the next stays on 4 and the one after moves to 5.
                    if (shakeToggle) {
                        position = viewPager.getCurrentItem();
                        viewPager.setCurrentItem(position);
                    } else {
                        position = viewPager.getCurrentItem();
                        position++;
                        if (position == lastIndex) {
                            position = lastIndex;
                        }
                        viewPager.setCurrentItem(position);
                    }
                    shakeToggle = !shakeToggle;
                }
            }
        }
    }

    /**
     * Posts one run 6 seconds from now. The runnable is kept in a field so the stop button and
     * onDestroy can remove it.
     */
    public void startAutoPlay() {
        autoPlayRunnable = new AutoPlayRunnable(this);
        handler.postDelayed(autoPlayRunnable, 6000);
    }

    /**
     * Expects item 0 to be the favorite item. It shows the outline icon when no row matches and
     * the hover icon when the first row's path equals the URL; otherwise the icon is left as it
     * is.
     */
    public void updateFavoriteIcon() {
        int currentItem = viewPager.getCurrentItem();
        String str = imageUrls[currentItem];
        List<FavoriteItem> list = favoriteDbHelper.getFavoritesByUrl(str);
        if (list.size() == 0) {
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_outline));
        } else if (list.get(0).path.equals(str)) {
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_hover));
        }
    }

    /**
     * Expects progressDialog to have been created by the zoom menu branch. It passes both full
     * arrays and the current index, so the next screen can page through the same set.
     */
    public void openZoom() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        position = viewPager.getCurrentItem();
        Intent intent = new Intent(getApplicationContext(), PinchZoom.class);
        intent.putExtra("ZOOM_IMAGE_URL", imageUrls);
        intent.putExtra("ZOOM_IMAGE_CATEGORY", imageCategories);
        intent.putExtra("POSITION_ID", position);
        startActivity(intent);
    }

    public void openSetAsWallpaper() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        position = viewPager.getCurrentItem();
        Intent intent = new Intent(getApplicationContext(), SetAsWallpaperActivity.class);
        intent.putExtra("WALLPAPER_IMAGE_URL", imageUrls);
        intent.putExtra("WALLPAPER_IMAGE_CATEGORY", imageCategories);
        intent.putExtra("POSITION_ID", position);
        startActivity(intent);
    }

    /**
     * Builds pages on demand from the parallel arrays. The page count comes only from imageUrls,
     * so imageCategories must be at least as long.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public LayoutInflater inflater = getLayoutInflater();
        public SlideImageActivity activity = SlideImageActivity.this;

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view.equals(obj);
        }

        /**
         * The object the pager passes back is the page view that instantiateItem returned, so it
         * can be removed directly.
         */
        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            ((ViewPager) viewGroup).removeView((View) obj);
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            // The page view is its own key, as isViewFromObject expects.
            View page = inflater.inflate(R.layout.image_slider_item, viewGroup, false);
            ProgressBar progressBar = (ProgressBar) page.findViewById(R.id.loading);
            // For example, category "dogs" with name "1.jpg" loads primaryHost + imagePathPrefix +
            // "dogs/1.jpg". The listener receives the page's progress bar.
            ImageLoader.getInstance().displayImage(AppConstants.primaryHost + AppConstants.imagePathPrefix + imageCategories[i] + "/" + imageUrls[i],
                    (ImageView) page.findViewById(R.id.image), displayOptions, new ImageLoadingListener(this, progressBar));
            // The page is added here because it was inflated with attachToRoot false.
            viewGroup.addView(page);
            return page;
        }
    }

    /**
     * Assumes photo_menu has at least six items, in a fixed order. This restores them all after
     * auto-play stops.
     */
    public void showAllMenuItems() {
        menu.getItem(0).setVisible(true);
        menu.getItem(1).setVisible(true);
        menu.getItem(2).setVisible(true);
        menu.getItem(3).setVisible(true);
        menu.getItem(4).setVisible(true);
        menu.getItem(5).setVisible(true);
    }

    /**
     * Leaves the first two items visible while auto-play runs.
     */
    public void hideSomeMenuItems() {
        menu.getItem(2).setVisible(false);
        menu.getItem(3).setVisible(false);
        menu.getItem(4).setVisible(false);
        menu.getItem(5).setVisible(false);
    }

    public void checkStoragePermission() {
        // Before API 23 there are no runtime requests, so the action runs directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 102 must match the check in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            } else {
                performAction(pendingAction);
            }
        } else {
            performAction(pendingAction);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 102) {
            // An empty result array, which comes from an interrupted request, is treated like a
            // denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                adManager.showSnackbar(coordinatorLayout, getResources().getString(R.string.no_permission));
            } else {
                performAction(pendingAction);
            }
        }
    }

    public final void performAction(String action) {
        // Rebuilds the same URL the adapter loads, using the page that is current when the action
        // runs and not the one when it was chosen.
        position = viewPager.getCurrentItem();
        String imageLink = AppConstants.primaryHost + AppConstants.imagePathPrefix + imageCategories[position] + "/" + imageUrls[position];
        // Any other action does nothing.
        switch (action) {
            case "save":
                new SaveImageTask(this).execute(new String[]{imageLink});
                break;
            case "share":
                new ShareImageTask(this).execute(new String[]{imageLink});
                break;
        }
    }

    public void addFavorite(int index) {
        imageCatName = imageCategories[index];
        imageUrl = imageUrls[index];
        SQLiteOpenHelper dbHelper = favoriteDbHelper;
        String str = imageCatName;
        String url = imageUrl;
        // Inserts the category and file name as one row and closes the database. No duplicate
        // check is done here; the menu path calls this only when no row exists.
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("imagecatname", str);
        contentValues.put("imageurl", url);
        writableDatabase.insert("Favorite", null, contentValues);
        writableDatabase.close();
        adManager.showSnackbar(coordinatorLayout, "Added to Favorite");
        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_hover));
    }

    public void removeFavorite(int index) {
        imageUrl = imageUrls[index];
        SQLiteOpenHelper dbHelper = favoriteDbHelper;
        String str = imageUrl;
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        // Deletes every row whose imageurl equals the file name, so duplicate rows are removed
        // too.
        writableDatabase.delete("Favorite", "imageurl = ?", new String[]{String.valueOf(str)});
        writableDatabase.close();
        adManager.showSnackbar(coordinatorLayout, "Removed from Favorite");
        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_outline));
    }

    /**
     * Returns true only when the media store row for the URI names a file that exists on disk. A
     * success snackbar is shown only for "save", because for a share the chooser follows instead.
     */
    private boolean checkImageExists(Uri imageUri, String action) {
        ContentResolver contentResolver = getContentResolver();
        String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA};
        // Reads the file path recorded for the inserted image. A null URI, a null cursor or an empty
        // result leaves imageExists false.
        Cursor cursor = imageUri == null ? null : contentResolver.query(Uri.parse(imageUri.toString()), projection, null, null, null);
        boolean imageExists = false;

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String filePath = cursor.getString(0);
                File file = new File(filePath);

                if (file.exists()) {
                    if (action.equals("save")) {
                        adManager.showSnackbar(coordinatorLayout, "Image Save Successfully!");
                    }
                    imageExists = true;
                } else {
                    switch (action) {
                        case "save":
                            adManager.showSnackbar(coordinatorLayout, "ERRS1: Image can not save!!");
                            break;
                        case "share":
                            adManager.showSnackbar(coordinatorLayout, "ERRS2: Can't share no image found!!");
                            break;
                    }
                }
            }
            cursor.close();
        }

        return imageExists;
    }

    /**
     * Raw AsyncTask whose params hold a single URL. Its own progressDialog field hides the
     * activity's field of the same name.
     */
    public class SaveImageTask extends AsyncTask {
        public Context context;
        public ProgressDialog progressDialog;
        public Uri imageUri;

        public SaveImageTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading Image ...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] params) {
            String str = ((String[]) params)[0];
            // The media store branch keeps the URI in a field and returns null, so onPostExecute
            // checks that URI and not the result.
            if (AppConstants.useMediaStore) {
                imageUri = saveImageToMediaStore(str);
                return null;
            }
            return saveImageFile(str);
        }

        @Override
        public void onPostExecute(Object result) {
            if (AppConstants.useMediaStore) {
                checkImageExists(imageUri, "save");
            } else if (result == null) {
                adManager.showSnackbar(coordinatorLayout, "ERRS1: Image can not save!!");
            } else {
                adManager.showSnackbar(coordinatorLayout, "Image Saved Succesfully to " + AppConstants.galleryPath);
            }
            // Dismissed after the outcome message, on the UI thread.
            progressDialog.dismiss();
        }
    }

    /**
     * Opens a network connection on the calling thread, so it must run off the main thread, as
     * doInBackground does.
     */
    public final Uri saveImageToMediaStore(String urlString) {
        Bitmap bitmap = null;
        URL url = null;
        try {
            url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream in = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
            conn.disconnect();

        } catch (IOException e) {
            e.printStackTrace();
        }

        String path = url.getPath();
        // Takes the last path segment as the file name: "/img/dogs/1.jpg" gives "1.jpg". That name
        // becomes the media store title.
        String filename = path.substring(path.lastIndexOf('/') + 1);

        // Save file to MediaStore. A failed download leaves no image to insert, and the URI is null.
        String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, filename, "");
        return savedUri == null ? null : Uri.parse(savedUri);
    }

    /**
     * Downloads and decodes the image, then writes it as a JPEG at quality 75 into galleryPath
     * under the external storage root. It returns null when nothing could be decoded.
     */
    public final File saveImageFile(final String urlString) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream in = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed download writes no file.
        if (bitmap == null) {
            return null;
        }

        File file = null;
        try {
            // The URL is parsed again because the first parse was scoped to the download's try
            // block.
            URL url = new URL(urlString);
            String path = url.getPath();
            String filename = path.substring(path.lastIndexOf('/') + 1);

            //create a new directory in SD card
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + AppConstants.galleryPath);
            // mkdirs creates any missing parent folders and does nothing if the folder already
            // exists.
            dir.mkdirs();
            file = new File(dir, filename);
            FileOutputStream fOut = new FileOutputStream(file);

            //save the bitmap to SD card
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Asks the media scanner to index the new file, so gallery apps list it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }

    /**
     * Downloads the image the same way as SaveImageTask, then opens a share chooser instead of
     * reporting a save.
     */
    public class ShareImageTask extends AsyncTask {
        public Context context;
        public ProgressDialog progressDialog;
        public Uri imageUri;
        public File imageFile;

        public ShareImageTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait ...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] params) {
            String str = ((String[]) params)[0];
            if (AppConstants.useMediaStore) {
                imageUri = saveImageToMediaStore(str);
                return null;
            }
            imageFile = saveImageFile(str);
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            Intent intent;
            if (AppConstants.useMediaStore) {
                // Shares only when the inserted image's file exists, granting the receiving app
                // read access to the content URI.
                boolean imageExists = checkImageExists(imageUri, "share");
                if (imageExists) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/jpeg");
                    // EXTRA_STREAM is attached only when some activity can handle the intent, but
                    // the chooser is started either way.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    }
                    startActivity(Intent.createChooser(intent, "Share Image"));
                }
            } else if (imageFile == null) {
                adManager.showSnackbar(coordinatorLayout, "ERRS2: Can't share no image found!!");
            } else {
                intent = new Intent(Intent.ACTION_SEND);
                // Compares AppConstants.countA against API 24 (N). Below it, a plain file URI is
                // shared; otherwise a FileProvider content URI is used, whose authority must match
                // a provider declared with that same name.
                if (AppConstants.countA < Build.VERSION_CODES.N) {
                    intent.setType("image/jpeg");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + imageFile.getAbsolutePath()));
                } else {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.IdeaDesign.CutePuppyKitten.provider", imageFile);
                    intent.setDataAndType(contentUri, "image/jpeg");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    }
                }
                startActivity(Intent.createChooser(intent, "Share Image"));
            }
            // Dismissed after the chooser is started or the error is shown.
            progressDialog.dismiss();
        }
    }
}
