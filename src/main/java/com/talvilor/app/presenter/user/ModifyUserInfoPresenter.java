/*
 * Sends single-field profile edits to the server: nickname, company, main business and a remark on
 * a contact. Each method takes its text from view.getUserInfo(), so one input screen serves all
 * four and the caller picks the method matching the field being edited. Every method handles the
 * reply the same way: on success it shows the server message then calls moidfySuccess, on failure
 * it shows the failure message.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.contact.ContactService;
import com.talvilor.app.domain.apiservice.service.contact.IContactService;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.user.ModifyUserInfoMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.IModifyUserInfoView;

public class ModifyUserInfoPresenter{

    private Context context;
    private IModifyUserInfoView view;
    private ModifyUserInfoMd md;
    private IUserService service;
    private IContactService contactService;

    public ModifyUserInfoPresenter(Context context, IModifyUserInfoView view) {
        this.context = context;
        this.view = view;
        md = new ModifyUserInfoMd();
        // Cached at construction; setCompany, setBusiness and setRemark use this copy, while
        // updateNick reads preferences again on each call.
        md.setUserId(SpUtil.getInt(context,"sp.filename.userbase","sp.key.user..id"));
        service = new UserService(context);
        contactService = new ContactService(context);
    }

    public void updateNick(){
        // The stored id is fetched again here rather than taken from md, so it follows any change
        // in preferences after construction.
        service.setNickName(view.getUserInfo(), SpUtil.getInt(context,"sp.filename.userbase","sp.key.user..id"), new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showMessage(baseBean.getMsg());
                // The message is shown before moidfySuccess, which lets the view close while the
                // message stays visible.
                view.moidfySuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });

    }

    public void setCompany(){
        service.setCompany(view.getUserInfo(), md.getUserId(), new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showMessage(baseBean.getMsg());
                view.moidfySuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });

    }

    public void setBusiness(){
        service.setMainBussiness(view.getUserInfo(), md.getUserId(), new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showMessage(baseBean.getMsg());
                view.moidfySuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * partnerId names the contact the remark belongs to; the request goes through the contact
     * service with the owner id first, then partnerId, then the text.
     */
    public void setRemark(int partnerId){
        contactService.addRemark(md.getUserId(), partnerId, view.getUserInfo(), new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showMessage(baseBean.getMsg());
                view.moidfySuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }


}
