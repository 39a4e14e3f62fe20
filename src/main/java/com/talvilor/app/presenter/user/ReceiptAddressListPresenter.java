/*
 * Loads the user's receipt addresses and handles delete and set-default actions behind
 * confirmation dialogs. The constructor reads the user id from preferences and immediately
 * requests the list, so creating the presenter is enough to start loading. getReceiptAddressList's
 * flag chooses between first fill and refresh of the view. A confirmed delete reloads the list
 * with the refresh flag, while a confirmed set-default only calls setDefaulSuccess, leaving any
 * reload to the view.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.BaseAddressParam;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.user.ReceiptAddressBean;
import com.talvilor.app.model.user.AddAddressMd;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.IReceiptAddressListView;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.NormalDialogUtil;
import com.talvilor.app.widget.dialog.OnBtnClickL;

public class ReceiptAddressListPresenter{

    private IReceiptAddressListView view;
    private Context context;
    private IUserService service;
    /**
     * Read once at construction and used for listing and set-default; delAddr takes its own user
     * id argument instead.
     */
    private final int userId;
    private AddAddressMd md;

    public ReceiptAddressListPresenter(Context context, IReceiptAddressListView view) {
        this.view = view;
        this.context = context;
        service = new UserService(context);
        userId = SpUtil.getInt(context,"sp.filename.userbase","sp.key.user..id");
        md = new AddAddressMd();
        // First load, so the result goes to setReceiptAddressList rather than refreshAddressList.
        getReceiptAddressList(true);
    }

    /**
     * isInit true calls setReceiptAddressList, false calls refreshAddressList; a failure only
     * shows a toast in either case.
     */
    public void getReceiptAddressList(boolean isInit){
        service.getUserAddrList(userId, new FYRsp<ReceiptAddressBean>() {
            @Override
            public void onSuccess(ReceiptAddressBean addrList) {
                if (isInit){
                    view.setReceiptAddressList(addrList);
                }else {
                    view.refreshAddressList(addrList);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showMessage(msg);
            }
        });
    }

    /**
     * Nothing is sent until the confirm button is pressed; the cancel button only dismisses the
     * dialog.
     */
    public void delAddr(int addressId,int userId) {
        final NormalDialog normalDialog = new NormalDialog(context);
        NormalDialogUtil.showTipDialog(normalDialog, "确定删除？", "取消", "确定", "提示", new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                normalDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Uses the userId argument, not the field, and the dialog is dismissed right after
                // the request starts, without waiting for the reply.
                service.addressDel(addressId,userId, new FYRsp<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtil.showMessage(baseBean.msg);
                        // Reloads with isInit false so the view refreshes its existing list
                        // instead of setting a new one.
                        getReceiptAddressList(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showMessage(msg);
                    }
                });
                normalDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog pattern as delAddr: cancel only dismisses, confirm sends the update and
     * dismisses at once.
     */
    public void setDefaulAddress( final ReceiptAddressBean.UserAddressItemsBean addressItemsBean){
        final NormalDialog normalDialog = new NormalDialog(context);
        NormalDialogUtil.showTipDialog(normalDialog, "是否要设置为默认地址？", "取消", "确定", "提示", new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                normalDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Rebuilds the whole address from the list item, with the stored user id, the
                // item's address id and true as the last argument, so one update call marks this
                // address as the default.
                BaseAddressParam param = md.setBaseAddressParam(addressItemsBean.getAddress(), addressItemsBean.getCity(), addressItemsBean.getCounty(),
                        addressItemsBean.getProvince(), addressItemsBean.getContactPhone(), addressItemsBean.getContactName(), userId
                        ,addressItemsBean.getAddressId(),true);
                service.addressUpdate(param, new FYRsp<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtil.showMessage(baseBean.getMsg());
                        // Only this callback runs on success; the list is not reloaded here.
                        view.setDefaulSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showMessage(msg);
                    }
                });
                normalDialog.dismiss();
            }
        });
    }

}
