/*
 * Pages through the user's bills 20 at a time, filtered by the bill type in BillListMd. refresh
 * goes back to page 1 and replaces the view's list, loadMore moves to the next page and appends,
 * and filter changes the type and refreshes. The constructor starts the first load and reads the
 * user id once.
 */
package com.talvilor.app.presenter.bank;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.bank.BankService;
import com.talvilor.app.domain.apiservice.service.bank.IBankService;
import com.talvilor.app.domain.bean.bank.UserBillListBean;
import com.talvilor.app.model.bank.BillListMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.bank.IBillView;

public class BillListPresenter {

    private Context context;

    private IBillView view;

    private IBankService service;

    private BillListMd md;

    private final int userId ;

    public BillListPresenter(Context context, IBillView view) {
        this.context = context;
        this.view = view;
        this.service = new BankService(context);
        md = new BillListMd();
        userId = SpUtil.getInt(context,"sp.filename.userbase","sp.key.user..id");
        refresh(true);
    }

    public void refresh(boolean isRefresh){
        md.setFirst();
        getBillList(true);
    }

    public void loadMore(boolean isRefresh){
        // The page rises before the request, e.g. from 1 to 2, so the query asks for the next
        // page.
        md.incrPage();
        getBillList(false);
    }

    public void getBillList(boolean isRefresh){
        // md holds the page, so callers set it before this request; 20 is the page size.
        service.getBillList(md.getBillType(), md.getPage(), 20, userId, new FYRsp<UserBillListBean>() {
            @Override
            public void onSuccess(UserBillListBean userBillListBean) {
                if(isRefresh){
                    view.refresh(userBillListBean.getUserBillItems());
                }else{
                    view.loadMore(userBillListBean.getUserBillItems());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed load-more gives its page back, so the next one asks for that page again.
                if (!isRefresh) {
                    md.setPage(md.getPage() - 1);
                }
                view.showMessage(msg);
            }
        });
    }

    public void filter(String billType){
        // A new type restarts from page 1, so items of the old filter are replaced rather than
        // appended.
        md.setBillType(billType);
        refresh(true);
    }
}
