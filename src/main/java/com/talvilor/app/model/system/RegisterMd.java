package com.talvilor.app.model.system;

import com.dlit.tool.util.bossonz.validate.Validator;
import com.talvilor.app.domain.apiservice.param.RegisterParam;
import com.talvilor.app.model.BaseMd;

/**
 * Registration state shared by the screen and its presenter: the request body and the phone
 * the code is sent to.
 */
public class RegisterMd extends BaseMd {

    private RegisterParam param;

    private String phone;

    public RegisterParam getParam() {
        return param;
    }

    public void setParam(RegisterParam param) {
        this.param = param;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isPhoneValid(String phone) {
        return phone != null && Validator.checkMobile(phone);
    }
}
