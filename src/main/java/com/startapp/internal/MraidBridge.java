/*
 * Two static helpers: one builds a JavaScript call from a function name and arguments and runs it
 * in a WebView, and the other cuts out the text between two markers.
 */
package com.startapp.internal;

import android.webkit.WebView;

import org.json.JSONObject;

public class MraidBridge {

    /**
     * Runs "name(arg1,arg2,..)" in the WebView, e.g. "mraid.setMaxSize(360,640)". With quoteStrings,
     * String arguments go in as JavaScript string literals; otherwise as they are (expressions such
     * as mraid.SUPPORTED_FEATURES.SMS). Other arguments go in by their toString.
     */
    public static void callJsFunction(WebView webView, boolean quoteStrings, String name, Object[] args) {
        StringBuilder js = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                js.append(',');
            }
            // A null argument prints as null, since null is not a String; JSONObject.quote adds
            // the quotes and escapes quotes inside the value.
            js.append(quoteStrings && args[i] instanceof String ? JSONObject.quote((String) args[i]) : String.valueOf(args[i]));
        }
        // WebView calls belong on the UI thread; the null callback drops any result of the script.
        webView.evaluateJavascript(js.append(')').toString(), null);
    }

    /**
     * The text between the first start marker and the next end marker after it; null when either
     * is missing.
     */
    public static String extractBetween(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        int to = text.indexOf(end, from);
        // Example: text "a[b]c" with markers "[" and "]" gives "b".
        return to < 0 ? null : text.substring(from, to);
    }
}
