/*
 * Lets the user buy ad removal and shows whether it is already owned. onCreate sets up the
 * toolbar, the banner and the default shared preferences. It then builds billingClient from b_2,
 * passing this activity, which implements g. It starts the connection with BillingSetupListener,
 * wires the buy button to BuyClickListener and checks existing "inapp" purchases. Purchase updates
 * arrive in a(...), and both that path and the startup check mark the app ad-free the same way:
 * store adFreeKey as true, call setPurchased(true), and show adRemovalLabel on a disabled buy
 * button. Static accessors let the listener classes read and write this activity's fields.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.AppConstants;
import app.ads.AdManager;
import app.ui.listeners.BillingBackClickListener;
import app.ui.listeners.BillingSetupListener;
import app.ui.listeners.BuyClickListener;
import c.c.a.a.a_2;
import c.c.a.a.b_2;
import c.c.a.a.e_2;
import c.c.a.a.f;
import c.c.a.a.g;
import c.c.a.a.h;

import com.IdeaDesign.CutePuppyKitten.R;

import java.util.List;
import java.util.Objects;

public class Activity_Billing extends AppCompatActivity
    implements g {

  /**
   * Static, so all instances share it. It is assigned in onCreate and read by a(...), so the
   * callback needs onCreate to have run first.
   */
  public static SharedPreferences preferences;
  public Toolbar toolbar;
  public static a_2 billingClient;
  public String sku;
  public Button buyButton;
  public AdManager adHelper;
  public TextView priceView;
  public h listener;

  /**
   * These static accessors let outside listener classes reach instance fields: getPrice and
   * setPrice read and write the sku field, and getSkuDetails and setSkuDetails read and write the
   * listener field.
   */
  public static h getSkuDetails(Activity_Billing a) {
    return a.listener;
  }

  public static void setSkuDetails(Activity_Billing a, h skuDetails) {
    a.listener = skuDetails;
  }

  public static String getPrice(Activity_Billing a) {
    return a.sku;
  }

  public static void setPrice(Activity_Billing a, String price) {
    a.sku = price;
  }

  public static TextView getPriceText(Activity_Billing a) {
    return a.priceView;
  }

  @Override
  public void a(e_2 billingResult, List<f> purchases) {
    // When billingResult.a is 0 and the list is present, the ad-free steps run for each purchase
    // whose a() equals removeAdsProductId, and other purchases are ignored. When the code is 0 but
    // the list is null, control reaches the last branch, so under debugMode it toasts "Other
    // code0".
    if ((billingResult.a == 0) && (purchases != null)) {
      for (f purchase : purchases) {
        if (purchase.a().equals(AppConstants.removeAdsProductId)) {
          preferences.edit().putBoolean(AppConstants.adFreeKey, true)
              .apply();
          setPurchased(true);
          buyButton.setText(AppConstants.adRemovalLabel);
          buyButton.setEnabled(false);
        }
      }
    } else if (billingResult.a == 1) {
      // User canceled
      if (AppConstants.debugMode) {
        // The code is appended with no separator, for example "User Canceled1".
        adHelper.showToast("User Canceled" + billingResult.a);
      }
    } else if (billingResult.a == 7) {
      // Item already owned
      preferences.edit().putBoolean(AppConstants.adFreeKey, true).apply();
      // These are the same ad-free steps as on the code-0 path, but no product id is checked here.
      setPurchased(true);
      buyButton.setText(AppConstants.adRemovalLabel);
      buyButton.setEnabled(false);
    } else {
      if (AppConstants.debugMode) {
        adHelper.showToast("Other code" + billingResult.a);
      }
    }
  }

  /**
   * Sets the global AppConstants.isPurchased flag, and only true also writes the thank-you text
   * into text_purchase. The parameter is a boxed Boolean, so a null argument throws on unboxing.
   */
  public void setPurchased(Boolean purchased) {
    if (purchased) {
      AppConstants.isPurchased = true;
      ((TextView) findViewById(R.id.text_purchase))
          .setText("Thank you for Purchased.\n Please restart app to refresh ads configuration.");
    } else {
      AppConstants.isPurchased = false;
    }
  }

  @Override
  public void onBackPressed() {
    final ActivityManager am = (ActivityManager) getSystemService(
        ACTIVITY_SERVICE);
    am.getRunningTasks(10);
    // When nothing is beneath this screen in its task, the drawer screen is opened in its place.
    // The base back handling runs in either case.
    if (isTaskRoot()) {
      Intent i = new Intent(getApplicationContext(), NavigationDrawerMain.class);
      startActivity(i);
      finish();
    }
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_in_app_billing);

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    toolbar.setNavigationOnClickListener(
        new BillingBackClickListener(this));

    // Init TextView
    priceView = findViewById(R.id.text_price);

    adHelper = new AdManager(this);
    LinearLayout adLayout = findViewById(R.id.adView);
    FrameLayout adplaceholder = findViewById(R.id.fl_adplaceholder);
    adHelper.loadBannerAds(adLayout, adplaceholder);

    preferences = PreferenceManager.getDefaultSharedPreferences(this);

    // Init billing client, this activity receives purchase updates
    billingClient = new b_2(null, true, 0, this, this, 0);

    // Starting the connection
    billingClient.a(
        new BillingSetupListener(this));

    // Get button and set OnClickListener
    buyButton = (Button) findViewById(R.id.buyButton);
    buyButton.setOnClickListener(new BuyClickListener(this));

    // Start purchase query to detect previous purchases
    f.a_2 purchasesResult = billingClient
        .a("inapp");
    // A null result, a null list or an empty list skips the loop, and any matching purchase runs
    // the same ad-free steps as the purchase callback.
    if ((purchasesResult != null)
        && (purchasesResult.a != null) && !purchasesResult.a
        .isEmpty()) {
      for (f purchase : purchasesResult.a) {
        if (purchase.a().equals(
            AppConstants.removeAdsProductId)) {
          preferences.edit().putBoolean(AppConstants.adFreeKey, true)
              .apply();
          setPurchased(true);
          buyButton.setText(AppConstants.adRemovalLabel);
          buyButton.setEnabled(false);
        }
      }
    }

    // The stored flag disables the button even when the query above found nothing, so an earlier
    // purchase recorded in preferences still holds.
    if (Boolean.valueOf(preferences.getBoolean(AppConstants.adFreeKey, false))) {
      buyButton.setText(AppConstants.adRemovalLabel);
      buyButton.setEnabled(false);
    }
  }

}
