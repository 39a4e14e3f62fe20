/*
 * Reads this app's own version code and name from the package manager. Both public methods share
 * one private lookup and fall back to a default when it fails.
 */
package com.talvilor.app.util.updateutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version; 0 and "" if the package can't be read.
 */
public class VersionUtil {

    public static int getCurrentVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getCurrentVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 ask only for the basic package fields, which include the version.
            // NameNotFoundException is the only failure caught here.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
