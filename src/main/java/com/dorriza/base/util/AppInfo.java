/*
 * Reads this app's own version code and version name from the package manager, looking up its
 * package name with no extra flags. If the lookup fails, the stack trace is printed and callers
 * get 0 or an empty string instead of an exception.
 */
package com.dorriza.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        }
        return versionName;
    }

    /**
     * Returns null only when the package manager reports the name as not found; both public
     * getters then fall back to their defaults.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = manager.getPackageInfo(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }
}
