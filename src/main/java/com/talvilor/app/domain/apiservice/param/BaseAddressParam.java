/*
 * Address request fields in private members with setters only; the boxed Integer and Boolean types
 * let userId, addressId and isDefault stay null when unset.
 */
package com.talvilor.app.domain.apiservice.param;

public class BaseAddressParam {
    private String address;
    private String city;
    private String county;
    private String province;
    private String contactPhone;
    private String contactName;
    /**
     * Left null, the key is omitted by default Gson, whereas an int would go out as 0; e.g. a new
     * address with no addressId sends no addressId key.
     */
    private Integer userId;
    private Integer addressId;
    private Boolean isDefault;

    public void setAddress(String address) {
        this.address = address;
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

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    /**
     * Writes isDefault, so the key is isDefault even though the setter is named setDefault.
     */
    public void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }
}
