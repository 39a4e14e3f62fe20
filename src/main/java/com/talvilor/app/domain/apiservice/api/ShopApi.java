/*
 * Two shop certification calls, both returning RxJava Observables: a POST that submits an
 * ApplyCertParam body, and a GET that reads whether certification was applied for and its approval
 * state.
 */
package com.talvilor.app.domain.apiservice.api;

import com.talvilor.app.domain.apiservice.param.ApplyCertParam;
import com.talvilor.app.domain.bean.shop.ShopCertInfoBean;
import com.talvilor.app.domain.bean.system.BaseBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getCertInfo puts shopId and userId into the URL path in that order and sends only the token as a
 * query, so swapping the arguments requests a different path.
 */
public interface ShopApi {
    /**
     * 申请认证 提交资料
     */
    @POST("api/shop/applyCert")
    Observable<BaseBean> applyCert(@Query("token")String token,@Body ApplyCertParam param);

    /**
     * 获取是否认证申请 及认证申请通过状态
     */
    @GET("api/shop/getCertInfo/{shopId}/{userId}")
    Observable<ShopCertInfoBean> getCertInfo(@Path("shopId")int shopId, @Path("userId")int userId, @Query("token")String token);
}
