package com.baidu.location;

/**
 * Stand-in for the location SDK's options (com.baidu.location). LocationClient serves one fix from
 * the platform's last known location per start or request, so these settings change nothing.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIsNeedLocationDescribe(boolean needDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean needPoiList) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
