/*
 * Sends one request with the given method and headers, reads the whole body into memory and
 * decodes it as UTF-8. A non-200 answer, a network error or a body that is not a JSON object all
 * end in null.
 */
package app.ads;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Requests a URL and parses its answer as a JSON object; null on any failure.
 */
public class JsonHttpClient {

    public JSONObject requestJson(String url, String method, HashMap<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // 15 s for connecting and 15 s for each read, so a stalled server ends in null instead
            // of blocking the calling thread indefinitely.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Only 200 counts; any other code, even 201 or 204, gives null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies the stream in 8 KB chunks until end of stream, so the whole body is held in
            // memory before parsing.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit, including the early null return and any exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
