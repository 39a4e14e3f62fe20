/*
 * Fetches the shop's certification details for the shop id and user id stored in shared
 * preferences, starting at construction. It passes the certificate to the view, or the error
 * message if the request fails.
 */
package com.talvilor.app.presenter.shop;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.shop.IShopService;
import com.talvilor.app.domain.apiservice.service.shop.ShopService;
import com.talvilor.app.domain.bean.shop.ShopCertInfoBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.shop.ICompanyApproveDetailView;

public class CompanyApproveDetailPresenter {

    private IShopService service;

    private ICompanyApproveDetailView view;
    private Context context;


    public CompanyApproveDetailPresenter(Context context, ICompanyApproveDetailView view) {
        this.service = new ShopService(context);
        this.view = view;
        this.context = context;
        getApproveDetail();
    }


    public void getApproveDetail() {
        // Both ids are read on each call, so calling again picks up whatever values are currently
        // stored.
        int shopId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.shop.id");
        int userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
        service.getShopCertInfo(shopId, userId, new FYRsp<ShopCertInfoBean>() {
            @Override
            public void onSuccess(ShopCertInfoBean shopCertInfoBean) {
                view.setApproveDetail(shopCertInfoBean.getShopCert());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
