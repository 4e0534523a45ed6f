/*
 * Static helpers for the ad views. They build Android layout parameters and styled text and image
 * views, convert between dp and px, and push MRAID sizes, positions, state, events and feature
 * flags into a WebView as JavaScript calls through MraidBridge, with sizes and positions in dp.
 * The app presence helpers parse presence entries from a marker-delimited string, check each
 * package against the installed apps, hide or reorder ads to match and send presence tracking. The
 * rest covers a 64-bit hash over a ByteBuffer, a visibility check, boxing primitive classes, field
 * alias annotations, reading a Reader into a string and closing with suppressed exceptions. The
 * class keeps no fields, so it holds no state of its own between calls.
 */
package com.startapp.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.AdsCommonHelper;
import com.startapp.android.publish.adsCommon.SdkConfig;
import com.startapp.android.publish.common.model.AdDetails;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class ViewUtils {

    /**
     * Get View elevation from zIndex, in API lower then 21 set to default value 0
     *
     * @param view target view
     * @return float representing view elevation
     */
    public static float getViewElevation(View view) {
        float zIndex = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            zIndex = view.getZ();
        }
        return zIndex;
    }

    /**
     * When using RelativeLayout.LayoutParams and we want to call addRule(verb, base).
     *
     * @param context Context
     * @return RelativeLayout.LayoutParams
     */
    public static RelativeLayout.LayoutParams createLayoutParamsWithRule(Context context, int[] margins, int[] alignRule, int verb, int base) {
        RelativeLayout.LayoutParams lp = createLayoutParams(context, margins, alignRule);
        lp.addRule(verb, base);
        return lp;
    }

    /**
     * Create RelativeLayout.LayoutParams instance with margins (dp) and alignRule.
     *
     * @param context Context
     * @return RelativeLayout.LayoutParams
     */
    public static RelativeLayout.LayoutParams createLayoutParams(Context context, int[] margins, int[] alignRule) {
        // -2 is WRAP_CONTENT for both width and height, so the view is sized by its content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);

        // Each verb is added without an anchor view, so only parent-relative verbs such as
        // ALIGN_PARENT_TOP make sense here.
        for (int i = 0; i < alignRule.length; i++) {
            layoutParams.addRule(alignRule[i]);
        }

        // Margins are converted in place, so the caller's array holds pixel values afterwards. It
        // must have at least four entries, which setMargins reads as left, top, right and bottom.
        // Zero skips the density lookup. Example: at density 2.0, {0, 8, 0, 4} becomes {0, 16, 0,
        // 8}.
        for (int i = 0; i < margins.length; i++) {
            margins[i] = margins[i] == 0 ? 0 : dpToPx(context, margins[i]);
        }

        layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
        return layoutParams;
    }

    /**
     * Convert dp to px using density.
     *
     * @return px as int
     */
    public static int dpToPx(Context context, int dp) {
        // applyDimension multiplies by the display density and the result is rounded to the
        // nearest pixel: at density 1.5, 15 dp gives 22.5, which rounds to 23.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Create new TextView with customization.
     *
     * @param style      Typeface.NORMAL, Typeface.BOLD, etc
     */
    public static TextView createTextView(Context context, TextView textView, Typeface typeface, int style, float textSize, int textColor, int id) {
        textView = new TextView(context);
        //adjust texts
        textView.setTypeface(typeface, style);
        // The size is given in dip units, so unlike sp it does not follow the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // Together with the end ellipsis, long text is cut to one line ending in an ellipsis
        // instead of wrapping.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        textView.setId(id);
        return textView;
    }

    public static ImageView createImageView(Context context, ImageView imageView, Bitmap imgBitmap, int id) {
        imageView = new ImageView(context);
        imageView.setImageBitmap(imgBitmap);
        imageView.setId(id);
        return imageView;
    }

    /**
     * Handle app presence logic: each package name (a leading "!" marks a required absence)
     * is checked against the installed apps, including the min version of the installed app.
     *
     * @param adsMetaData ads to process
     * @param origin      offer origin
     * @param hiddenApps  receives the package names of present apps when origin is 0
     * @param filteredAds receives every processed entry
     * @return true if a matching entry was found and origin is 0
     */
    public static Boolean updatePresence(Context context, List<AppPresenceInfo> adsMetaData, int origin, Set<String> hiddenApps, List<AppPresenceInfo> filteredAds) {
        boolean appPresenceRedirect = false;
        for (AppPresenceInfo app : adsMetaData) {
            String packageName = app.getPackageName();
            boolean isNotPresenceAdUser = packageName.startsWith("!");
            String packageNameNormalized = isNotPresenceAdUser ? packageName.substring(1) : packageName;
            // The leading "!" is stripped before the lookup, and the installed check also takes
            // the entry's minimum version into account. An entry matches when a plain package is
            // installed or when a "!" package is not.
            boolean isAppInstalled = PackageUtils.isAppInstalled(context, packageNameNormalized, app.getMinAppVersion());
            //check if legal ad (by requirement)
            if ((!isNotPresenceAdUser && isAppInstalled) || (isNotPresenceAdUser && !isAppInstalled)) {
                //need to check if the app installed - we keep the result of it
                app.setAppPresent(isAppInstalled);
                // For origin 0, matched plain packages are collected in hiddenApps. For any other
                // origin, the entry's tracking URL instead gets its current shown and presence
                // flags appended as the isShown and appPresence query parameters.
                if (origin == 0) {
                    if (!isNotPresenceAdUser) //hide the app if it have app presence
                        hiddenApps.add(app.getPackageName());
                } else {
                    AppPresenceInfo appPresenceInfo = (AppPresenceInfo) app;
                    if (appPresenceInfo.getTrackingUrl() != null) {
                        String retUrl = appPresenceInfo.getTrackingUrl() + "&isShown=" + app.isShown() + "&appPresence=" + app.isAppPresent();
                        appPresenceInfo.setTrackingUrl(retUrl);
                    }
                }
                // Origin is the same for every entry, so this ends up true exactly when at least
                // one entry matched and origin is 0.
                appPresenceRedirect = origin == 0;
            }
            // Every entry is added to filteredAds, whether it matched or not.
            filteredAds.add(app);
        }

        // mark every processed entry as not shown
        if (appPresenceRedirect) {
            // This also clears the shown flag on any entries the caller had already placed in
            // filteredAds.
            for (int i = 0; i < filteredAds.size(); i++) {
                AppPresenceInfo appPresenceInfo = (AppPresenceInfo) filteredAds.get(i);
                appPresenceInfo.setShown(false);
            }
        }

        return appPresenceRedirect;
    }

    public static List<AdDetails> filterAdsByPresence(Context context, List<AdDetails> ads, int origin, Set<String> hiddenApps) {
        // This overload always requests presence tracking.
        return filterAdsByPresence(context, ads, origin, hiddenApps, true);
    }

    /**
     * Removes ads whose presence requirement matches from the shown list, then fills the list
     * back up to five ads with present apps.
     */
    public static List<AdDetails> filterAdsByPresence(Context context, List<AdDetails> ads, int origin, Set<String> hiddenApps, boolean sendTracking) {
        List<AdDetails> shownAds = new ArrayList<>();
        List<AdDetails> presentAds = new ArrayList<>();
        List<AppPresenceInfo> presenceInfos = new ArrayList<>();
        List<AppPresenceInfo> presentInfos = new ArrayList<>();
        boolean presenceFound = false;
        for (AdDetails details : ads) {
            // One presence record is built per ad, from its tracking URL, presence package and
            // minimum version. All of them, matched or not, go to the tracking task below.
            AppPresenceInfo info = new AppPresenceInfo(details.getTrackingUrl(), details.getAppPresencePackage(), origin, details.getMinAppVersion());
            // A null presence package is treated as a plain requirement, not as an absence.
            boolean isAbsence = details.getAppPresencePackage() != null && details.getAppPresencePackage().startsWith("!");
            boolean isAppInstalled = PackageUtils.isAppInstalled(context,
                    isAbsence ? details.getAppPresencePackage().substring(1) : details.getAppPresencePackage(),
                    details.getMinAppVersion());
            // Nothing matches while app presence is disabled in SdkConfig, so every ad then stays
            // in shownAds in its original order.
            boolean matches = SdkConfig.instance.isAppPresenceEnabled() && (isAppInstalled && !isAbsence || !isAppInstalled && isAbsence);
            presenceInfos.add(info);
            if (matches) {
                info.setAppPresent(isAppInstalled);
                info.setShown(false);
                // Only matches on a required package are kept as refill candidates. Matches on a
                // "!" absence are dropped from the result entirely.
                if (!isAbsence) {
                    presentAds.add(details);
                    presentInfos.add(info);
                }
                // hiddenApps receives the ad's own package name, not the presence package that was
                // checked.
                hiddenApps.add(details.getPackageName());
                String presenceLog = "App Presence:[" + details.getPackageName() + "]";
                presenceFound = true;
            } else {
                shownAds.add(details);
            }
            String absenceLog = "App Not Presence:[" + details.getPackageName() + "]";
        }
        // Refill: when fewer than five ads remain, hidden present-app ads are appended back in
        // their original order, unless the input was a single ad with origin 0. Example: seven ads
        // with three present matches leave four shown, so count = min(1, 3) = 1, and the first
        // present ad returns and is flagged as shown.
        if (shownAds.size() < 5 && (ads.size() != 1 || origin > 0)) {
            int count = Math.min(5 - shownAds.size(), presentAds.size());
            shownAds.addAll(presentAds.subList(0, count));
            // presentInfos runs parallel to presentAds, so the same first count records are the
            // ones marked as shown.
            for (AppPresenceInfo info : presentInfos.subList(0, count)) {
                info.setShown(true);
            }
        }
        // Presence is reported to AdsCommonHelper only when at least one ad matched. Tracking is
        // then sent once for all records, and only if sendTracking is set.
        if (presenceFound) {
            AdsCommonHelper.onAppPresenceDetected(context);
            if (sendTracking) {
                new AppPresenceTask(context, presenceInfos).execute();
            }
        }
        return shownAds;
    }

    public static double currentMillis() {
        // nanoTime is monotonic with an arbitrary origin, so these values only mean something as
        // differences. The conversion truncates to whole milliseconds before widening to double.
        return (double) TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }

    public static void reportError(int sdkErrorType, String message, Throwable throwable) {
        prefixDot(null);
    }

    public static void prefixDot(String s) {
        if (s != null) {
            String prefixed = "." + s;
        }
    }

    public static void setMraidMaxSize(Context context, int width, int height, WebView webView) {
        String log = "setMaxSize " + width + "x" + height;
        // Width and height are converted from px to dp before being passed to the JavaScript
        // function.
        MraidBridge.callJsFunction(webView, true, "mraid.setMaxSize", new Object[]{
                pxToDp(context, width),
                pxToDp(context, height)
        });
    }

    public static void setMraidDefaultPosition(Context context, int left, int top, int width, int height, WebView webView) {
        String str = "setDefaultPosition [" + left + "," + top + "] (";
        str += width + "x" + height + ")";
        // All four values, position and size alike, reach JavaScript in dp, each rounded
        // separately.
        MraidBridge.callJsFunction(webView, true, "mraid.setDefaultPosition", new Object[]{
                pxToDp(context, left),
                pxToDp(context, top),
                pxToDp(context, width),
                pxToDp(context, height)
        });
    }

    public static void setMraidScreenSize(Context context, int width, int height, WebView webView) {
        String log = "setScreenSize " + width + "x" + height;
        MraidBridge.callJsFunction(webView, true, "mraid.setScreenSize", new Object[]{
                pxToDp(context, width),
                pxToDp(context, height)
        });
    }

    public static void setMraidCurrentPosition(Context context, int left, int top, int width, int height, WebView webView) {
        String str = "setCurrentPosition [" + left + "," + top + "] (";
        str += width + "x" + height + ")";
        // Same conversion as the default position, but sent to setCurrentPosition.
        MraidBridge.callJsFunction(webView, true, "mraid.setCurrentPosition", new Object[]{
                pxToDp(context, left),
                pxToDp(context, top),
                pxToDp(context, width),
                pxToDp(context, height)
        });
    }

    public static int pxToDp(Context context, int px) {
        // Divides by the density and rounds: at density 2.0, 300 px gives 150 dp, and 3 px gives
        // 1.5, which rounds to 2.
        return Math.round(((float) px) / context.getResources().getDisplayMetrics().density);
    }

    public static void getScreenSize(Context context, WindowManager windowManager, Point point) {
        int sdkInt = Build.VERSION.SDK_INT;
        // getSize writes pixels into point, and those are then overwritten with dp values, so the
        // caller's Point ends up in dp.
        windowManager.getDefaultDisplay().getSize(point);
        point.x = pxToDp(context, point.x);
        point.y = pxToDp(context, point.y);
    }

    public static void setMraidSupportedFeatures(Context context, WebView webView, MraidFeatures mraidFeatures) {
        MraidFeatures mraidFeatures2;
        // A null argument means the feature set is read fresh from the context.
        if (mraidFeatures == null) {
            mraidFeatures2 = new MraidFeatures(context);
        } else {
            mraidFeatures2 = mraidFeatures;
        }
        // Each of the five features is sent as its own setSupports call, in this order.
        setMraidSupports(webView, "mraid.SUPPORTED_FEATURES.CALENDAR", mraidFeatures2.supportsCalendar());
        setMraidSupports(webView, "mraid.SUPPORTED_FEATURES.INLINEVIDEO", mraidFeatures2.supportsInlineVideo());
        setMraidSupports(webView, "mraid.SUPPORTED_FEATURES.SMS", mraidFeatures2.supportsSms());
        setMraidSupports(webView, "mraid.SUPPORTED_FEATURES.STOREPICTURE", mraidFeatures2.supportsStorePicture());
        setMraidSupports(webView, "mraid.SUPPORTED_FEATURES.TEL", mraidFeatures2.supportsTel());
    }

    public static void setMraidPlacementType(String placementType, WebView webView) {
        String log = "setPlacementType: " + placementType;
        MraidBridge.callJsFunction(webView, true, "mraid.setPlacementType", new Object[]{placementType});
    }

    public static void setMraidSupports(WebView webView, String feature, boolean isSupported) {
        String log = "setSupports feature: " + feature + ", isSupported:" + isSupported;
        MraidBridge.callJsFunction(webView, false, "mraid.setSupports", new Object[]{feature, Boolean.valueOf(isSupported)});
    }

    public static void fireMraidStateChange(MraidState state, WebView webView) {
        String log = "fireStateChangeEvent: " + state;
        // The state is sent as its enum constant name in lower case.
        MraidBridge.callJsFunction(webView, true, "mraid.fireStateChangeEvent", new Object[]{state.name().toLowerCase()});
    }

    public static void fireViewableChange(WebView webView, boolean isVisible) {
        String log = "fireViewableChangeEvent " + isVisible;
        MraidBridge.callJsFunction(webView, true, "mraid.fireViewableChangeEvent", new Object[]{Boolean.valueOf(isVisible)});
    }

    public static void fireMraidErrorEvent(WebView webView, String message, String action) {
        String log = "fireErrorEvent message: " + message + ", action:" + action;
        MraidBridge.callJsFunction(webView, true, "mraid.fireErrorEvent", new Object[]{message, action});
    }

    public static void applyTextStyle(TextView textView, Set<String> textStyle) {
        // 8 is Paint.UNDERLINE_TEXT_FLAG. It is OR-ed in, so existing paint flags stay set, and it
        // is never cleared here.
        if (textStyle.contains("UNDERLINE")) {
            textView.setPaintFlags(textView.getPaintFlags() | 8);
        }
        // The values match the Typeface styles: 0 NORMAL, 1 BOLD, 2 ITALIC and 3 BOLD_ITALIC. The
        // keys are matched case-sensitively.
        int fontStyle = 0;
        if (textStyle.contains("BOLD") && textStyle.contains("ITALIC")) {
            fontStyle = 3;
        } else if (textStyle.contains("BOLD")) {
            fontStyle = 1;
        } else if (textStyle.contains("ITALIC")) {
            fontStyle = 2;
        }
        // A null typeface with a style selects the default family in that style, which replaces
        // any custom typeface already set on the view.
        textView.setTypeface(null, fontStyle);
    }

    public static List<AppPresenceInfo> parsePresenceEntries(String parameters, int origin) {
        String[] trackingUrls;
        String[] minVersions;
        String[] packageNames;
        List<AppPresenceInfo> arrayList = new ArrayList<>();
        int x = 0;
        // Each section sits between a pair of identical markers and holds a comma-separated list.
        // An absent section becomes an empty array.
        String temp = MraidBridge.extractBetween(parameters, "@tracking@", "@tracking@");
        if (temp == null) {
            trackingUrls = new String[0];
        } else {
            trackingUrls = temp.split(",");
        }
        temp = MraidBridge.extractBetween(parameters, "@appPresencePackage@", "@appPresencePackage@");
        if (temp == null) {
            packageNames = new String[0];
        } else {
            packageNames = temp.split(",");
        }
        temp = MraidBridge.extractBetween(parameters, "@minAppVersion@", "@minAppVersion@");
        if (temp == null) {
            minVersions = new String[0];
        } else {
            minVersions = temp.split(",");
        }
        // Entries are paired by index. Package names drive the first loop, and any leftover
        // tracking URLs then get an empty package. A missing version defaults to 0, and a
        // non-numeric one throws NumberFormatException. Example: tracking "a,b,c", packages
        // "p1,p2" and versions "5" give (a, p1, 5), (b, p2, 0) and (c, "", 0).
        while (x < packageNames.length) {
            arrayList.add(new AppPresenceInfo(trackingUrls.length > x ? trackingUrls[x] : null, packageNames[x], origin, minVersions.length > x ? Integer.valueOf(minVersions[x]).intValue() : 0));
            x++;
        }
        while (x < trackingUrls.length) {
            arrayList.add(new AppPresenceInfo(trackingUrls[x], "", origin, minVersions.length > x ? Integer.valueOf(minVersions[x]).intValue() : 0));
            x++;
        }
        return arrayList;
    }

    public static long murmurHash64(ByteBuffer data, int offset, int length, long seed) {
        long m = -4132994306676758123L;
        int r = 47;
        // h starts as the length times m, XORed with only the low 32 bits of the seed. All
        // multiplications wrap silently on overflow.
        long h = (-4132994306676758123L * ((long) length)) ^ (seed & 4294967295L);
        // Bytes are read with the absolute ByteBuffer.get(index), so the buffer's position is not
        // changed. offset + length must stay within the buffer's limit.
        int nBlocks = length >> 3;
        for (int i = 0; i < nBlocks; i++) {
            int i2 = offset + (i << 3);
            // Each 8-byte block is assembled little-endian from unsigned bytes and multiplied by
            // m. It is then XOR-shifted by r and multiplied again before being folded into h.
            long k = (((long) (data.get(i2 + 0) & 255))
                    + (((long) (data.get(i2 + 1) & 255)) << 8)
                    + (((long) (data.get(i2 + 2) & 255)) << 16)
                    + (((long) (data.get(i2 + 3) & 255)) << 24)
                    + (((long) (data.get(i2 + 4) & 255)) << 32)
                    + (((long) (data.get(i2 + 5) & 255)) << 40)
                    + (((long) (data.get(i2 + 6) & 255)) << 48)
                    + (((long) (data.get(i2 + 7) & 255)) << 56)) * m;
            h = (h ^ ((k ^ (k >>> r)) * m)) * m;
        }
        // tail bytes are taken signed
        switch (length & 7) {
            // The cases fall through with no break. With 5 tail bytes, case 5 runs and then cases
            // 4, 3, 2 and 1, XORing in bytes 4 down to 0 of the tail. The tail starts at offset +
            // length - (length & 7), which is offset + 8 for length 13.
            case 7:
                h ^= ((long) data.get((offset + (length - (length & 7))) + 6)) << 48;
            case 6:
                h ^= ((long) data.get((offset + (length - (length & 7))) + 5)) << 40;
            case 5:
                h ^= ((long) data.get((offset + (length - (length & 7))) + 4)) << 32;
            case 4:
                h ^= ((long) data.get((offset + (length - (length & 7))) + 3)) << 24;
            case 3:
                h ^= ((long) data.get((offset + (length - (length & 7))) + 2)) << 16;
            case 2:
                h ^= ((long) data.get((offset + (length - (length & 7))) + 1)) << 8;
            case 1:
                h = (h ^ ((long) data.get(offset + (length - (length & 7))))) * m;
                break;
        }
        // Final mix: h is XORed with itself shifted right by r, multiplied by m, then XOR-shifted
        // once more.
        h = (h ^ (h >>> r)) * m;
        return h ^ (h >>> r);
    }

    public static boolean isViewVisible(View view) {
        int sdkInt = Build.VERSION.SDK_INT;
        // A view that is not attached, not VISIBLE or fully transparent counts as not visible.
        // Parents, clipping and on-screen position are not checked.
        if (!view.isAttachedToWindow()) {
            return false;
        }
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        return view.getAlpha() != 0.0f;
    }

    public static final <T> Class<T> toJavaObjectType(KClass<T> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$javaObjectType");
        // receiver must be a ClassReference, otherwise the cast throws ClassCastException.
        Class boxClass = ((ClassReference) receiver).getJClass();
        // Primitive classes map to their wrappers, so int.class becomes Integer.class.
        // Non-primitive classes are returned unchanged.
        if (boxClass.isPrimitive()) {
            switch (boxClass.getName()) {
                case "void":
                    boxClass = Void.class;
                    break;
                case "double":
                    boxClass = Double.class;
                    break;
                case "float":
                    boxClass = Float.class;
                    break;
                case "long":
                    boxClass = Long.class;
                    break;
                case "int":
                    boxClass = Integer.class;
                    break;
                case "short":
                    boxClass = Short.class;
                    break;
                case "byte":
                    boxClass = Byte.class;
                    break;
                case "char":
                    boxClass = Character.class;
                    break;
                case "boolean":
                    boxClass = Boolean.class;
                    break;
                default:
                    break;
            }
        }
        return boxClass;
    }

    /**
     * Returns field name ("alternate name" if alias annotation was provided)
     *
     * @param field for name extract
     * @return field name
     */
    public static String getAnnotatedName(Field field) {
        Annotation[] annotations = field.getDeclaredAnnotations();
        // Only the first element of getDeclaredAnnotations is examined, so if another annotation
        // comes first the alias is not seen and the Java field name is used. An empty alias name
        // also falls back to the field name.
        if (annotations != null && annotations.length > 0) {
            Annotation ann = field.getDeclaredAnnotations()[0];
            if (ann.annotationType().equals(FieldAlias.class)) {
                FieldAlias fieldAlias = (FieldAlias) ann;
                if (!"".equals(fieldAlias.name())) {
                    return fieldAlias.name();
                }
            }
        }
        return field.getName();
    }

    /**
     * Check if field is representing as complex
     *
     * @param field field check
     * @return true if the alias annotation marks the field as complex
     */
    public static boolean isComplexField(Field field) {
        Annotation[] annotations = field.getDeclaredAnnotations();
        // The same first-annotation rule as getAnnotatedName applies: without a FieldAlias in that
        // slot, the field is not complex.
        if (annotations != null && annotations.length != 0) {
            Annotation ann = field.getDeclaredAnnotations()[0];
            if (ann.annotationType().equals(FieldAlias.class)) {
                FieldAlias fieldAlias = (FieldAlias) ann;
                return fieldAlias.complex();
            }
        }
        return false;
    }

    public static void logOmidError(String str, Exception exc) {
        // Nothing is logged when exc is null, even if str is given.
        if (exc != null) {
            Log.e("OMIDLIB", str, exc);
        }
    }

    /**
     * Check if the given permission is granted to the context.
     */
    public static final boolean isPermissionGranted(Context receiver, String permission) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$isPermissionGranted");
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        return PackageUtils.hasPermission(receiver, permission);
    }

    public static final String readText(Reader receiver) throws IOException {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$readText");
        StringWriter buffer = new StringWriter();
        Intrinsics.checkParameterIsNotNull(receiver, "$this$copyTo");
        Intrinsics.checkParameterIsNotNull(buffer, "out");
        // Reads in 8192-char chunks until read returns -1. The reader is not closed here, so the
        // caller still owns it.
        char[] charBuffer = new char[8192];
        int count = receiver.read(charBuffer);
        while (count >= 0) {
            buffer.write(charBuffer, 0, count);
            count = receiver.read(charBuffer);
        }
        String text = buffer.toString();
        Intrinsics.checkExpressionValueIsNotNull(text, "buffer.toString()");
        return text;
    }

    public static final <A, B> ValuePair<A, B> pairOf(A a, B b) {
        return new ValuePair<>(a, b);
    }

    public static final void closeWithSuppressed(Closeable receiver,
                                                 Throwable throwable) throws IOException, IllegalAccessException, InvocationTargetException {
        // A null receiver is a no-op.
        if (receiver != null) {
            // With no primary throwable, a failure in close propagates to the caller.
            if (throwable == null) {
                receiver.close();
            } else {
                try {
                    receiver.close();
                } catch (Throwable closeException) {
                    // With a primary throwable, a close failure is attached to it as a suppressed
                    // exception and not rethrown, so the primary stays the reported error.
                    Intrinsics.checkParameterIsNotNull(throwable, "$this$addSuppressed");
                    Intrinsics.checkParameterIsNotNull(closeException, "exception");
                    Throwables.implementations.addSuppressed(throwable, closeException);
                }
            }
        }
    }
}
