/*
 * Settings view contract: getters return company, business, address, nick and phone; avatar
 * callbacks cover permission, gallery, camera, a picked Uri and the uploaded URL; others apply
 * UserBaseBean data, update the database and report logout.
 */
package com.talvilor.app.view.iview.system;

import android.net.Uri;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.user.UserBaseBean;

public interface ISettingView extends IBaseView
{
    String getCompany();

    String getBusiness();

    String getAddress();

    String getNick();

    String getPhone();

    /**动态申请权限*/
    void requestPermission();

    void gallery();

    void camera();

    void updateImgUrl(Uri imgUri);

    void upHeadSuccess(String imgUrl);

    /**赋值*/
    void setBaseInfo(UserBaseBean baseBean);

    /**退出登录*/
    void logoutSuccess();

    void setHeadImg(String url);

    /**更新数据库*/
    void updateUserBaseDB(UserBaseBean baseBean);
}
