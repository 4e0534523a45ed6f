/*
 * Shows one remote image in a zoomable view, with a native ad on the same screen. onCreate reads a
 * file-name array, a category array and an index from the launching intent. It joins two shared
 * host and path constants with the chosen category and file name, and hands the result to the
 * Universal Image Loader singleton. The close button gets a listener that is given this activity,
 * and the action bar home item is routed to back navigation.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.PinchZoomCloseListener;
import app.ads.AdManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.ads.AppConstants;

import com.IdeaDesign.CutePuppyKitten.R;

public class PinchZoom extends AppCompatActivity {


    public int position;
    public String imageUrls[];
    public String[] imageCategories;
    public DisplayImageOptions displayOptions;
    public Button closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinch_zoom);

        AdManager adManager = new AdManager(this);
        // A missing or empty native ad unit id sets bannerSource to 0 before loadNativeAd runs, so
        // that call sees the changed value.
        if (AppConstants.nativeAdUnitId == null || AppConstants.nativeAdUnitId.isEmpty()) {
            AppConstants.bannerSource = 0;
        }
        adManager.loadNativeAd((FrameLayout) findViewById(R.id.fl_adplaceholder), (LinearLayout) findViewById(R.id.adView));

        ZoomableImageView imageView = (ZoomableImageView) findViewById(R.id.IMAGEID);
        closeButton = (Button) findViewById(R.id.btnClose);

        Intent i = getIntent();
        imageUrls = i.getStringArrayExtra("ZOOM_IMAGE_URL");
        imageCategories = i.getStringArrayExtra("ZOOM_IMAGE_CATEGORY");
        // With no POSITION_ID extra the first entry, index 0, is shown.
        position = i.getIntExtra("POSITION_ID", 0);


        // The loader must be initialized before displayImage, which refuses to run on an
        // uninitialized singleton.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        // Both arrays must be non-null and hold an entry at position, or this throws. Category
        // "dogs" with "a.jpg" gives primaryHost + imagePathPrefix + "dogs/a.jpg".
        ImageLoader.getInstance().displayImage(
                AppConstants.primaryHost + AppConstants.imagePathPrefix + imageCategories[position] +
                        "/" + imageUrls[position], imageView, displayOptions,
                new SimpleImageLoadingListener());

        closeButton.setOnClickListener(new PinchZoomCloseListener(this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button acts as a back press and returns true to mark the item handled;
            // every other item goes to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
