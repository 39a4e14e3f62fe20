/*
 * Holds a certification request in private fields that only setters write. A field-reading
 * serializer such as Gson, which ApiService's converter uses, writes them under the field names,
 * so renaming a field changes the key.
 */
package com.talvilor.app.domain.apiservice.param;

public class ApplyCertParam {
    private String businessLicense;
    private String city;
    private String county;
    private String province;
    private String picUrl;
    private String deviceInfo;
    private String idBack;
    private String idFront;
    /**
     * shopId and userId are int, so an unset one is written as 0 rather than left out, unlike an
     * unset String, which default Gson skips as null.
     */
    private int shopId;
    private String shopAddress;
    private String legal;
    private String shopTitle;
    private String idCard;
    private int userId;

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setIdBack(String idBack) {
        this.idBack = idBack;
    }

    public void setIdFront(String idFront) {
        this.idFront = idFront;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setLegal(String legal) {
        this.legal = legal;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
