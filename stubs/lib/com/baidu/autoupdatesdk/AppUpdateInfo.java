package com.baidu.autoupdatesdk;

/**
 * Stand-in for the update service's offer (com.baidu.autoupdatesdk): the new version and where
 * its apk can be fetched (any URL the platform can open, e.g. http: or file:).
 */
public class AppUpdateInfo {

    private final int appVersionCode;
    private final String appVersionName;
    private final String appSname;
    private final String appChangeLog;
    final String appUrl;

    public AppUpdateInfo(int appVersionCode, String appVersionName, String appSname, String appChangeLog, String appUrl) {
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
        this.appSname = appSname;
        this.appChangeLog = appChangeLog;
        this.appUrl = appUrl;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppSname() {
        return appSname;
    }

    public String getAppChangeLog() {
        return appChangeLog;
    }
}
