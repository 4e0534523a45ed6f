/*
 * Wallpaper screen: onCreate builds the image address from the intent's parallel arrays and
 * position, then starts an asynchronous ImageLoader load with ImageLoadListener. The button's
 * SetWallpaperClickListener later calls setWallpaper, which takes the bitmap from imageView.
 * getImageView is a static accessor that takes the activity.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppConstants;
import app.ui.listeners.ImageLoadListener;
import app.ui.listeners.SetWallpaperClickListener;

import com.IdeaDesign.CutePuppyKitten.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;

/**
 * Shows the image chosen in the slide viewer, and sets it as the device wallpaper when its
 * button is pressed.
 */
public class SetAsWallpaperActivity extends AppCompatActivity {
    public ImageView imageView;

    public static ImageView getImageView(SetAsWallpaperActivity a) {
        return a.imageView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_as_wallpaper);
        imageView = (ImageView) findViewById(R.id.wallpaper_image);
        findViewById(R.id.btnSetWallpaper).setOnClickListener(new SetWallpaperClickListener(this));

        Intent i = getIntent();
        String[] imageUrls = i.getStringArrayExtra("WALLPAPER_IMAGE_URL");
        String[] imageCategories = i.getStringArrayExtra("WALLPAPER_IMAGE_CATEGORY");
        // Both arrays must be present and long enough for position; a missing POSITION_ID picks
        // index 0.
        int position = i.getIntExtra("POSITION_ID", 0);

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        // Example: category "dogs" and file "a.jpg" at the position give primaryHost +
        // imagePathPrefix + "dogs/a.jpg".
        ImageLoader.getInstance().loadImage(AppConstants.primaryHost + AppConstants.imagePathPrefix + imageCategories[position]
                + "/" + imageUrls[position], new ImageLoadListener(this));
    }

    public void setWallpaper() {
        try {
            // Works only once the loaded image is in the view as a BitmapDrawable; an IOException
            // from WallpaperManager is only printed, and then no toast appears.
            WallpaperManager.getInstance(this).setBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap());
            Toast.makeText(this, "Wallpaper Set Successfully", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
