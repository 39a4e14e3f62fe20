/*
 * Holds the fields of a profile change: the user id, then the province, city and county of the
 * chosen area and the street address. Nothing is checked here; userId reads 0 and each text field
 * reads null until its setter is called.
 */
package com.talvilor.app.model.user;

public class ModifyUserInfoMd {

    private int userId;

    private String provice;

    private String city;

    private String county;

    private String address;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
