/*
 * Home view contract: a HomeIndexBean feeds both the message point and the index content, a list
 * of AdItemsBean builds the slide, and showBusinessDealDialog takes an int shop cert value with a
 * user-cert flag.
 */
package com.talvilor.app.view.iview.system;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.system.AdBean;
import com.talvilor.app.domain.bean.system.HomeIndexBean;
import com.talvilor.app.domain.bean.user.UserBaseBean;

import java.util.List;

public interface IHomeView extends IBaseView
{
    void setIndexMsgPointVisitable(HomeIndexBean indexBean);

    void setHomeIndex(HomeIndexBean indexBean);

    void initSlide(List<AdBean.AdItemsBean> adItems);

    void initBroastCast();

    void userBaseData(UserBaseBean userBaseData);

    void isCertDialogShow();

    void showBusinessDealDialog(int shopCert, boolean userCert);

}
