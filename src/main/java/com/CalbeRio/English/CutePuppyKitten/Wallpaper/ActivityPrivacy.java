/*
 * Shows the privacy policy screen: a toolbar whose navigation click goes to
 * PrivacyBackClickListener, a banner loaded through AdManager into the adView layout and its
 * placeholder, and a WebView filled from the bundled privacy.html asset. All setup happens once in
 * onCreate, and the activity keeps no other state.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import app.ui.listeners.PrivacyBackClickListener;

import com.IdeaDesign.CutePuppyKitten.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class ActivityPrivacy extends AppCompatActivity {

  public WebView webView;
  public AdManager adHelper;
  public Toolbar toolbar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy);

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    toolbar.setNavigationOnClickListener(
        new PrivacyBackClickListener(this));

    adHelper = new AdManager(this);
    LinearLayout adLayout = findViewById(R.id.adView);
    FrameLayout adplaceholder = findViewById(R.id.fl_adplaceholder);
    adHelper.loadBannerAds(adLayout, adplaceholder);
    webView = (WebView) findViewById(R.id.webView1);

    try {
      InputStream is = getAssets().open("privacy.html");
      // The buffer is sized by available() and filled by a single read, then decoded by new
      // String(buffer), which uses the platform default charset.
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      // API 24 (N) and later use loadDataWithBaseURL with a null base URL, and older versions use
      // loadData.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        webView.loadDataWithBaseURL(null, new String(buffer),
            "text/html;charset=UTF-8", "UTF-8", null);
      } else {
        webView.loadData(new String(buffer), "text/html;charset=UTF-8", "UTF-8");
      }
    } catch (IOException e) {
      // A failed open or read only prints the stack trace and leaves the WebView blank.
      e.printStackTrace();
    }
  }

}
