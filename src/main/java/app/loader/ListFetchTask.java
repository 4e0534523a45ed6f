/*
 * Runs one GET off the UI thread through JsonHttpClient and reads the array under key. The parsed
 * objects go into the public items list, which the callback reads after onResult. Items are added
 * one by one, so a failure partway through can leave a partial list even though the result is
 * false.
 */
package app.loader;

import android.os.AsyncTask;

import app.ads.JsonHttpClient;
import app.callback.BooleanCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches one of the backend's lists (latest.php, category.php, images.php) and keeps the items
 * of its array in items. Returns true only if the whole array was read.
 */
public class ListFetchTask extends AsyncTask<String, Void, Boolean> {
    public BooleanCallback callback;
    public JsonHttpClient client;
    public String key;
    /**
     * Filled once per task, since an AsyncTask can be executed only once; nothing here clears it.
     */
    public List<JSONObject> items = new ArrayList<>();

    public ListFetchTask(BooleanCallback callback, String key) {
        this.callback = callback;
        this.key = key;
        client = new JsonHttpClient();
    }

    @Override
    public Boolean doInBackground(String... urls) {
        // If response is null, getJSONArray throws and the result is false.
        JSONObject response = client.requestJson(urls[0], "GET", new HashMap<String, String>());
        try {
            // Throws if the key is missing or does not hold an array, which also gives false.
            JSONArray array = response.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                items.add(array.getJSONObject(i));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean success) {
        // success is never null here, because doInBackground returns only true or false.
        callback.onResult(success);
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        callback.onDone();
    }
}
