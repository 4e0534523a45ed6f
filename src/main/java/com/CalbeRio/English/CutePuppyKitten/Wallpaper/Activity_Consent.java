/*
 * Lets the user switch between personalized and non-personalized ads. onCreate loads a banner,
 * sets up the toolbar, creates a ConsentManager with a ConsentCallback and binds the switch to
 * ConsentSwitchListener2. Only after that does it call requestConsent, so adTypeText and
 * consentSwitch are already assigned by then. updateConsentState copies the current
 * ConsentInformation status onto the switch and its label.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppConstants;
import app.ads.AdManager;
import app.ads.ConsentManager;
import app.ui.listeners.ConsentBackClickListener;
import app.ui.listeners.ConsentCallback;
import app.ui.listeners.ConsentSwitchListener2;

import com.IdeaDesign.CutePuppyKitten.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class Activity_Consent extends AppCompatActivity {

  public AdManager adHelper = new AdManager(this);
  public Toolbar toolbar;
  public ConsentManager consentForm;
  public TextView adTypeText;
  public Switch consentSwitch;

  @Override
  public void onBackPressed() {
    // Back always opens NavigationDrawerMain and finishes this screen, without calling the base
    // back handling.
    Intent i = new Intent(Activity_Consent.this, NavigationDrawerMain.class);
    startActivity(i);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_consent);

    // The banner loads through this local AdManager, and the adHelper field is a separate
    // instance.
    AdManager adHelper = new AdManager(this);
    // With no native ad unit id, bannerSource is forced to 0 before the banner loads.
    if ((AppConstants.nativeAdUnitId == null)
        || AppConstants.nativeAdUnitId.isEmpty()) {
      AppConstants.bannerSource = 0;
    }
    LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
    FrameLayout adplaceholder = findViewById(R.id.fl_adplaceholder);
    adHelper.loadBannerAds(adLayout, adplaceholder);

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    toolbar.setNavigationOnClickListener(new ConsentBackClickListener(this));

    consentForm = new ConsentManager(this, new ConsentCallback(this));

    adTypeText = findViewById(R.id.text_consent_adtype);

    consentSwitch = findViewById(R.id.switch_consent);
    consentSwitch.setOnCheckedChangeListener(new ConsentSwitchListener2(this));

    // Request an update
    consentForm.requestConsent();
  }

  /**
   * Any status other than PERSONALIZED shows the unchecked, non-personalized state, including an
   * unknown one. setChecked notifies ConsentSwitchListener2 whenever the checked state actually
   * changes.
   */
  public final void updateConsentState() {
    if (ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.PERSONALIZED) {
      consentSwitch.setChecked(true);
      adTypeText.setText("Show Personalized Ads");
    } else {
      consentSwitch.setChecked(false);
      adTypeText.setText("Show Non-Personalized Ads");
    }
  }

}
