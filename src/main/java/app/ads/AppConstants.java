package app.ads;

/**
 * The app's settings and its shared state: ad ids, the backend hosts, the values
 * ConfigFetchTask copies from the server's configuration, and the flags the screens read.
 */
public class AppConstants {

    // backend: the main and the backup server, both on this machine here
    public static String mainURL = "http://127.0.0.1:8080";
    public static String backupURL = "http://127.0.0.1:8081";
    public static String prefixTwo = "m";
    public static String prefixThree = "b";
    // percentage of starts that take the backup server as primary: "0", "25", "50" or "75"
    public static String pageSize = "0";
    public static String primaryHost = mainURL;
    public static String prefixOne = prefixTwo;
    public static String prefixFour = mainURL;
    public static String prefixFive = backupURL;
    public static String prefixSeven = prefixTwo;
    public static String postUrl = prefixThree;

    // the app
    public static String appVariant = "GG";
    public static String appTitle = "IdeaDesign";
    public static String versionPrefix = "Version ";
    public static String nativeAdLabel = "Wallpaper";
    public static String galleryPath = "/CutePuppyKitten";
    public static boolean debugMode = false;

    // stores
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    public static String marketUrlPrefix = "market://details?id=";
    public static String amazonStoreUrl = "https://www.amazon.com/gp/mas/dl/android?p=";
    public static String amazonDeepLinkPrefix = "amzn://apps/android?p=";
    public static String samsungStoreUrl = "https://galaxystore.samsung.com/detail/";
    public static String samsungDeepLinkPrefix = "samsungapps://ProductDetail/";
    public static String storeName = playStoreUrl;
    public static String storeUrl = marketUrlPrefix;

    // ad networks (their public test ids)
    public static String admobAppId = "ca-app-pub-3940256099942544~3347511713";
    public static String bannerTestAdUnit = "ca-app-pub-3940256099942544/6300978111";
    public static String interstitialTestAdUnit = "ca-app-pub-3940256099942544/1033173712";
    public static String rewardedTestAdUnit = "ca-app-pub-3940256099942544/2247696110";
    public static String bannerAdUnitId = bannerTestAdUnit;
    public static String interstitialAdUnitId = interstitialTestAdUnit;
    public static String nativeAdUnitId = rewardedTestAdUnit;
    public static String mopubBannerId = "b195f8dd8ded45fe847ad89ed1d016da";
    public static String mopubInterstitialId = "24534e1901884e398f1253216226017e";
    public static String secondaryAdId = mopubBannerId;
    public static String tertiaryAdId = mopubInterstitialId;
    public static String startAppId = "app-test";
    public static String startAppSdkId = "200000000";
    public static String vungleAppId = "zone-test";
    public static String adColonyAppId = startAppId;
    public static String adColonyZoneId = vungleAppId;

    // feature switches
    public static boolean adsEnabled = true;
    public static boolean bannerEnabled = false;
    public static boolean interstitialEnabled = false;
    public static boolean nativeEnabled = false;
    public static boolean mopubEnabled = false;
    public static boolean mopubInterstitialEnabled = false;
    public static boolean adColonyEnabled = false;
    public static boolean unityEnabled = false;
    public static boolean startAppEnabled = false;
    public static boolean rewardedEnabled = false;
    public static boolean consentRequired = false;
    public static boolean showRemoveAdsButton = true;

    // billing
    public static String removeAdsProductId = "remove_ads";
    public static String adFreeKey = "ads_free";
    public static String adRemovalLabel = "Ads removed";
    public static boolean isPurchased = false;
    public static boolean removeAdsAllowed = false;

    // consent
    public static String consentStatusName = "UNKNOWN";
    public static String consentAccepted = "1";

    // from the server's configuration
    public static String adColonyAdId = "";
    public static String removeAdsSku = "";
    public static String consentFormUrl = "";
    public static String pendingMessage = "";
    public static String publisherExtra = "";
    public static String admobAppLabel = "";
    public static String rewardedAdId = "";
    public static String lastErrorMessage = "";
    public static int networkTimeoutMs = 0;
    public static String variantName = "";
    public static String consentStatusDetail = "";
    public static int maxItems = 3;
    public static int maxRetries = 0;
    public static String deepLinkBase = "";
    public static String samsungDeepLink = "";
    public static String bannerAdUnit = "";
    public static int retryAttempts = 0;

    // the aim flags (checkAims)
    public static boolean storeReady = false;
    public static boolean storeChecked = false;
    public static boolean playStoreOpened = false;
    public static boolean amazonAvailable = false;
    public static boolean samsungAvailable = false;
    public static boolean marketAvailable = false;

    // run-time state
    public static String purchaseToken = "";
    public static int launchCount = 0;
    public static String lastAdFreeState = "";
    public static int countA = 0;
    public static String currentAdUnit = "";
    public static String currentNetworkType = "";
    public static String lastAdUnit = "";
    public static String sessionToken = "";
    public static String privacyPolicyLabel = "";
    public static int sessionCount = 0;
    public static long lastShownTime = 0;
    public static long lastRequestTime = 0;
    public static double displayScale = 0;
    public static double displayRatio = 0;
    public static boolean interstitialFallbackOff = false;
}
