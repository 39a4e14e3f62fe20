/*
 * Edits the business address: setAddress breaks a dash-joined region string into province, city
 * and county in a ModifyUserInfoMd, adds the detail address read from the view, then updateAddress
 * sends all of it with the user id saved at construction. The model keeps these values between
 * calls, so updateAddress sends whatever was last set.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.user.ModifyUserInfoMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.IModifyBusinessAddressView;

public class ModifyBusnessAddressPresenter {

    private IModifyBusinessAddressView view;
    private Context context;
    private ModifyUserInfoMd md;
    private IUserService service;

    public ModifyBusnessAddressPresenter(Context context, IModifyBusinessAddressView view){
        this.context = context;
        this.view = view;
        md = new ModifyUserInfoMd();
        // The user id is fixed when the presenter is built and goes with every update.
        md.setUserId(SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
        service = new UserService(context);
    }

    /**
     * Example: "A-B-C" splits into province A, city B, county C; an empty or null string skips the
     * split and keeps the region the model already held, while the detail address is still
     * refreshed from the view.
     */
    public void setAddress(String address){
        String[] addressParts = null;
        if (TextUtils.isNotEmpty(address)){
            addressParts = address.split("-");
        }
        // Parts 0 to 2 are read whenever the split gave any parts.
        if(addressParts != null && addressParts.length != 0){
            md.setProvice(addressParts[0]);
            md.setCity(addressParts[1]);
            md.setCounty(addressParts[2]);
        }
        md.setAddress(view.getAddress());
        updateAddress();
    }

    /**
     * 更新地址
     */
    public void updateAddress(){
        // Sends the model's current province, city, detail address, county and user id; on success
        // the server message is shown, then the view is told the edit is done.
        service.setAddress(md.getProvice(), md.getCity(), md.getAddress(), md.getCounty(), md.getUserId(), new FYRsp<BaseBean>() {
            @Override public void onSuccess(BaseBean baseBean) {
                view.showMessage(baseBean.getMsg());
                view.moidfySuccess();
            }

            @Override public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
