/*
 * Background reporter: doInBackground walks the list in order, one request per entry. A failure on
 * one entry is logged and does not stop the rest. The list is read on the worker thread, so it
 * must not change while the task runs.
 */
package com.startapp.internal;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Sends each entry's tracking URL (GET, in the background) with its state appended, in the form
 * ViewUtils.updatePresence uses: "&isShown=..&appPresence=..". Entries without a URL are skipped.
 */
public class AppPresenceTask extends AsyncTask<Void, Void, Void> {

    private final List<AppPresenceInfo> infos;

    public AppPresenceTask(Context context, List<AppPresenceInfo> infos) {
        this.infos = infos;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (AppPresenceInfo info : infos) {
            if (info.getTrackingUrl() == null) {
                continue;
            }
            // Example: a URL ending "?id=7" for a shown entry whose app is absent becomes
            // "?id=7&isShown=true&appPresence=false". The URL must already carry a query for the
            // appended parts to be parameters.
            String url = info.getTrackingUrl() + "&isShown=" + info.isShown() + "&appPresence=" + info.isAppPresent();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // Reading the response code sends the request and the body is never read; each
                // entry can wait up to 15 s to connect plus 15 s to read.
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                Log.w("AppPresenceTask", "tracking failed: " + url, e);
            }
        }
        return null;
    }
}
