/*
 * Main menu screen with gallery, rate, share and privacy buttons, a banner ad, and an exit
 * confirmation on back. setupViews builds the whole screen and is called from onCreate and again
 * on each configuration change, and onCreate then hands off to LaunchHelper.onMainCreated. Gallery
 * and privacy clicks go through showInterstitialAd on the callback-backed adHelper, each with its
 * own tag. Rate opens the store, and share sends a text chooser. startDrawerActivity and
 * startPrivacyActivity open the next screens and leave this one on the back stack.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppConstants;
import app.ads.AdManager;
import app.launch.LaunchHelper;
import app.ui.listeners.AdManagerCallback;
import app.ui.listeners.DialogCancelClickListener;
import app.ui.listeners.DialogCancelListener;
import app.ui.listeners.ExitClickListener;
import app.ui.listeners.ExitDialogClickListener;
import app.ui.listeners.OpenUrlClickListener;

import com.IdeaDesign.CutePuppyKitten.R;

public class Activity_Main extends AppCompatActivity implements
    View.OnClickListener {

  /**
   * Built with AdManagerCallback in setupViews and used for the interstitials in onClick, and each
   * setupViews call replaces it.
   */
  public AdManager adHelper;

  public Button shareButton;
  public Button galleryButton;
  public Button rateButton;
  public Button privacyButton;

  @Override
  public void onBackPressed() {
    // plainExitDialog selects a plain yes/no AlertDialog. Otherwise a custom dialog is shown that
    // may also contain a promo box.
    if (AppConstants.plainExitDialog) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this,
          AlertDialog.THEME_HOLO_DARK);
      // With cancel disabled, neither back nor an outside tap closes the dialog, so only Yes or No
      // does.
      builder.setCancelable(false);
      builder.setIcon(R.mipmap.ic_launcher);
      builder.setTitle(R.string.app_name);
      builder.setMessage(getString(R.string.confirm_exit));
      builder.setPositiveButton(getString(R.string.yes), new ExitDialogClickListener(
          this));
      builder.setNegativeButton(getString(R.string.no), new DialogCancelListener(
          this));
      AlertDialog alert = builder.create();
      alert.show();
    } else {
      final Dialog dialog = new Dialog(this);
      dialog.setContentView(R.layout.custom_exit_dialog);

      // The Yes and No buttons come from custom_exit_dialog, and DialogCancelClickListener also
      // receives this dialog instance.
      Button buttonYes = (Button) dialog.findViewById(R.id.button_yes);
      Button buttonNo = (Button) dialog.findViewById(R.id.button_no);
      buttonYes.setOnClickListener(new ExitClickListener(this));
      buttonNo.setOnClickListener(new DialogCancelClickListener(this, dialog));

      RelativeLayout adsBox = (RelativeLayout) dialog.findViewById(R.id.dialog_ads);
      // The promo box appears only for non-purchasers when a market is available and both
      // promoTitle and promoUrl are non-null. In every other case the box is hidden.
      if (!AppConstants.isPurchased && AppConstants.exitPromoEnabled
          && (null != AppConstants.promoTitle)
          && (null != AppConstants.promoUrl)) {
        TextView adsTitle = (TextView) dialog.findViewById(R.id.text_ads_title);
        TextView adsBody = (TextView) dialog.findViewById(R.id.text_ads_body);
        LinearLayout adsButton = (LinearLayout) dialog.findViewById(R.id.ads_box);

        adsTitle.setText(AppConstants.promoTitle);
        adsBody.setText(AppConstants.promoBody);

        adsButton.setOnClickListener(new OpenUrlClickListener(this));
      } else {
        adsBox.setVisibility(View.GONE);
      }
      dialog.show();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Initiate Views
    setupViews();
    // Runs once per creation, after setupViews has set the layout; a configuration change rebuilds
    // the views but does not call this again.
    LaunchHelper.onMainCreated(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The activity is kept rather than recreated, so this resets the layout, both ad managers, the
    // banner, and every button field and listener.
    setupViews();
  }

  public final void setupViews() {
    setContentView(R.layout.activity_main);

    // Init Ad Manager
    adHelper = new AdManager(this, new AdManagerCallback(this));

    // This local AdManager shadows the field and only loads the banner, so interstitials keep
    // going through the callback-backed field.
    AdManager adHelper = new AdManager(this);
    if ((AppConstants.nativeAdUnitId == null)
        || AppConstants.nativeAdUnitId.isEmpty()) {
      AppConstants.bannerSource = 0;
    }
    LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
    FrameLayout adplaceholder = findViewById(R.id.fl_adplaceholder);
    adHelper.loadBannerAds(adLayout, adplaceholder);

    // Init Buttons
    galleryButton = (Button) findViewById(R.id.button_gallery);
    rateButton = (Button) findViewById(R.id.button_rateapp);
    privacyButton = (Button) findViewById(R.id.button_privacy);
    shareButton = (Button) findViewById(R.id.button_share);

    // Button Listeners
    galleryButton.setOnClickListener(this);
    rateButton.setOnClickListener(this);
    privacyButton.setOnClickListener(this);
    shareButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Any other id falls to default and does nothing.
    switch (v.getId()) {
      case R.id.button_gallery:
        // Gallery passes splashGalleryAdsCounted as the last argument, while privacy always passes true.
        adHelper.showInterstitialAd(0, "gallery", AppConstants.splashGalleryAdsCounted);
        break;
      case R.id.button_rateapp:
        // storeAppUrl is tried first, and storeWebUrl is used only when no app handles it. An exception
        // from the second attempt is not caught here.
        try {
          startActivity(new Intent(
              Intent.ACTION_VIEW, Uri.parse(AppConstants.storeAppUrl)));
        } catch (ActivityNotFoundException anf) {
          startActivity(new Intent(
              Intent.ACTION_VIEW, Uri.parse(AppConstants.storeWebUrl)));
        }
        break;
      case R.id.button_share:
        Intent shareIntent = new Intent(
            Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own document in
        // recents.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // The text has three lines: the share_app string, then the app name in quotes, then
        // storeWebUrl.
        String shareBodyText = getResources().getString(R.string.share_app)
            + "\n\"" + getResources().getString(R.string.app_name) + "\"\n"
            + AppConstants.storeWebUrl;

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        startActivity(Intent.createChooser(
            shareIntent, "Share link!"));
        break;
      case R.id.button_privacy:
        adHelper.showInterstitialAd(0, "privacy", true);
        break;
      default:
        break;
    }
  }

  public final void startDrawerActivity() {
    // The application context only supplies the package for the intent; it is started from this
    // activity, which stays open beneath the drawer screen.
    Intent i = new Intent(getApplicationContext(),
        NavigationDrawerMain.class);
    startActivity(i);
  }

  public final void startPrivacyActivity() {
    // Opens ActivityPrivacy on top of this screen without finishing it.
    Intent i = new Intent(Activity_Main.this,
        ActivityPrivacy.class);
    startActivity(i);
  }

}
