package com.talvilor.app.model.shop;

import android.os.Build;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.model.BaseMd;

/**
 * Company certification state: the chosen area and the urls of the three uploaded pictures
 * (licence, ID front, ID back).
 */
public class CompanyApproveMd extends BaseMd {

    private String province;

    private String city;

    private String county;

    private String picUrl;

    private String idFront;

    private String idBack;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getIdFront() {
        return idFront;
    }

    public void setIdFront(String idFront) {
        this.idFront = idFront;
    }

    public String getIdBack() {
        return idBack;
    }

    public void setIdBack(String idBack) {
        this.idBack = idBack;
    }

    /**
     * True once all three pictures have a url.
     */
    public boolean isUpLoadSuccess() {
        return TextUtils.isNotEmpty(picUrl) && TextUtils.isNotEmpty(idFront) && TextUtils.isNotEmpty(idBack);
    }

    /**
     * The phone the request is sent from, e.g. "Xiaomi MI 6 Android 8.0.0".
     */
    public String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
