/*
 * Handles the login screen. Building the presenter at once loads the saved user record from the
 * local database into the view. checkParam validates the typed name and password, and login sends
 * them to the user service, saving user id, shop id and phone to shared preferences on success so
 * other presenters can read them. Failures are routed to either a plain message or a dialog
 * depending on the text.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.dlit.tool.util.bossonz.data.DataContext;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.SystemParam;
import com.talvilor.app.domain.apiservice.service.system.SystemService;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.user.LoginBean;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.ILoginView;

public class LoginPresenter {

    private Context context;
    private ILoginView view;
    private IUserService service;

    public LoginPresenter(Context context, ILoginView view){
        this.context = context;
        this.view = view;
        service = new UserService(context);
        // Runs from the constructor, so the view must already accept setUserBaseInfo when it
        // creates this presenter.
        getBaseUserInfo();
    }

    /**
     * 登入
     *
     * @param name 用户名
     * @param pwd 密码
     */
    public void login(String name, final String pwd) {
        service.login(name, pwd, new FYRsp<LoginBean>() {
            @Override public void onSuccess(LoginBean baseBean) {
                //保存数据
                SpUtil.putInt(context, "sp.filename.userbase", "sp.key.user..id", baseBean.getUserBase().getUserId());
                SpUtil.putInt(context, "sp.filename.userbase", "sp.key.shop.id", baseBean.getUserBase().getShopId());
                SpUtil.putString(context, "sp.filename.userbase", "sp.key.phone", baseBean.getUserBase().getUserMobile());
                view.loginSuccess(baseBean.getUserBase());
            }

            @Override public void onFailure(String msg) {
                // Only these two exact strings use showMessage; every other failure text goes to
                // showPointDialog.
                if("请求失败，请稍后再试...".equals(msg) || "无法连接到服务器，请检查您的网络连接".equals(msg)) {
                    view.showMessage(msg);
                }else {
                    view.showPointDialog(msg);
                }
            }
        });
    }

    /**
     * 验证参数
     * @param name name
     * @param pwd pwd
     * @return 参数是否有效
     */
    public boolean checkParam(String name, String pwd){
        boolean isCheck = false;
        // Empty name is checked first, so with both fields empty only the account prompt is shown
        // and false is returned.
        if(TextUtils.isEmpty(name)){
            view.showMessage("请输入账号");
        }else if(TextUtils.isEmpty(pwd)){
            view.showMessage("请输入密码");
        }else {
            isCheck = true;
        }
        return isCheck;
    }

    public void getBaseUserInfo(){
        DataContext dc = new DataContext();
        // Looks up the local UserBaseBean by the user id last saved in shared preferences.
        UserBaseBean userBaseBean = dc.queryById(UserBaseBean.class, SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
        view.setUserBaseInfo(userBaseBean);
    }

    public void getSignConfing(SystemParam param){
        // A separate SystemService built for this call; the field service is a user service and
        // has no such method.
        SystemService service = new SystemService(context);
        service.getSignConfing(param, new FYRsp<BaseBean>() {
            @Override public void onSuccess(BaseBean baseBean) {

            }

            @Override public void onFailure(String msg) {

            }
        });
    }
}
