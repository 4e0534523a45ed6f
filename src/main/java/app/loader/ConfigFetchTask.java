/*
 * Fetches the app's remote configuration off the UI thread and copies it into static AppConstants
 * fields, then reports to a BooleanCallback. onPreExecute calls callback.onDone before the request
 * starts. onPostExecute passes true or false to callback.onResult on the UI thread. The result is
 * true only when every expected key of every HDwallact element was read and parsed. The store
 * links are then rebuilt from storeType.
 */
package app.loader;

import android.os.AsyncTask;

import app.ads.AppConstants;
import app.ads.JsonHttpClient;
import app.callback.BooleanCallback;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigFetchTask extends AsyncTask<String, Void, Boolean> {
    // Task to fetch configuration from backend
    public BooleanCallback callback;
    public JsonHttpClient client;

    public ConfigFetchTask(BooleanCallback callback) {
        this.callback = callback;
        client = new JsonHttpClient();
    }

    @Override
    public Boolean doInBackground(String... strings) {
        // The host is read when the task runs, so FirstLoadCallback can switch primaryHost to
        // fallbackHost before it starts the retry.
        String url = AppConstants.primaryHost + "/atv3.php?pk=" + AppConstants.packageName + "&vc=" + AppConstants.versionCode;
        Boolean success = false;
        HashMap<String, String> headers = new HashMap<>();
        // The request is a POST with an empty header map, and the query string carries the package
        // name and version code.
        JSONObject response = client.requestJson(url, "POST", headers);
        // Any failure in the try is caught and success stays false: a null response, a missing key
        // (JSONException) or a non-numeric value (NumberFormatException). Fields assigned before
        // the failure keep their new values.
        try {
            JSONArray items = response.getJSONArray("HDwallact");
            JSONObject item = null;
            // Each element overwrites the same fields, so with several elements the last one wins.
            // An empty array changes nothing and still returns true.
            for (int i = 0; i < items.length(); i++) {
                item = items.getJSONObject(i);
                AppConstants.adColonyAdId = item.getString("ai");

                AppConstants.removeAdsSku = item.getString("vla");

                AppConstants.consentFormUrl = item.getString("la");

                AppConstants.imagePathPrefix = item.getString("ca");

                AppConstants.publisherExtra = item.getString("cta");

                AppConstants.admobAppLabel = item.getString("tp");

                AppConstants.rewardedAdId = item.getString("ap");

                Integer.parseInt(item.getString("cv"));

                AppConstants.aimFlags = item.getString("aim");

                AppConstants.networkTimeoutMs = Integer.parseInt(item.getString("ctm"));

                AppConstants.storeType = item.getString("altu");

                AppConstants.customStoreUrl = item.getString("alts");

                AppConstants.interstitialInterval = Integer.parseInt(item.getString("adsw"));

                AppConstants.maxRetries = Integer.parseInt(item.getString("apidu"));

                AppConstants.promoTitle = item.getString("adtt");

                AppConstants.promoBody = item.getString("adbd");

                AppConstants.promoUrl = item.getString("adul");

                // The server value for bannerSource is taken only when fixedBannerSource is off.
                if (!AppConstants.fixedBannerSource) {
                    AppConstants.bannerSource = Integer.parseInt(item.getString("abm"));
                }

                // The build variants SS and AMZ override the server's altu value, forcing
                // storeType to S or A before the switch.
                if (AppConstants.appVariant.equals("SS")) {
                    AppConstants.storeType = "S";
                } else if (AppConstants.appVariant.equals("AMZ")) {
                    AppConstants.storeType = "A";
                }

                // For example, storeType "A" gives storeWebUrl = amazonStoreUrl + packageName and
                // storeAppUrl = amazonDeepLinkPrefix + packageName. "Y" uses the server's alts
                // value for both links.
                switch (AppConstants.storeType) {
                    case "A":
                        AppConstants.storeWebUrl = AppConstants.amazonStoreUrl + AppConstants.packageName;
                        AppConstants.storeAppUrl = AppConstants.amazonDeepLinkPrefix + AppConstants.packageName;
                        break;
                    case "S":
                        AppConstants.storeWebUrl = AppConstants.samsungStoreUrl + AppConstants.packageName;
                        AppConstants.storeAppUrl = AppConstants.samsungDeepLinkPrefix + AppConstants.packageName;
                        break;
                    case "Y":
                        AppConstants.storeWebUrl = AppConstants.customStoreUrl;
                        AppConstants.storeAppUrl = AppConstants.customStoreUrl;
                        break;
                    // Any unmatched variant builds both links from a prefix plus packageName.
                    default:
                        AppConstants.storeWebUrl = AppConstants.playStoreUrl + AppConstants.packageName;
                        AppConstants.storeAppUrl = AppConstants.marketUrlPrefix + AppConstants.packageName;
                        break;
                }

            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        // Runs on the UI thread after doInBackground, and the callback decides how to handle a
        // false result.
        callback.onResult(aBoolean);
        super.onPostExecute(aBoolean);
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before the request, so the callback can start its timing here.
        callback.onDone();
        super.onPreExecute();
    }
}
