/*
 * Feature probe: calendar, SMS and telephone support mean at least one installed activity resolves
 * a matching intent. Picture storage means the write-storage permission is granted. Inline video
 * means an Activity context with a hardware-accelerated window. Every call asks the system again
 * and caches nothing.
 */
package com.startapp.internal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

/**
 * The MRAID features the device supports, from the apps that handle them and the context's
 * permissions and window.
 */
public class MraidFeatures {

    private final Context context;

    public MraidFeatures(Context context) {
        this.context = context;
    }

    public boolean supportsCalendar() {
        return canHandle(new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event"));
    }

    /**
     * HTML5 video plays inline only in a hardware accelerated window.
     */
    public boolean supportsInlineVideo() {
        // A non-Activity context, such as the application context, always reports false.
        return context instanceof Activity && (((Activity) context).getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0;
    }

    public boolean supportsSms() {
        return canHandle(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:")));
    }

    public boolean supportsStorePicture() {
        return PackageUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean supportsTel() {
        return canHandle(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:")));
    }

    private boolean canHandle(Intent intent) {
        // Flags 0 counts every matching activity, not only the ones that accept the default
        // category.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
