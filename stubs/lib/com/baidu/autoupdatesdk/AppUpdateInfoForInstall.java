package com.baidu.autoupdatesdk;

/**
 * Stand-in for the update service's note of an already downloaded apk (com.baidu.autoupdatesdk).
 */
public class AppUpdateInfoForInstall {

    private final String installPath;

    AppUpdateInfoForInstall(String installPath) {
        this.installPath = installPath;
    }

    public String getInstallPath() {
        return installPath;
    }
}
