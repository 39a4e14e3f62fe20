/*
 * Add-address contract: getters return the entered fields and default flag, setters fill province,
 * city, region and street, and addSuccess reports saving.
 */
package com.talvilor.app.view.iview.user;

public interface IAddAddressView
{
    String getName();

    String getPhone();

    String getCity();

    String getProvice();

    String getRegon();

    String getStreet();

    boolean isDefault();


    /**设置地址信息*/
    void setAddressDetail(String province, String city, String region, String streetDetail);

    /**设置区*/
    void setArea(String region);

    void addSuccess();
}
