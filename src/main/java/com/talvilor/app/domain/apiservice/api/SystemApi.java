/*
 * Declares the account bootstrap and system calls as a Retrofit interface returning RxJava
 * Observables. getToken is the one call here that yields a TokenBean: it takes appid, nonce,
 * signature and timestamp as queries and no token parameter. Most other methods send a token
 * query, while sendSmsVerCode, register, setSignPwd and setSignConfing send only a body. System
 * messages are read by page, marked read and deleted. The remaining calls fetch upload or download
 * tokens for the qiniu helpers, ad data for a position, and the home index.
 */
package com.talvilor.app.domain.apiservice.api;

import com.talvilor.app.domain.apiservice.param.DelSystemMsgParam;
import com.talvilor.app.domain.apiservice.param.RegisterParam;
import com.talvilor.app.domain.apiservice.param.SystemParam;
import com.talvilor.app.domain.bean.system.AdBean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.system.HomeIndexBean;
import com.talvilor.app.domain.bean.system.SysMsgBean;
import com.talvilor.app.domain.bean.system.TokenBean;
import com.talvilor.app.domain.bean.system.VerCodeBean;
import com.talvilor.app.domain.bean.user.BaseUserInfo;
import com.talvilor.app.util.qiniu.QiNiuBaseBean;
import com.talvilor.app.util.qiniu.UpLoadParam;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * checkPhone places the phone number in the URL path, where Retrofit URL-encodes it, and the token
 * in the query. setSignPwd posts a RegisterParam to the same SetSignPwd endpoint that
 * UserApi.setSignPwd posts a UserParam to, so two body types reach one endpoint.
 * getQNTokenByUpLoad and getQNTokenByDownLoad send the same UpLoadParam body and both decode into
 * QiNiuBaseBean, differing only in the endpoint they hit.
 */
public interface SystemApi {
    /**
     * 获取token
     *
     * @param appid     appid:appid
     * @param nonce     nonce:生成签名用的随机字符串
     * @param signature signature:签名
     * @param timestamp timestamp:生成签名用的时间戳
     */
    @GET("api/getToken")
    Observable<TokenBean> getToken(@Query("appid") String appid, @Query("nonce") String nonce, @Query("signature") String signature, @Query("timestamp") String timestamp);

    /**
     * 发送短信验证码
     */
    @POST("api/userBase/sendSmsVercode")
    Observable<VerCodeBean> sendSmsVerCode(@Body SystemParam param);

    /**
     * 验证手机号码
     *
     * @param phone 要检查的手机号码
     * @param token token_string:身份令牌
     */
    @GET("api/userBase/checkPhone/{phone}")
    Observable<BaseBean> checkPhone(@Path("phone") String phone, @Query("token") String token);

    /**
     * 注册
     *
     * @param param params
     * @return BaseUserInfo
     */
    @POST("api/userBase/reg")
    Observable<BaseUserInfo> register(@Body RegisterParam param);

    /**
     * 设置支付密码
     *
     * @param param params
     * @return BaseBean
     */
    @POST("api/userBase/SetSignPwd")
    Observable<BaseBean> setSignPwd(@Body RegisterParam param);

    /**
     * 配置签名
     */
    @POST("api/userBase/SetSignConfig")
    Observable<BaseBean> setSignConfing(@Body SystemParam param);

    /**
     * 获取消息列表
     */
    @GET("api/userBase/getSysMessage")
    Observable<SysMsgBean> getSysMessage(@Query("token") String token,
                                         @Query("msgType") String msgType,
                                         @Query("page") int page,
                                         @Query("pageSize") int pageSize,
                                         @Query("userId") int userId);

    /**
     * 消息设为已阅读
     */
    @POST("api/userBase/updateSysMessage")
    Observable<BaseBean> msgReaded(@Query("token") String token, @Body SystemParam param);


    /**
     * 获取qiniu上传token
     */
    @POST("api/qiNiu/CreateUpLoadToken")
    Observable<QiNiuBaseBean> getQNTokenByUpLoad(@Query("token") String token, @Body UpLoadParam param);


    /**
     * 获取qiniu下载token
     */
    @POST("api/qiNiu/CreateGetToken")
    Observable<QiNiuBaseBean> getQNTokenByDownLoad(@Query("token") String token, @Body UpLoadParam param);

    /**
     * 获取广告数据
     */
    @GET("api/ad/get")
    Observable<AdBean> getAd(@Query("token") String token, @Query("position") String position);


    /**
     * 删除系统消息
     */
    @POST("api/userBase/delSysMessage")
    Observable<BaseBean> delSysMessage(@Query("token") String token, @Body DelSystemMsgParam param);


    /**
     * 获取首页
     */
    @GET("api/userBase/getIndex")
    Observable<HomeIndexBean> getHomeIndex(@Query("token") String token, @Query("userId") int userId);
}
