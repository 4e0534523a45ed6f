/*
 * Install-at-version and permission checks; a missing package yields false instead of an
 * exception.
 */
package com.startapp.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

    /**
     * True when the package is installed at minVersion (its versionCode) or above.
     */
    public static boolean isAppInstalled(Context context, String packageName, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // Example: versionCode 120 with minVersion 100 passes; minVersion 0 accepts any
            // installed version.
            return info.versionCode >= minVersion;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        // Also true when an IPC caller holds the permission, as checkCallingOrSelfPermission
        // checks both.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
