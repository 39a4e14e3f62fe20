/*
 * Builds a fresh BaseAddressParam on each call, copying every argument into its matching setter;
 * the model keeps no state between calls. userId and addressId are boxed Integers, so a null
 * passes straight through to the param.
 */
package com.talvilor.app.model.user;

import com.talvilor.app.domain.apiservice.param.BaseAddressParam;

public class AddAddressMd {

    public BaseAddressParam setBaseAddressParam(String address,String city,String county,String province,String contactPhone,String contactName,
            Integer userId,Integer addressId,boolean isDefault){
        BaseAddressParam baseAddressParam = new BaseAddressParam();
        baseAddressParam.setAddress(address);
        baseAddressParam.setCity(city);
        baseAddressParam.setCounty(county);
        baseAddressParam.setProvince(province);
        baseAddressParam.setContactPhone(contactPhone);
        baseAddressParam.setContactName(contactName);
        baseAddressParam.setUserId(userId);
        baseAddressParam.setAddressId(addressId);
        baseAddressParam.setDefault(isDefault);
        return baseAddressParam;
    }
}
