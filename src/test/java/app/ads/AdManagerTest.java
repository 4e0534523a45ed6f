/*
 * Robolectric tests for AdManager and ConsentManager. They drive the managers through the static
 * AppConstants flags and record every callback, in order, in calls. No ad network fills under the
 * test runtime, so idling the main looper plays out the whole failure chain before the asserts.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.callback.AdFlowCallback;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubView;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Activity activity;
    /**
     * Callback entries in order, each "done" or "continue <position> <tag>", so tests compare the
     * exact sequence.
     */
    private final List<String> calls = new ArrayList<>();
    private final AdFlowCallback callback = new AdFlowCallback() {
        @Override
        public void onContinue(int backItem, String categoryId) {
            calls.add("continue " + backItem + " " + categoryId);
        }

        @Override
        public void onDone() {
            calls.add("done");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        resetConstants();
    }

    /**
     * Static flags outlive a test in the same runtime, so this runs both before and after each
     * test. It does not reset firstFetchSeconds or retryFetchSeconds, so the timing test clears
     * those itself.
     */
    @After
    public void resetConstants() {
        AppConstants.isPurchased = false;
        AppConstants.showRemoveAdsButton = true;
        AppConstants.countedAdCalls = 0;
        AppConstants.interstitialInterval = 3;
        AppConstants.debugMode = false;
        AppConstants.bannerSource = 0;
        AppConstants.nativeAdUnitId = AppConstants.nativeTestAdUnit;
        AppConstants.consentStatusName = "UNKNOWN";
        AppConstants.interstitialFallbackOff = false;
    }

    @Test
    public void interstitialGoesOnAtOnceWhenPaidOrButtonHidden() {
        AdManager manager = new AdManager(activity, callback);
        AppConstants.isPurchased = true;
        manager.showInterstitialAd(4, "cat", true);
        AppConstants.isPurchased = false;
        AppConstants.showRemoveAdsButton = false;
        manager.showInterstitialAd(5, "dog", true);

        assertEquals(List.of("done", "continue 4 cat", "done", "continue 5 dog"), calls);
        assertEquals(0, AppConstants.countedAdCalls);
        assertFalse(manager.progressDialog.isShowing());
    }

    @Test
    public void everyMaxItemsThCountedCallShowsTheAdAndGoesOnAfterItFails() {
        AdManager manager = new AdManager(activity, callback);
        manager.showInterstitialAd(1, "a", true);
        manager.showInterstitialAd(2, "b", true);
        assertEquals(List.of("done", "continue 1 a", "done", "continue 2 b"), calls);

        calls.clear();
        manager.showInterstitialAd(3, "c", true);
        // The counter already includes the third call when the ad starts.
        assertEquals(3, AppConstants.countedAdCalls);
        assertTrue(manager.progressDialog.isShowing());
        assertEquals(List.of("done"), calls);

        // no network fills: AdMob, MoPub, StartApp and AdColony fail in turn, then the caller goes on
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("done", "continue 3 c"), calls);
        assertFalse(manager.progressDialog.isShowing());

        // an uncounted call always asks for the ad; in multi-window mode it goes on after AdMob alone
        calls.clear();
        AppConstants.interstitialFallbackOff = true;
        // Passing false leaves countedAdCalls at 3, yet the ad is still requested.
        manager.showInterstitialAd(6, "f", false);
        assertTrue(manager.progressDialog.isShowing());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("done", "continue 6 f"), calls);
        assertEquals(3, AppConstants.countedAdCalls);
    }

    @Test
    public void bannerSourceFollowsRetryAttemptsAndFallsBack() {
        AdManager manager = new AdManager(activity);
        LinearLayout adView = new LinearLayout(activity);
        FrameLayout placeholder = new FrameLayout(activity);

        manager.loadBannerAds(adView, placeholder);
        assertTrue(adView.getChildAt(0) instanceof AdView);
        // each failed banner gives way to the next source, the StartApp banner last
        ShadowLooper.idleMainLooper();
        assertEquals(1, adView.getChildCount());
        assertTrue(adView.getChildAt(0) instanceof Banner);

        adView.removeAllViews();
        AppConstants.bannerSource = 1;
        manager.loadBannerAds(adView, placeholder);
        assertEquals(0, adView.getChildCount());
        ShadowLooper.idleMainLooper();

        adView.removeAllViews();
        AppConstants.bannerSource = 2;
        manager.loadBannerAds(adView, placeholder);
        assertTrue(adView.getChildAt(0) instanceof MoPubView);
        ShadowLooper.idleMainLooper();

        // without a native ad unit the counter is reset and the AdMob banner is used
        adView.removeAllViews();
        AppConstants.nativeAdUnitId = "";
        manager.loadBannerAds(adView, placeholder);
        assertEquals(0, AppConstants.bannerSource);
        assertTrue(adView.getChildAt(0) instanceof AdView);
        ShadowLooper.idleMainLooper();

        adView.removeAllViews();
        AppConstants.isPurchased = true;
        // Paid users get no banner at all.
        manager.loadBannerAds(adView, placeholder);
        assertEquals(0, adView.getChildCount());
    }

    @Test
    public void trackTimingPairsStartWithEndPerAd() {
        AdManager manager = new AdManager(activity);
        manager.trackTiming("start", "s1");
        manager.trackTiming("start", "s2");
        AppConstants.firstFetchStartMs -= 2500;
        AppConstants.retryFetchStartMs -= 4000;
        manager.trackTiming("end", "s1");
        assertEquals(2.5, AppConstants.firstFetchSeconds, 0.2);
        assertEquals(0, AppConstants.retryFetchSeconds, 0);
        manager.trackTiming("end", "s2");
        assertEquals(4.0, AppConstants.retryFetchSeconds, 0.2);

        // An end for an id that never started and a stop for s1 leave the recorded seconds as they
        // were.
        manager.trackTiming("end", "s3");
        manager.trackTiming("stop", "s1");
        assertEquals(2.5, AppConstants.firstFetchSeconds, 0.2);
        AppConstants.firstFetchSeconds = 0;
        AppConstants.retryFetchSeconds = 0;
    }

    @Test
    public void consentIsInEeaInDebugModeAndRequestKeepsTheStatus() {
        AdManager manager = new AdManager(activity);
        assertFalse(manager.isDebugGeographyEea());
        AppConstants.debugMode = true;
        assertTrue(manager.isDebugGeographyEea());

        ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        int[] gate = {0};
        // The lambda counts how often ConsentManager calls it.
        new ConsentManager(activity, () -> gate[0]++).requestConsent();
        assertEquals(1, gate[0]);
        assertEquals("NON_PERSONALIZED", AppConstants.consentStatusName);
    }
}
