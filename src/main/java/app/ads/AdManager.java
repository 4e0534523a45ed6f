/*
 * Chooses and loads banner, native and interstitial ads from several ad networks, and passes the
 * user's consent choices on to those networks. Its flags, ad unit IDs, counters and timings are
 * static fields on AppConstants, so they are shared with the rest of the app. Interstitial flows
 * start in showInterstitialAd, which either continues at once through the AdFlowCallback or shows
 * a modal progress dialog and loads an AdMob interstitial. Banner flows start in setupBanner or
 * loadBannerAds, which pick a source from AppConstants.bannerSource. Each ad listener is given
 * this manager plus the views or flow values it needs to react to the load result. Several methods
 * cast the context to Activity, so they need an Activity context.
 */
package app.ads;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.callback.AdFallback;
import app.callback.AdFlowCallback;
import app.ui.listeners.ExitDialogClickListener;

import c.e.b.a.g.a.Rfa;
import c.e.b.a.g.a.Yfa;
import c.e.b.a.g.a.b_2;
import c.e.b.a.g.a.me;
import c.e.b.a.g.a.pb;
import c.e.b.a.g.a.wb;
import c.e.b.a.g.a.wfa;

import com.IdeaDesign.CutePuppyKitten.R;
import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaci;
import com.google.android.material.snackbar.Snackbar;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

public class AdManager {

    /**
     * Replaced by a new dialog on every showInterstitialAd call, even when no ad is loaded; it is
     * shown only on the paths that go on to load an interstitial.
     */
    public ProgressDialog progressDialog;
    public Context context;
    /**
     * Must be set before showInterstitialAd runs, because that method calls onDone on it without a
     * null check; the one-argument constructor leaves it null.
     */
    public AdFlowCallback fallbackHandler;
    public AdFallback secondaryHandler;

    public AdManager(Context context) {
        this.context = context;
    }

    public AdManager(Context context, AdFlowCallback fallbackHandler) {
        this.context = context;
        this.fallbackHandler = fallbackHandler;
    }

    public AdManager(Context context, AdFlowCallback fallbackHandler, AdFallback secondaryHandler) {
        this.context = context;
        this.fallbackHandler = fallbackHandler;
        this.secondaryHandler = secondaryHandler;
    }

