/*
 * Declares the shop certification calls, one to read a shop's certification info and one to submit
 * an application, each reporting through its FYRsp callback.
 */
package com.talvilor.app.domain.apiservice.service.shop;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.ApplyCertParam;
import com.talvilor.app.domain.bean.shop.ShopCertInfoBean;
import com.talvilor.app.domain.bean.system.BaseBean;

public interface IShopService {

    void getShopCertInfo(int shopId, int userId, final FYRsp<ShopCertInfoBean> rsp);

    void applyCert(ApplyCertParam param, final FYRsp<BaseBean> rsp);
}
