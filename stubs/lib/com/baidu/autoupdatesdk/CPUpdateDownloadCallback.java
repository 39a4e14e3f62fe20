package com.baidu.autoupdatesdk;

/**
 * Stand-in for the update service's download callback (com.baidu.autoupdatesdk).
 */
public interface CPUpdateDownloadCallback {

    void onStart();

    void onPercent(int percent, long rcvLen, long fileSize);

    void onDownloadComplete(String apkPath);

    void onFail(Throwable error, String content);

    void onStop();
}
