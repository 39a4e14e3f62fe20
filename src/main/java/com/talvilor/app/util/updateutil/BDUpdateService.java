/*
 * Handles the result of a Baidu auto-update check. It records the version code and broadcasts a
 * refresh, then either installs an APK that is already downloaded or shows an update dialog.
 * Tapping update opens a progress dialog and starts the SDK download. The download callback moves
 * the progress bar and installs the APK once it is complete. The progress dialog and its builder
 * are fields shared between the click handler and the download callback.
 */
package com.talvilor.app.util.updateutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.widget.dialog.DlgProgress;
import com.talvilor.app.widget.dialog.UpdateDialog;

import java.io.File;

public class BDUpdateService implements CPCheckUpdateCallback{

    private Context context;
    private DlgProgress dlgProgress;
    private DlgProgress.Builder builder;
    public BDUpdateService(Context context) {
        this.context = context;
    }

    @Override
    public void onCheckUpdateCallback(final AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
        // With no update info, the installed version code is used; otherwise the code of the newer
        // version is used.
        FYApplication.verCode = info == null ? VersionUtil.getCurrentVersionCode(context) : info.getAppVersionCode();
        // The refresh broadcast goes out after every check, whether or not an update exists.
        context.sendBroadcast(new Intent().setAction("refresh.msg"));
        // An installer path that is already downloaded takes priority: it is installed directly
        // and no dialog is shown.
        if (infoForInstall != null && !TextUtils.isEmpty(infoForInstall.getInstallPath())) { //如果该参数不为空，说明有已经下载的最新apk，直接安装即可
            BDAutoUpdateSDK.cpUpdateInstall(context, infoForInstall.getInstallPath());

        } else if (info != null) { // 此时说明有版本更新
            String updataInfo = info.getAppChangeLog();
            // Every <br> in the change log becomes a newline, so "fix a<br>fix b" shows on two
            // lines.
            if (TextUtils.isNotEmpty(updataInfo) && updataInfo.contains("<br>")) {
                updataInfo = updataInfo.replace("<br>", "\n");
            }
            final UpdateDialog updateDialog = new UpdateDialog.Builder(context)
                    .setInfo(updataInfo)
                    .setTitle(info.getAppSname() + "->" + info.getAppVersionName())
                    .setOnClickListener(new UpdateDialog.OnUpdateClickListener() {

                        @Override
                        public void onClick() {
                            //初始化进度条
                            builder = new DlgProgress.Builder(context);
                            // The builder is kept in a field so that onPercent can move the
                            // progress bar.
                            dlgProgress = builder.create();
                            Window window = dlgProgress.getWindow();
                            WindowManager.LayoutParams params = window.getAttributes();
                            // The dialog is 80% of DipUtil.getWidth, truncated to an int; 1080
                            // gives 864.
                            params.width = (int) (DipUtil.getWidth(context) * 0.8);
                            window.setAttributes(params);
                            dlgProgress.show();
                            // The download starts only after the progress dialog is on screen.
                            BDAutoUpdateSDK.cpUpdateDownload(context, info, new UpdateDownloadCallback());
                        }
                    }).create();
            Window window = updateDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (DipUtil.getWidth(context) * 0.8);
            window.setAttributes(params);
            updateDialog.show();
        }
    }

    private class UpdateDownloadCallback implements CPUpdateDownloadCallback {

        @Override
        public void onStart() {

        }

        @Override
        public void onPercent(int percent, long rcvLen, long fileSize) {
            // The builder is null until the user has tapped update, so progress before that is
            // ignored.
            if (builder != null) {
                builder.setProgress(percent);
            }
        }


        @Override
        public void onDownloadComplete(String apkPath) {
            // The dialog is dismissed only while it is showing.
            if (dlgProgress != null && dlgProgress.isShowing()) {
                dlgProgress.dismiss();
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                BDAutoUpdateSDK.cpUpdateInstall(context, apkPath);
            } else {
                Uri uri = FileProvider.getUriForFile(context, "com.talvilor.app.FileProvider", new File(apkPath));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This flag lets the package installer read the APK through the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        }

        @Override
        public void onFail(Throwable error, String content) {
            // A failed download shows a toast and closes any open progress dialog.
            ToastUtil.showMessage("下载失败");
            if (dlgProgress != null && dlgProgress.isShowing()) {
                dlgProgress.dismiss();
            }
        }

        @Override
        public void onStop() {
        }
    }
}
