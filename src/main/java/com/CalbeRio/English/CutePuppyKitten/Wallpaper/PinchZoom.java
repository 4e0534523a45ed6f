package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import b.b.a.n;

import app.ui.listeners.PinchZoomCloseListener;
import app.ads.AdManager;
import c.i.a.b.a.k;
import c.i.a.b.d_2;
import c.i.a.b.e_2;
import c.i.a.b.g;

import app.ads.AppConstants;

import com.IdeaDesign.CutePuppyKitten.R;

/**
 * Full-screen view of one image, chosen by the intent extras, with a native ad and a close button.
 */
public class PinchZoom extends n {


    public int position;
    public String imageUrls[];
    public String[] imageCategories;
    public d_2 displayOptions;
    public Button closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinch_zoom);

        AdManager adManager = new AdManager(this);
        // With no native ad unit id set, the retry count is reset to 0 before the ad load starts.
        if (AppConstants.nativeAdUnitId == null || AppConstants.nativeAdUnitId.isEmpty()) {
            AppConstants.retryAttempts = 0;
        }
        adManager.loadNativeAd((LinearLayout) findViewById(R.id.adView), (FrameLayout) findViewById(R.id.fl_adplaceholder));

        ZoomableImageView imageView = (ZoomableImageView) findViewById(R.id.IMAGEID);
        closeButton = (Button) findViewById(R.id.btnClose);

        Intent i = getIntent();
        imageUrls = i.getStringArrayExtra("ZOOM_IMAGE_URL");
        imageCategories = i.getStringArrayExtra("ZOOM_IMAGE_CATEGORY");
        position = i.getIntExtra("POSITION_ID", 0);


        e_2.b().a(g.a(getApplicationContext()));
        // Both arrays must be non-null and hold an entry at position, or this throws. Category
        // "dogs" with "a.jpg" gives primaryHost + pendingMessage + "dogs/a.jpg".
        e_2.b().a(
                AppConstants.primaryHost + AppConstants.pendingMessage + imageCategories[position] +
                        "/" + imageUrls[position], imageView, displayOptions,
                new k());

        closeButton.setOnClickListener(new PinchZoomCloseListener(this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar home button acts like Back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
