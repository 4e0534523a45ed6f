/*
 * Every field is a mutable static, so the whole process shares one copy, and any screen or task
 * sees the others' writes without synchronisation. Fields set from another field, such as
 * primaryHost, firstChoiceHost, storeWebUrl or bannerAdUnitId, copy that value when the class
 * loads. Reassigning mainURL or a test id later does not change them.
 */
package app.ads;

/**
 * The app's settings and its shared state: ad ids, the backend hosts, the values
 * ConfigFetchTask copies from the server's configuration, and the flags the screens read.
 */
public class AppConstants {

    // backend: the main and the backup server, both on this machine here
    public static String mainURL = "http://127.0.0.1:8080";
    public static String backupURL = "http://127.0.0.1:8081";
    public static String mainHostTag = "m";
    public static String backupHostTag = "b";
    // percentage of starts that take the backup server as primary: "0", "25", "50" or "75"
    public static String backupFirstPercent = "0";
    /**
     * Base URL for ListFetchTask requests and for ImageGridAdapter image URLs; it starts as the
     * main server.
     */
    public static String primaryHost = mainURL;
    public static String activeHostTag = mainHostTag;
    public static String firstChoiceHost = mainURL;
    public static String fallbackHost = backupURL;
    public static String firstChoiceHostTag = mainHostTag;
    public static String fallbackHostTag = backupHostTag;

    // the app
    public static String appVariant = "GG";
    public static String developerName = "IdeaDesign";
    public static String versionPrefix = "Version ";
    public static String imageScreenTitle = "Wallpaper";
    public static String galleryPath = "/CutePuppyKitten";
    public static boolean debugMode = false;

    // stores
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    public static String marketUrlPrefix = "market://details?id=";
    public static String amazonStoreUrl = "https://www.amazon.com/gp/mas/dl/android?p=";
    public static String amazonDeepLinkPrefix = "amzn://apps/android?p=";
    public static String samsungStoreUrl = "https://galaxystore.samsung.com/detail/";
    public static String samsungDeepLinkPrefix = "samsungapps://ProductDetail/";
    public static String storeWebUrl = playStoreUrl;
    public static String storeAppUrl = marketUrlPrefix;

    // ad networks (their public test ids)
    public static String admobAppId = "ca-app-pub-3940256099942544~3347511713";
    public static String bannerTestAdUnit = "ca-app-pub-3940256099942544/6300978111";
    public static String interstitialTestAdUnit = "ca-app-pub-3940256099942544/1033173712";
    public static String nativeTestAdUnit = "ca-app-pub-3940256099942544/2247696110";
    /**
     * These copies are the ids used for requests; they start out equal to the test ids above.
     */
    public static String bannerAdUnitId = bannerTestAdUnit;
    public static String interstitialAdUnitId = interstitialTestAdUnit;
    public static String nativeAdUnitId = nativeTestAdUnit;
    public static String mopubBannerTestAdUnit = "b195f8dd8ded45fe847ad89ed1d016da";
    public static String mopubInterstitialTestAdUnit = "24534e1901884e398f1253216226017e";
    public static String mopubBannerAdUnitId = mopubBannerTestAdUnit;
    public static String mopubInterstitialAdUnitId = mopubInterstitialTestAdUnit;
    public static String adColonyTestAppId = "app-test";
    public static String startAppSdkId = "200000000";
    public static String adColonyTestZoneId = "zone-test";
    public static String adColonyAppId = adColonyTestAppId;
    public static String adColonyZoneId = adColonyTestZoneId;

    // feature switches
    public static boolean fixedBannerSource = true;
    public static boolean testTimeout = false;
    public static boolean failFirstFetch = false;
    public static boolean nativeEnabled = false;
    public static boolean mopubEnabled = false;
    public static boolean longDrawerMenu = false;
    public static boolean hideSplashVersion = false;
    public static boolean drawerAsHome = false;
    public static boolean useMediaStore = false;
    public static boolean plainExitDialog = false;
    public static boolean consentRequired = false;
    public static boolean showRemoveAdsButton = true;

    // billing
    public static String removeAdsProductId = "remove_ads";
    public static String adFreeKey = "ads_free";
    public static String adRemovalLabel = "Ads removed";
    /**
     * Starts false on every process start; only a write at run time changes it.
     */
    public static boolean isPurchased = false;
    public static boolean removeAdsAllowed = false;

    // consent
    public static String consentStatusName = "UNKNOWN";
    public static String defaultCategoryId = "1";

    // from the server's configuration
    public static String adColonyAdId = "";
    public static String removeAdsSku = "";
    public static String consentFormUrl = "";
    public static String imagePathPrefix = "";
    public static String publisherExtra = "";
    public static String admobAppLabel = "";
    public static String rewardedAdId = "";
    public static String aimFlags = "";
    /**
     * Until the server's values arrive, strings stay empty and networkTimeoutMs, maxRetries and
     * bannerSource stay 0.
     */
    public static int networkTimeoutMs = 0;
    public static String storeType = "";
    public static String customStoreUrl = "";
    /**
     * Unlike the other server values this one starts at 3 rather than 0, so a reader sees 3 before
     * any configuration replaces it.
     */
    public static int interstitialInterval = 3;
    public static int maxRetries = 0;
    public static String promoTitle = "";
    public static String promoBody = "";
    public static String promoUrl = "";
    public static int bannerSource = 0;

    // the aim flags (checkAims)
    public static boolean splashGalleryAdsCounted = false;
    public static boolean categoryAdsUncounted = false;
    public static boolean imageAdsCounted = false;
    public static boolean amazonAvailable = false;
    public static boolean samsungAvailable = false;
    public static boolean exitPromoEnabled = false;

    // run-time state
    public static String packageName = "";
    public static int versionCode = 0;
    public static String lastAdFreeState = "";
    public static int countA = 0;
    public static String networkCountryIso = "";
    public static String currentNetworkType = "";
    public static String lastAdUnit = "";
    public static String sessionToken = "";
    public static String selectedCategoryId = "";
    public static int countedAdCalls = 0;
    public static long firstFetchStartMs = 0;
    public static long retryFetchStartMs = 0;
    public static double firstFetchSeconds = 0;
    public static double retryFetchSeconds = 0;
    /**
     * On API 24 and later, each AdFlowCallback.onDone writes it from isInMultiWindowMode, and
     * AdmobInterstitialListener reads it when its ad fails. Below API 24 it keeps its last value,
     * false by default.
     */
    public static boolean interstitialFallbackOff = false;
}
