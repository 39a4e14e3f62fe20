/*
 * Drives the home screen by fetching its data through the system and user services and pushing
 * each result into the view. Building the presenter reads the user id once and starts loading the
 * slide ads. The index data and the short user info load only when the view calls getHomeIndex or
 * getBaseUserInfo. A successful index load also writes the account amount into the static
 * FYApplication.amount field, which MinePresenter writes as well.
 */
package com.talvilor.app.presenter.system;

import android.content.Context;

import com.talvilor.app.base.FYApplication;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.system.ISystemService;
import com.talvilor.app.domain.apiservice.service.system.SystemService;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.AdBean;
import com.talvilor.app.domain.bean.system.HomeIndexBean;
import com.talvilor.app.domain.bean.user.BaseUserInfo;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.system.IHomeView;

import java.util.List;

/**
 * 类描述：主页面Presenter
 */
public class HomePresenter {
    private ISystemService service;
    private IUserService userService;
    private Context context;
    /**
     * Read once here, so a later change to the stored id is not seen until a new presenter is
     * made.
     */
    private final int userId;
    private IHomeView view;

    public HomePresenter(Context context, IHomeView view) {
        this.view = view;
        this.service = new SystemService(context);
        this.userService = new UserService(context);
        this.context = context;
        this.userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");

        getAd();
    }

    /**
     * 获取主页数据
     */
    public void getHomeIndex(){
        service.getHomeIndex(userId, new FYRsp<HomeIndexBean>() {

            @Override
            public void onSuccess(HomeIndexBean bean) {
                // A null result on success is dropped silently: nothing is shown and the amount
                // keeps its old value.
                if (bean != null){
                    view.setHomeIndex(bean);
                    //更新账户资产
                    FYApplication.amount = bean.getAmount();
                    //加载消息小红点
                    view.setIndexMsgPointVisitable(bean);
                }
            }

            @Override
            public void onFailure(String error) {
                view.showMessage(error);
            }
        }, true);
    }

    /**
     * 顶部渲染
     *
     * @param baseBean 个人数据
     */
    public void displayImage(UserBaseBean baseBean) {
        if (baseBean != null) {
            view.userBaseData(baseBean);
        }
    }


    /**
     * 轮播图
     */
    public void getAd() {
        // The ads are requested under the slot key index01, and the list goes to the view as
        // received.
        service.getAd("index01", new FYRsp<List<AdBean.AdItemsBean>>() {
            @Override
            public void onSuccess(List<AdBean.AdItemsBean> adBeen) {
                view.initSlide(adBeen);
            }

            @Override
            public void onFailure(String error) {
                view.showMessage(error);
            }
        });
    }

    /**
     * 用户简要信息
     */
    public void getUserShortInfo(){
        userService.getUserShortInfo(userId, new FYRsp<BaseUserInfo>() {

            @Override
            public void onSuccess(BaseUserInfo bean) {
                if (bean != null){
                    // Only the nested user base part is passed on, and displayImage then drops it
                    // if it is null.
                    displayImage(bean.getUserBase());
                }
            }

            @Override
            public void onFailure(String error) {
                view.showMessage(error);
            }
        });
    }

    /**
     * 获取基础用户信息
     */
    public void getBaseUserInfo(){
        getUserShortInfo();
    }
}
