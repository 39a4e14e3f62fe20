/*
 * Feeds the personal center screen with the user's index data and short profile, both fetched
 * through services for the user id read at construction. Building the presenter starts the index
 * request at once. The short profile loads only when getBaseUserInfo or getUserShortInfo is
 * called. setHomeIndexBean lets a caller hand over index data it already holds, which goes to the
 * same view method as fetched data.
 */
package com.talvilor.app.presenter.system;

import android.content.Context;

import com.talvilor.app.base.FYApplication;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.system.ISystemService;
import com.talvilor.app.domain.apiservice.service.system.SystemService;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.HomeIndexBean;
import com.talvilor.app.domain.bean.user.BaseUserInfo;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.system.IMineView;

/**
 * 描述：个人中心Presenter
 */
public class MinePresenter {
    private Context context;
    private IMineView view;               //我的View
    private ISystemService service;       //服务
    private IUserService userService;     //用户信息服务
    private final int userId;             //用户ID

    public MinePresenter(Context context, IMineView view, HomeIndexBean bean) {
        this.context = context;
        this.view = view;
        this.service = new SystemService(context);
        this.userService = new UserService(context);

        this.userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");

        getHomeIndex();
    }

    /**
     * 设置主页面数据
     *
     * @param bean 主页面数据
     */
    public void setHomeIndexBean(HomeIndexBean bean) {
        if (bean != null)
            view.setMineIndex(bean);
    }


    /**
     * 获取个人信息
     */
    public void getHomeIndex() {
        // A successful fetch also overwrites the shared FYApplication.amount, the same static
        // field HomePresenter sets, so whichever presenter writes last decides its value.
        service.getHomeIndex(userId, new FYRsp<HomeIndexBean>() {

            @Override
            public void onSuccess(HomeIndexBean bean) {
                if (bean != null){
                    view.setMineIndex(bean);
                    //更新账户资产
                    FYApplication.amount = bean.getAmount();
                }
            }

            @Override
            public void onFailure(String error) {
                view.showMessage(error);
            }
        }, false);
    }

    /**
     * 获取基础用户信息
     */
    public void getBaseUserInfo(){
        getUserShortInfo();
    }

    public void getUserShortInfo(){
        userService.getUserShortInfo(userId, new FYRsp<BaseUserInfo>() {

            @Override
            public void onSuccess(BaseUserInfo bean) {
                if (bean != null){
                    // Only the nested user base part reaches the view. A null outer bean is
                    // skipped, but a null nested part is passed on.
                    view.setBaseUserInfo(bean.getUserBase());
                }
            }

            @Override
            public void onFailure(String error) {
                view.showMessage(error);
            }
        });
    }

}