    /**
     * For example, min 2 and max 5 give nextInt(4), which returns 0 to 3, so the result is 2 to 5.
     * max equal to min always returns min, and max below min makes the bound zero or negative,
     * which nextInt rejects with IllegalArgumentException.
     */
    public int randomInt(int min, int max) {
        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Turns the screen width from pixels into dp before asking AdMob for an anchored adaptive
     * size. For example, 1080 px at density 2.75 gives about 392.7, which the int cast truncates
     * to 392 dp.
     */
    public final AdSize getAdSize() {

        Display metric = ((Activity) context).getWindowManager().getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        metric.getMetrics(displayMetrics);

        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        widthPixels /= density;

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) widthPixels);
    }

    /**
     * Reconfigures AdColony with keep-screen-on on every call, then requests an interstitial for
     * the zone. The listener gets backItem and categoryId so the flow can continue once the ad
     * finishes or fails.
     */
    public final void loadAdColonyInterstitial(int backItem, String categoryId) {
        AdColonyAppOptions options = new AdColonyAppOptions();
        options.setKeepScreenOn(true);

        AdColony.configure((Activity) context,
                options, AppConstants.adColonyAppId, AppConstants.adColonyZoneId);
        AdColonyListener ac_listener = new AdColonyListener( this,backItem, categoryId);
        AdColony.requestInterstitial(AppConstants.adColonyZoneId, ac_listener);

    }

    public void showInterstitialAd(int backItem, String categoryId, boolean counted) {

        progressDialog = new ProgressDialog(context);
        // Runs before any branching, so onDone fires once per call whether or not an ad is loaded.
        fallbackHandler.onDone();

        // If the remove-ads button is hidden or the purchase is made, no ad is loaded and onContinue
        // is used as the continue path.
        if (!AppConstants.showRemoveAdsButton || AppConstants.isPurchased) {
            fallbackHandler.onContinue(backItem, categoryId);
        } else {
            // Uncounted calls leave countedAdCalls unchanged and always try to load an ad.
            if (counted) {
                AppConstants.countedAdCalls++;
                // The ad is shown only on every interstitialInterval-th counted call. For example,
                // at 3 it shows on counts 3, 6 and 9. An interstitialInterval of 0 makes this modulo
                // throw ArithmeticException.
                if (AppConstants.countedAdCalls % AppConstants.interstitialInterval == 0) {

                    progressDialog.setMessage("Loading Ad...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    loadAdmobInterstitial(backItem, categoryId);
                } else {
                    fallbackHandler.onContinue(backItem, categoryId);
                }
            } else {
                progressDialog.setMessage("Loading Ad...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                loadAdmobInterstitial(backItem, categoryId);
            }

            // The toast shows the shared counter on counted and uncounted calls alike.
            if (AppConstants.debugMode) {
                showToast("adm adcount: " + AppConstants.countedAdCalls + " / " + AppConstants.interstitialInterval);
            }
        }
    }

    public void setupBanner(View v) {
        // Without a native ad unit ID, the native source is replaced by the default banner. The
        // change is written to the shared static, so it also affects later banner loads.
        if (AppConstants.nativeAdUnitId == null || AppConstants.nativeAdUnitId.isEmpty()) {
            AppConstants.bannerSource = 0;
        }

        // The given layout must contain both IDs; the linear layout receives the banner views, and
        // the frame layout is passed to the listeners as the native-ad placeholder.
        LinearLayout adView = v.findViewById(R.id.adView);
        FrameLayout fl_ad_placeholder = v.findViewById(R.id.fl_adplaceholder);
        loadBannerAds(adView, fl_ad_placeholder);
    }

    public void showSnackbar(View v, String s) {
        Snackbar snackbar = Snackbar.make(v, s, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();

        snackbarView.setBackgroundResource(R.drawable.bg_gradient_toolbar);

        snackbar.show();
    }

    /**
     * Registers a loaded listener that gets the frame layout, and an events listener that gets
     * both views, on a builder made by the helper types. Each registration catches and logs its
     * own RemoteException, so a failed step does not stop the later ones.
     */
    public final void loadNativeAd(FrameLayout fl_ad, LinearLayout adView) {

        Context context = this.context;
        String adUnitID = AppConstants.nativeAdUnitId;

        Preconditions.checkNotNull(context, "context cannot be null");
        Yfa nativeBuilder = Rfa.a.c_4.a(context, adUnitID, new me());

        NativeAdLoadedListener adListener = new NativeAdLoadedListener(this, fl_ad);

        try {
            nativeBuilder.a(new wb(adListener));
        } catch (RemoteException e) {
            b_2.d("Failed to add google native ad listener", e);
        }


        NativeAdEventsListener nativeEventsListener = new NativeAdEventsListener(this, fl_ad, adView);

        try {
            nativeBuilder.b(new wfa(nativeEventsListener));
        } catch (RemoteException e) {
            b_2.d("Failed to set AdListener.", e);
        }

        NativeAdOptions options = new NativeAdOptions.Builder().build();

        try {
            nativeBuilder.a(new zzaci(options));
        } catch (RemoteException e) {
            b_2.d("Failed to specify native ad options", e);
        }

        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(context, nativeBuilder.Ya());
        } catch (RemoteException e) {
            b_2.c("Failed to build AdLoader.", e);
        }

        AdLoader finalAdLoader = adLoader;

        // The NON_PERSONALIZED status adds the extra npa=1 for AdMobAdapter, which asks AdMob for
        // non-personalized ads; any other status sends a plain request. consentStatusName must not
        // be null, because equals is called on it.
        if (AppConstants.consentStatusName.equals("NON_PERSONALIZED")) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder builder1 = new AdRequest.Builder();
            builder1.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest request = builder1.build();
            finalAdLoader.loadAd(request);
        } else {
            finalAdLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    public final void loadMoPubBanner(LinearLayout adView) {

        // The view is added to the container before loading, and the listener gets both the banner
        // and the container.
        MoPubView banner = new MoPubView(context, null);
        banner.setAdUnitId(AppConstants.mopubBannerAdUnitId);
        adView.addView(banner);
        banner.loadAd();
        banner.setBannerAdListener(new MoPubBannerListener(this, banner, adView));
    }

    public void loadBannerAds(LinearLayout adView, FrameLayout fl_ad) {

        // After a purchase no banner is added to the container at all.
        if (!AppConstants.isPurchased) {
            if (AppConstants.nativeAdUnitId == null || AppConstants.nativeAdUnitId.isEmpty()) {
                AppConstants.bannerSource = 0;
            }
            // bannerSource picks the source: 1 is native, 2 is the secondary banner, and any
            // other value, including 0 and negatives, uses the default banner.
            switch (AppConstants.bannerSource) {
                // Both branches build the same AdView and differ only in the npa extras. The view
                // is added before it loads, and its listener gets the AdView, the placeholder and
                // the container.
                default:
                    // try admob banner ads
                    if (AppConstants.consentStatusName.equals("NON_PERSONALIZED")) {
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");

                        AdView adView1 = new AdView(context);
                        AdRequest.Builder builder2 = new AdRequest.Builder();
                        builder2.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                        AdRequest adRequest = builder2.build();
                        adView1.setAdUnitId(AppConstants.bannerAdUnitId);
                        adView1.setAdSize(getAdSize());
                        adView.addView(adView1);
                        adView1.loadAd(adRequest);
                        adView1.setAdListener(new AdmobBannerListener(this, adView1, fl_ad, adView));
                    } else {
                        AdView adView1 = new AdView(context);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView1.setAdUnitId(AppConstants.bannerAdUnitId);
                        adView1.setAdSize(getAdSize());
                        adView.addView(adView1);
                        adView1.loadAd(adRequest);
                        adView1.setAdListener(new AdmobBannerListener(this, adView1, fl_ad, adView));
                    }
                    break;
                case 1:
                    // try admob native ads
                    loadNativeAd(fl_ad, adView);

                    break;
                case 2:
                    // try mopub ads
                    loadMoPubBanner(adView);

                    break;
            }
        }
    }

    /**
     * Only the headline is read through the public API. The body and call-to-action text come from
     * field a of the cast pb object, so nativeAd must be a pb or the cast throws
     * ClassCastException. A RemoteException there is logged and the text is set to null.
     * setNativeAd comes last, after every asset view is set.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        TextView bodyView = (TextView) adView.getBodyView();
        pb nativeAdImpl = (pb) nativeAd;
        String callToAction = null;
        String body;
        try {
            body = nativeAdImpl.a.x();
        } catch (RemoteException e) {
            b_2.c("", e);
            body = null;
        }
        bodyView.setText(body);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        Button callToActionView = (Button) adView.getCallToActionView();
        try {
            callToAction = nativeAdImpl.a.v();
        } catch (RemoteException e) {
            b_2.c("", e);
        }
        callToActionView.setText(callToAction);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Register the ad with its view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * A null marketingConsent throws NullPointerException when it is unboxed. When MoPub returns
     * no personal info manager, consent is left unchanged.
     */
    public void setPersonalizedAds(Boolean marketingConsent) {
        PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();

        if (marketingConsent) {
            if (personalInfoManager != null) {
                personalInfoManager.grantConsent();
            }
        } else {
            if (personalInfoManager != null) {
                personalInfoManager.revokeConsent();
            }
        }
    }

    /**
     * Reconfigures AdColony with the same app and zone IDs as loadAdColonyInterstitial, now
     * marking GDPR as required and attaching the given consent string.
     */
    public void setConsentString(String consentString) {

        AdColonyAppOptions options = new AdColonyAppOptions();
        options.setKeepScreenOn(true);
        options.setGDPRConsentString(consentString);
        options.setGDPRRequired(true);

        AdColony.configure((Activity) context,
                options, AppConstants.adColonyAppId, AppConstants.adColonyZoneId);

    }

    /**
     * A "start" call records the current time in milliseconds for stage s1 or s2. The matching
     * "end" call stores the elapsed seconds: a start at 10,000 ms and an end at 12,500 ms give
     * 2.5. Unknown actions or stages change nothing. An "end" with no earlier "start" measures
     * from whatever start value the static already holds.
     */
    public void trackTiming(String action, String stage) {

        // A null action or stage throws NullPointerException from the string switch.
        switch (action) {
            case "start":
                switch (stage) {
                    case "s1":
                        AppConstants.firstFetchStartMs = System.currentTimeMillis();
                        break;
                    case "s2":
                        AppConstants.retryFetchStartMs = System.currentTimeMillis();
                        break;
                    default:
                        break;
                }
                break;
            case "end":
                switch (stage) {
                    case "s1":
                        AppConstants.firstFetchSeconds = (System.currentTimeMillis() - AppConstants.firstFetchStartMs) / 1000.0;
                        break;
                    case "s2":
                        AppConstants.retryFetchSeconds = (System.currentTimeMillis() - AppConstants.retryFetchStartMs) / 1000.0;
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    /**
     * Returns raw pixels; unlike getAdSize, it does no density conversion.
     */
    public int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        Display metric = ((Activity) context).getWindowManager().getDefaultDisplay();
        metric.getMetrics(displayMetrics);

        int widthPixels = displayMetrics.widthPixels;
        return widthPixels;
    }

    /**
     * Sends a plain request with no consent extras. The listener gets the interstitial itself
     * along with the flow values.
     */
    public final void loadAdmobInterstitial(int backItem, String categoryId) {
        InterstitialAd mInterstitial = new InterstitialAd(context);
        mInterstitial.setAdUnitId(AppConstants.interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest);
        mInterstitial.setAdListener(new AdmobInterstitialListener( this, backItem, categoryId, mInterstitial));
    }

    /**
     * The StartApp listener is given only this manager, not the container or the banner.
     */
    public final void loadStartAppBanner(LinearLayout adView) {

        Banner adViewSA = new Banner(context);
        adView.addView(adViewSA);
        adViewSA.loadAd();
        adViewSA.setBannerListener(new StartAppBannerListener( this));

    }

    /**
     * Uses the current time as the timestamp of the consent record.
     */
    public void setStartAppConsent(Boolean marketingConsent) {
        StartAppSDK.setUserConsent (context,
                "pas",
                System.currentTimeMillis(),
                marketingConsent);
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The alert cannot be dismissed by back or an outside tap; the only button is close, which is
     * handled by ExitDialogClickListener with the activity.
     */
    public void showAlert(String strTitle, String strMessage) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        alert.setCancelable(false);
        alert.setTitle(strTitle);
        alert.setMessage(strMessage);
        alert.setPositiveButton(R.string.close, new ExitDialogClickListener((Activity) context));
        alert.create().show();

    }

    public void loadMoPubInterstitial(int backItem, String categoryId) {
        MoPubInterstitial mPmInterstitial = new MoPubInterstitial((Activity) context, AppConstants.mopubInterstitialAdUnitId);
        // The listener is attached before load, so it receives the callbacks for this load.
        mPmInterstitial.setInterstitialAdListener(new MoPubInterstitialListener( this, mPmInterstitial, backItem, categoryId));
        mPmInterstitial.load();
    }

    public boolean isLandscape() {
        Configuration configuration = context.getResources().getConfiguration();
        if ( configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            return true;
        } else{
            return false;
        }
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE and never requests it.
     */
    public Boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The listener gets the ad object and the flow values, and handles the result of loadAd.
     */
    public final void loadStartAppInterstitial(int backItem, String categoryId) {
        StartAppAd startAppAd = new StartAppAd(context);
        startAppAd.loadAd(new StartAppAdListener( this, startAppAd, backItem, categoryId));
    }

    /**
     * In debug mode the EEA debug geography and a test device are set before the value is read
     * back, so the result is true. Outside debug mode it only reports whatever debug geography is
     * already set.
     */
    public Boolean isDebugGeographyEea() {

        if (AppConstants.debugMode) {
            ConsentInformation.getInstance(context).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
            ConsentInformation.getInstance(context).addTestDevice("71F9FD2518D34A507A8D88C0CD98421F");
        }
        return ConsentInformation.getInstance(context).getDebugGeography() == DebugGeography.DEBUG_GEOGRAPHY_EEA;
    }

}
