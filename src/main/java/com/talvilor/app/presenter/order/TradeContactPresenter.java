/*
 * Loads the current user's buyer contacts, using the model's keyword, and lets the view narrow
 * them by phone number. The constructor starts the first load at once. A successful load stores
 * the full list in the model and empties the filter list. filter fills the filter list with
 * contacts whose mobile number contains the text, and getSelectTradeContact reads from whichever
 * list the model holds as current.
 */
package com.talvilor.app.presenter.order;

import android.content.Context;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.order.IOrderService;
import com.talvilor.app.domain.apiservice.service.order.OrderService;
import com.talvilor.app.domain.bean.order.TradeContactBean;
import com.talvilor.app.domain.bean.order.UserPartnerItemBean;
import com.talvilor.app.model.order.TradeContactMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.order.ITradeContactView;

/**
 * 买家联系人列表
 */

public class TradeContactPresenter {

    private IOrderService service;

    private TradeContactMd md;

    private ITradeContactView view;

    private final int userId;


    public TradeContactPresenter(Context context, ITradeContactView view) {
        this.view = view;
        service = new OrderService(context);
        md = new TradeContactMd();
        userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
        // The request starts during construction, so the view must be ready for refresh or
        // showMessage callbacks from this point on.
        refresh();
    }

    public void refresh() {
        getTradeContact();
    }


    public void getTradeContact() {
        service.getTradeContact(md.getKeyWord(), userId, new FYRsp<TradeContactBean>() {
            @Override
            public void onSuccess(TradeContactBean tradeContactBean) {
                md.setNewData(tradeContactBean.getUserPartnerItems());
                // Emptying the filtered list makes later positions index the newly loaded full
                // list rather than stale matches.
                md.getFilterTradeContacts().clear();
                view.refresh(tradeContactBean.getUserPartnerItems());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }


    /**
     * position indexes the list shown: the filtered one once filter() has matched contacts, else
     * the full contact list held in the model.
     */
    public UserPartnerItemBean getSelectTradeContact(int position) {
        return (md.getFilterTradeContacts().isEmpty() ? md.getTradeContacts() : md.getFilterTradeContacts()).get(position);
    }


    /**
     * 根据手机号码进行搜索
     */
    public void filter(String filterStr) {
        // Null or empty text does nothing, so the last shown list and its filtered contents stay
        // as they were.
        if (TextUtils.isNotEmpty(filterStr)) {
            md.getFilterTradeContacts().clear();
            for (UserPartnerItemBean userPartnerItemBean : md.getTradeContacts()) {
                String mobile = userPartnerItemBean.getUserMobile();
                // A substring match, so "138" matches "13812345678". Every contact needs a
                // non-null mobile, or contains throws.
                if (mobile.contains(filterStr)) {
                    md.getFilterTradeContacts().add(userPartnerItemBean);
                }
            }
            view.refresh(md.getFilterTradeContacts());
        }
    }


}
