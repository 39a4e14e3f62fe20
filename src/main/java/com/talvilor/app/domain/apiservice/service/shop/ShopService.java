/*
 * Implements both shop certification calls against ApiService.getShopApi(). Each request runs on
 * the io scheduler, and its result is delivered on the main thread to an RxSubscribe built with
 * the stored Context. A response code of 1 goes to rsp.onSuccess, and any other code passes its
 * msg to rsp.onFailure.
 */
package com.talvilor.app.domain.apiservice.service.shop;

import android.content.Context;

import com.talvilor.app.base.FYContants;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.ApplyCertParam;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.ApiService;
import com.talvilor.app.domain.bean.shop.ShopCertInfoBean;
import com.talvilor.app.domain.bean.system.BaseBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopService implements IShopService {
    /**
     * Set once by the constructor and given to each RxSubscribe.
     */
    private Context context;

    public ShopService(Context context) {
        this.context = context;
    }

    /**
     * getCertInfo takes the token last, after shopId and userId, unlike applyCert and the contact
     * calls, where it comes first.
     */
    @Override
    public void getShopCertInfo(int shopId, int userId,final FYRsp<ShopCertInfoBean> rsp) {
        ApiService.getShopApi().getCertInfo(shopId,userId, FYContants.ACCESS_TOKEN)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<ShopCertInfoBean>(context) {
                    @Override
                    protected void _onNext(ShopCertInfoBean shopCertInfoBean) {
                        // For example, code 0 with a msg reaches the caller as onFailure(msg),
                        // never as a ShopCertInfoBean.
                        if (1 == shopCertInfoBean.getCode()) {
                            rsp.onSuccess(shopCertInfoBean);
                        } else {
                            rsp.onFailure(shopCertInfoBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * param is sent as the caller built it, and nothing here fills in or validates its fields.
     */
    @Override
    public void applyCert(ApplyCertParam param, final FYRsp<BaseBean> rsp) {
        ApiService.getShopApi().applyCert(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (1 == baseBean.getCode()) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }
}
