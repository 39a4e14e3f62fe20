/*
 * Keeps one offered update in a static field, which cpUpdateCheck reads when it is called; check
 * and download results arrive through a main-thread Handler. A download streams the offer's URL
 * into a .part file, posting onPercent only when the whole percent changes (always 0 if the length
 * is unknown), then renames it to update_<versionCode>.apk in the cache dir, which later checks
 * report for install.
 */
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for the app-update service (com.baidu.autoupdatesdk). There is no update server here:
 * a check answers the update handed to setUpdate, none by default, later on the main thread. A
 * download fetches the offer's URL into the app's cache, reporting on the main thread.
 */
public class BDAutoUpdateSDK {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile AppUpdateInfo offeredUpdate;

    /**
     * Sets the update later checks report; null means no update.
     */
    public static void setUpdate(AppUpdateInfo update) {
        offeredUpdate = update;
    }

    /**
     * An apk for the offered version that is already downloaded is reported for install. The
     * third argument has no effect here.
     */
    public static void cpUpdateCheck(final Context context, final CPCheckUpdateCallback callback, boolean silence) {
        final AppUpdateInfo update = offeredUpdate;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                AppUpdateInfoForInstall forInstall = null;
                if (update != null && apkFile(context, update).isFile()) {
                    forInstall = new AppUpdateInfoForInstall(apkFile(context, update).getAbsolutePath());
                }
                callback.onCheckUpdateCallback(update, forInstall);
            }
        });
    }

    public static void cpUpdateDownload(final Context context, final AppUpdateInfo info, final CPUpdateDownloadCallback callback) {
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File apk = apkFile(context, info);
                File part = new File(apk.getPath() + ".part");
                try {
                    URLConnection connection = new URL(info.appUrl).openConnection();
                    final long size = connection.getContentLength();
                    long received = 0;
                    int reported = -1;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            received += read;
                            final int percent = size > 0 ? (int) (received * 100 / size) : 0;
                            if (percent != reported) {
                                reported = percent;
                                final long receivedNow = received;
                                MAIN.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onPercent(percent, receivedNow, size);
                                    }
                                });
                            }
                        }
                    }
                    if (!part.renameTo(apk)) {
                        throw new IOException("Cannot move the download to " + apk);
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDownloadComplete(apkFile(context, info).getAbsolutePath());
                        }
                    });
                } catch (final IOException e) {
                    part.delete();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(e, e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Opens the platform installer on the apk. From API 24 the file is shared through the app's
     * FileProvider with authority "packageName.FileProvider".
     */
    public static void cpUpdateInstall(Context context, String apkPath) {
        File apk = new File(apkPath);
        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(apk)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private static File apkFile(Context context, AppUpdateInfo info) {
        return new File(context.getCacheDir(), "update_" + info.getAppVersionCode() + ".apk");
    }
}
