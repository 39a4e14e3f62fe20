/*
 * Collects address fields from the add-address view, packs them into one parameter object through
 * the address model, and sends them to the user service either as a new address or as an edit of
 * an existing one. The user id is read from shared preferences once, at construction. On success
 * the server message is shown and the view is told to finish; on failure only the message is
 * shown.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.BaseAddressParam;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.user.AddAddressMd;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.IAddAddressView;

public class AddAdressPresenter {

    /**
     * Model used only to build the BaseAddressParam that both requests send.
     */
    private final AddAddressMd md;

    private Context context;

    private IAddAddressView view;

    private IUserService service;

    /**
     * Read once in the constructor, so each request carries the id that was saved when this
     * presenter was created.
     */
    private final int userId;

    public AddAdressPresenter(Context context, IAddAddressView view){
        this.context = context;
        this.view = view;
        service =new UserService(context);
        md = new AddAddressMd();
        userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
    }

    /**
     * 更新地址
     * @param addressId 地址id
     */
    public void updateAddress(int addressId){
        // View fields are read at call time; the given addressId goes in the slot where addAddress
        // passes null, which is the only argument that differs between the two requests.
        BaseAddressParam param = md.setBaseAddressParam(view.getStreet(), view.getCity(), view.getRegon(), view.getProvice(), view.getPhone(), view.getName(), userId, addressId, view.isDefault());
        service.addressUpdate(param, new FYRsp<BaseBean>() {
            @Override public void onSuccess(BaseBean baseBean) {
                ToastUtil.showMessage(baseBean.getMsg());
                view.addSuccess();
            }

            @Override public void onFailure(String msg) {
                ToastUtil.showMessage(msg);
            }
        });
    }

    /**
     * 增加地址
     */
    public void addAddress(){
        // Same field list as updateAddress, but with null in place of an address id.
        BaseAddressParam param = md.setBaseAddressParam(view.getStreet(), view.getCity(), view.getRegon(), view.getProvice(), view.getPhone(), view.getName(), userId, null, view.isDefault());
        service.addressAdd(param, new FYRsp<BaseBean>() {
            @Override public void onSuccess(BaseBean baseBean) {
                ToastUtil.showMessage(baseBean.getMsg());
                view.addSuccess();
            }

            @Override public void onFailure(String msg) {
                ToastUtil.showMessage(msg);
            }
        });
    }
}
