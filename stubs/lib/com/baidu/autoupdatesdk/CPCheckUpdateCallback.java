package com.baidu.autoupdatesdk;

/**
 * Stand-in for the update service's check callback (com.baidu.autoupdatesdk). Both arguments are
 * null when there is no update.
 */
public interface CPCheckUpdateCallback {

    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}
