/*
 * Splash screen that, once a network is found, picks a main or backup config host at random by a
 * configured percentage and loads device, version and purchase facts into the shared static fields
 * of AppConstants. It then starts a ConfigFetchTask with a FirstLoadCallback bound to this
 * activity. The later steps are public, and the static run and get helpers expose them to the
 * listener objects, which all receive this activity. checkVersion either opens Activity_Updated or
 * calls checkConsent. checkConsent either requests consent or calls startAds, which shows an
 * interstitial through AdManager. openMainScreen launches the home screen unless the update screen
 * was already started.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.loader.ConfigFetchTask;
import app.ui.listeners.BillingPurchaseListener;
import app.ui.listeners.ConsentChangeListener;
import app.ui.listeners.ConsentUpdateCallback;
import app.ui.listeners.FirstLoadCallback;
import app.ui.listeners.MopubInitListener;
import app.ui.listeners.SplashEventHandler;
import app.ui.listeners.SplashViewHandler;
import app.ads.AdManager;
import app.ads.ConsentManager;
import app.ads.NetUtils;
import com.google.android.gms.ads.MobileAds;

import com.IdeaDesign.CutePuppyKitten.R;
import com.mopub.common.DefaultAdapterClasses;
import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.PersonalInfoManager;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static app.ads.AppConstants.*;

@SuppressWarnings("deprecation")
public class Activity_Splash extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Built first in onCreate with this activity's event and view handlers; most later methods use
     * its context for toasts, so nothing may run before it exists.
     */
    public AdManager helper;
    public PersonalInfoManager personalInfoManager;
    public SharedPreferences preferences;
    public boolean isFirstRun;
    public TextView versionText;
    /**
     * Set only by checkVersion just before Activity_Updated is launched; openMainScreen tests it
     * so the home screen is not opened on top of the update screen.
     */
    public boolean updateStarted = false;
    /**
     * While true, onCreate skips the test timeout and forced-failure hooks; it is written only
     * through setTimedOut.
     */
    public boolean timedOut = false;
    public ConfigFetchTask configTask;
    public ConfigFetchTask secondaryTask;

    public static SharedPreferences getPreferences(Activity_Splash splash) {
        return splash.preferences;
    }

    /**
     * Returns the value it stores so a caller can set the flag inside an expression.
     */
    public static boolean setTimedOut(Activity_Splash splash, boolean timedOut) {
        splash.timedOut = timedOut;
        return timedOut;
    }

    public static AdManager getHelper(Activity_Splash splash) {
        return splash.helper;
    }

    /**
     * Starts every ad SDK from the ids in AppConstants; the consent string is "0" only when
     * consentStatusName is NON_PERSONALIZED, otherwise "1".
     */
    public static void initAds(Activity_Splash splash) {
        Context applicationContext = splash.getApplicationContext();
        String appId = String.valueOf(admobAppId);
        MobileAds.initialize(applicationContext, appId);
        if (consentStatusName.equals("NON_PERSONALIZED")) {
            splash.helper.setConsentString("0");
        } else {
            splash.helper.setConsentString("1");
        }
        StartAppSDK.init(splash, startAppSdkId, false);
        StartAppAd.disableSplash();
        String adUnitId = adColonyAppId;
        MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.NONE;
        // An empty id only raises the log level and logs INIT_FAILED; initialization still goes
        // ahead with that id.
        if (TextUtils.isEmpty(adUnitId)) {
            IllegalArgumentException e = new IllegalArgumentException("Ad unit cannot be empty at initialization");
            MoPubLog.setLogLevel(MoPubLog.LogLevel.DEBUG);
            MoPubLog.log(MoPubLog.SdkLogEvent.INIT_FAILED, "Pass in an ad unit used by this app", e);
        }
        Set<String> adapterClasses = DefaultAdapterClasses.getClassNamesSet();
        MediationSettings[] mediationSettings = new MediationSettings[0];
        HashMap networkConfigurations = new HashMap<>();
        HashMap requestOptions = new HashMap<>();
        // SDK setup finishes asynchronously and its result is delivered to MopubInitListener, not
        // returned here.
        MoPub.initializeSdk(splash, new SdkConfiguration(adUnitId, adapterClasses, mediationSettings, logLevel,
                        networkConfigurations, requestOptions, false, null),
                new MopubInitListener(splash));
        ConsentChangeListener consentListener = new ConsentChangeListener(splash);
        splash.personalInfoManager = MoPub.getPersonalInformationManager();
        PersonalInfoManager manager = splash.personalInfoManager;
        // The personal info manager can be null, so the consent listener is only subscribed when
        // one exists.
        if (manager != null) {
            manager.subscribeConsentStatusChangeListener(consentListener);
        }
    }

    public static void runCheckAims(Activity_Splash splash) {
        splash.checkAims();
    }

    public static void runCheckVersion(Activity_Splash splash) {
        splash.checkVersion();
    }

    public static void runStartAds(Activity_Splash splash) {
        splash.startAds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        helper = new AdManager(this, new SplashEventHandler(this), new SplashViewHandler(this));

        boolean isLandscape = helper.isLandscape();
        applyBackground(isLandscape);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so a fresh install counts as a first run until the billing branch
        // below clears the key.
        isFirstRun = preferences.getBoolean("gg_firstrun", true);

        if (NetUtils.isNetworkConnected(this)) {
            // indx is read as one of 0..3, with each value standing for a quarter of the runs.
            int indx = helper.randomInt(0, 3);

            // the configured percentage decides how often the backup server is used as primary
            boolean random = false;
            // With "50", indx 0 or 1 makes the backup host first and 2 or 3 keeps the main host
            // first. Any value other than 25, 50 or 75 leaves random false, so the main host is
            // always tried first.
            switch (backupFirstPercent) {
                case "25":
                    random = (indx == 0);
                    break;
                case "50":
                    random = (indx == 0 || indx == 1);
                    break;
                case "75":
                    random = !(indx == 3);
                    break;
            }
            // Hosts and tags are swapped together, so the fallback is always the server that was
            // not chosen first.
            if (random) {
                primaryHost = backupURL;
                activeHostTag = backupHostTag;
                firstChoiceHost = backupURL;
                fallbackHost = mainURL;
                firstChoiceHostTag = backupHostTag;
                fallbackHostTag = mainHostTag;
            } else {
                primaryHost = mainURL;
                activeHostTag = mainHostTag;
                firstChoiceHost = mainURL;
                fallbackHost = backupURL;
                firstChoiceHostTag = mainHostTag;
                fallbackHostTag = backupHostTag;
            }
            if (debugMode) {
                helper.showToast("r=" + indx + "\nprim=" + firstChoiceHost + "-" + firstChoiceHostTag + "\nback=" +
                        fallbackHost + "-" + fallbackHostTag);
            }
            try {
                versionCode = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
                packageName = getApplicationContext().getPackageName();
                // lastAdFreeState holds the app's versionName, and checkVersion later compares it
                // with removeAdsSku.
                lastAdFreeState = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
                // countA holds the device API level; checkConsent, startAds and checkVersion
                // compare it with their thresholds.
                countA = Build.VERSION.SDK_INT;
                networkCountryIso = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();

                // Sits inside the try, so a NameNotFoundException from the lines above also skips
                // the network check.
                checkNetwork();

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (!hideSplashVersion) {
                versionText = (TextView) findViewById(R.id.textVer);
                // appVariant must be non-empty for substring(0, 1); for example, versionName "1.2"
                // and variant "SS" show "Version 1.2S".
                versionText.setText(String.format("Version %s", lastAdFreeState + appVariant.substring(0, 1)));
            }

            // Purchases are only checked when neither mopubEnabled nor consentRequired is set. On
            // a first run, a billing client is started with this activity as the purchase
            // listener. The first-run key is cleared right away without waiting for that result,
            // so later runs read the saved ad-free flag instead.
            if (!mopubEnabled && !consentRequired) {
                if (isFirstRun) {
                    if (debugMode) {
                        Toast.makeText(helper.context, "first run chk purchase",
                                Toast.LENGTH_LONG).show();
                    }

                    BillingClient.Builder builder = BillingClient.newBuilder(this);
                    builder.setListener(this);
                    builder.enablePendingPurchases();

                    BillingClient billingClient = builder.build();
                    billingClient.startConnection(new BillingPurchaseListener(this, billingClient));
                    preferences.edit().putBoolean("gg_firstrun", false).apply();
                } else {
                    // read value in shared preferences.
                    isPurchased = preferences.getBoolean(adFreeKey, false);
                    if (debugMode) {
                        helper.showToast("ad2 = " + isPurchased);
                    }
                }
            }
            // nativeEnabled forces isPurchased on, overriding whatever the billing check found.
            if (nativeEnabled) {
                isPurchased = true;
            }
            if (debugMode) {
                helper.showToast("1. get info: first run=" + isFirstRun);
            }

            // Test hooks: a 100 ms timeout, and a corrupted primary host that makes the first
            // fetch fail. Neither is applied once timedOut is set.
            if (testTimeout && !timedOut) {
                networkTimeoutMs = 100;
                helper.showToast("timeout =" + networkTimeoutMs);
            }
            if (failFirstFetch && !timedOut) {
                primaryHost += "failed";
            }
            configTask = new ConfigFetchTask(new FirstLoadCallback(this));
            configTask.execute();
        } else {
            // Without a network, only an alert is shown; no fetch is started and the flow stops
            // here.
            helper.showAlert("ERR00:" + getString(R.string.no_internet), getString(R.string.no_internet_chk));
        }
    }

    /**
     * Mobile wins when both networks are up. If neither is connected or connecting,
     * currentNetworkType keeps whatever value it already had.
     */
    public final void checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without a mobile or wifi interface has no info for it: that type is not connected.
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobile = mobileInfo == null ? NetworkInfo.State.UNKNOWN : mobileInfo.getState();
        NetworkInfo.State wifi = wifiInfo == null ? NetworkInfo.State.UNKNOWN : wifiInfo.getState();
        if ((mobile == NetworkInfo.State.CONNECTED) || (mobile == NetworkInfo.State.CONNECTING)) {
            currentNetworkType = "m";
        } else if ((wifi == NetworkInfo.State.CONNECTED) || (wifi == NetworkInfo.State.CONNECTING)) {
            currentNetworkType = "w";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 124) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            // The three permissions default to GRANTED, so one missing from the result arrays
            // counts as granted; grantResults must be at least as long as permissions.
            Map<String, Integer> perms = new HashMap<>();

            perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(android.Manifest.permission.VIBRATE, PackageManager.PERMISSION_GRANTED);

            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);

            // Both outcomes go on to checkConsent; a denial only adds a warning toast.
            if ((perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                    (perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                    (perms.get(android.Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED)) {

                Toast.makeText(helper.context, "Some Permission is Denied!\n Application will not work probably.", Toast.LENGTH_LONG).show();
                checkConsent();
            } else {
                checkConsent();
            }
        }
    }

    public final void checkConsent() {
        if (debugMode) {
            Toast.makeText(helper.context, "3. Check Consent gdpr", Toast.LENGTH_LONG).show();
        }
        // A consent request is made only on API 18 (JELLY_BEAN_MR2) or later when the helper
        // reports the EEA. ConsentUpdateCallback carries the flow on from there; otherwise ads
        // start at once.
        if (countA >= Build.VERSION_CODES.JELLY_BEAN_MR2 && helper.isDebugGeographyEea()) {
            new ConsentManager(this, new ConsentUpdateCallback(this)).requestConsent();

        } else {
            startAds();
        }
    }

    public final void startAds() {
        if (debugMode) {
            if (isPurchased) {
                Toast.makeText(helper.context, "5. Purchase Remove Ads", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(helper.context, "5. Run Ads", Toast.LENGTH_LONG).show();
            }
            // In debug mode, every ad id is replaced by its test id before any ad is requested.
            bannerAdUnitId = bannerTestAdUnit;
            interstitialAdUnitId = interstitialTestAdUnit;
            nativeAdUnitId = nativeTestAdUnit;
            mopubBannerAdUnitId = mopubBannerTestAdUnit;
            mopubInterstitialAdUnitId = mopubInterstitialTestAdUnit;
            adColonyAppId = adColonyTestAppId;
            adColonyZoneId = adColonyTestZoneId;
        }
        // The last argument is false only when splashGalleryAdsCounted is set and the device runs
        // API 21 (LOLLIPOP) or later.
        if (splashGalleryAdsCounted && countA >= Build.VERSION_CODES.LOLLIPOP) {
            helper.showInterstitialAd(0, "", false);
        } else {
            helper.showInterstitialAd(0, "", true);
        }
    }

    public void openMainScreen() {
        if (!updateStarted) {
            // drawerAsHome picks NavigationDrawerMain over Activity_Main. The splash finishes in
            // both cases, so Back does not return to it.
            if (drawerAsHome) {
                startActivity(new Intent(Activity_Splash.this, NavigationDrawerMain.class));
                finish();
            } else {
                Intent it = new Intent(Activity_Splash.this, Activity_Main.class);

                startActivity(it);
                finish();
            }
        }
    }

    public final void checkVersion() {
        if (debugMode) {
            helper.showToast("2.1 Check Version: first run=" + isFirstRun);
        }

        // countA (the API level) is compared with maxRetries; below that value the version
        // comparison is skipped entirely.
        if (countA < maxRetries) {
            checkConsent();
        } else {
            String adFree = lastAdFreeState;
            String remove = removeAdsSku;

            if (remove != null) {
                if (!remove.isEmpty()) {
                    // Letters and dots are stripped before parsing, so both strings must keep some
                    // digits or parseInt throws. For example, versionName "1.4" gives 14 and
                    // removeAdsSku "v1.5" gives 15; since 14 < 15, the update screen opens.
                    int newValue = Integer.parseInt(adFree.replaceAll("[a-zA-Z.]", ""));
                    int oldValue = Integer.parseInt(remove.replaceAll("[a-zA-Z.]", ""));

                    if (newValue < oldValue) {
                        if (debugMode) {
                            Toast.makeText(helper.context, "2.2 run updated Version", Toast.LENGTH_LONG).show();
                        }
                        // Set before the update screen starts so openMainScreen cannot also launch
                        // the home screen.
                        updateStarted = true;
                        startActivity(new Intent(getBaseContext(), Activity_Updated.class));
                        finish();
                    } else {
                        if (debugMode) {
                            Toast.makeText(helper.context, "2.3 No Version update", Toast.LENGTH_LONG).show();
                        }
                        checkConsent();
                    }
                } else {
                    checkConsent();
                }
            } else {
                checkConsent();
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Play Billing code 7 means the item is already owned. The ad-free flag is then saved, and
        // the non-first-run branch of onCreate reads it on later starts.
        if (billingResult.getResponseCode() == 7) {
            preferences.edit().putBoolean(adFreeKey, true).apply();
            isPurchased = true;
            if (debugMode) {
                helper.showToast("ad1.2 = " + isPurchased);
            }
        }
    }

    public final void applyBackground(boolean isLandscape) {
        RelativeLayout rl = findViewById(R.id.RelativeLayout1);
        if (isLandscape) {
            rl.setBackground(getResources().getDrawable(R.drawable.bg_banner));
        } else {
            rl.setBackground(getResources().getDrawable(R.drawable.splash));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape or portrait leave the current background unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyBackground(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyBackground(false);
        }
    }

    // each character of the flags string switches one feature on ("0" means off)
    public final void checkAims() {
        if (debugMode) {
            helper.showToast("aims=" + aimFlags + " lenght=" + aimFlags.length());
        }
        String aims = aimFlags;
        // Characters past index 5 are ignored, a shorter string leaves the later flags unchanged,
        // and any character other than "0" means on. For example, "101" turns
        // splashGalleryAdsCounted and imageAdsCounted on and categoryAdsUncounted off. Variant
        // "SS" always forces categoryAdsUncounted off.
        for (int i = 0; i < aims.length(); i++) {
            switch (i) {
                case 0:
                    splashGalleryAdsCounted = !aims.substring(i, i + 1).equals("0");
                    break;
                case 1:
                    if (appVariant.equals("SS")) {
                        categoryAdsUncounted = false;
                    } else {
                        categoryAdsUncounted = !aims.substring(i, i + 1).equals("0");
                    }
                    break;
                case 2:
                    imageAdsCounted = !aims.substring(i, i + 1).equals("0");
                    break;
                case 3:
                    amazonAvailable = !aims.substring(i, i + 1).equals("0");
                    break;
                case 4:
                    samsungAvailable = !aims.substring(i, i + 1).equals("0");
                    break;
                case 5:
                    exitPromoEnabled = !aims.substring(i, i + 1).equals("0");
                    break;
                default:
                    break;
            }
        }
    }

}
