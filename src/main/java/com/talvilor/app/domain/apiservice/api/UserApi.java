/*
 * Declares the user account calls as a Retrofit interface returning RxJava Observables. They cover
 * login and logout, login and pay password recovery or change, profile fields such as nickname,
 * avatar, company and main business, receiving addresses, phone change, reminder settings and
 * short user info. Every method sends the token as a query parameter except setSignPwd, which
 * posts only a UserParam body. Most profile and password writes share UserParam, and the four
 * address writes share BaseAddressParam, so a field added to either class is sent by each call
 * that uses it. Nearly all writes decode into a plain BaseBean.
 */
package com.talvilor.app.domain.apiservice.api;

import com.talvilor.app.domain.apiservice.param.BaseAddressParam;
import com.talvilor.app.domain.apiservice.param.MessageSettingParam;
import com.talvilor.app.domain.apiservice.param.NewPayPwdParam;
import com.talvilor.app.domain.apiservice.param.PayPwdCheckParam;
import com.talvilor.app.domain.apiservice.param.RegisterParam;
import com.talvilor.app.domain.apiservice.param.SystemParam;
import com.talvilor.app.domain.apiservice.param.UserParam;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.user.BaseUserInfo;
import com.talvilor.app.domain.bean.user.DefaultAddressBean;
import com.talvilor.app.domain.bean.user.LoginBean;
import com.talvilor.app.domain.bean.user.MessageSettingBean;
import com.talvilor.app.domain.bean.user.ReceiptAddressBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 用户相关
 */
public interface UserApi {

    /**
     * 用户登录
     */
    @POST("api/userBase/login")
    Observable<LoginBean> login(@Query("token") String token, @Body RegisterParam param);

    /**
     * 退出登录
     */
    @POST("api/userBase/logout")
    Observable<BaseBean> logout(@Query("token") String token, @Body UserParam param);

    /**
     * 找回密码
     * 1.验证手机验证码
     * 2.验证支付密码
     */
    @POST("api/userBase/checkSmsVercode")
    Observable<BaseBean> findPwdForCheckVerCode(@Query("token") String token, @Body SystemParam param);


    /**
     * Posts a UserParam body with the token in the query, the same shape as findPwdForNew. The
     * recovery comment above numbers the SMS and pay-password checks as steps 1 and 2 and the
     * reset as step 3. Nothing in this interface links these calls or carries state from one to
     * the next, so keeping that order is left to the caller.
     */
    @POST("api/userBase/checkPayPassword")
    Observable<BaseBean> checkPayPassword(@Query("token") String token, @Body UserParam param);

    /**
     * 找回密码
     * 3.重置密码
     */
    @POST("api/userBase/changePassword")
    Observable<BaseBean> findPwdForNew(@Query("token") String token, @Body UserParam param);


    /**
     * 更换支付密码
     */
    @POST("api/userBase/changePayPassword")
    Observable<BaseBean> changePayPassword(@Query("token") String token, @Body NewPayPwdParam param);

    /**
     * 设置支付密码基本信息验证
     */
    @POST("api/userBase/forgetPayPwd")
    Observable<BaseBean> forgetPayPwdCheck(@Query("token") String token, @Body PayPwdCheckParam param);


    /**
     * 设置支付密码
     */
    @POST("api/userBase/SetNewPayPwd")
    Observable<BaseBean> SetNewPayPwd(@Query("token") String token, @Body UserParam param);


    /**
     * 设置昵称
     */
    @POST("api/userBase/setNick")
    Observable<BaseBean> setNick(@Query("token") String token, @Body UserParam param);

    /**
     * 设置头像
     */
    @POST("api/userBase/setUserFace")
    Observable<BaseBean> setUserFace(@Query("token") String token, @Body UserParam param);


    /**
     * 设置签名
     */
    @POST("api/userBase/SetSignPwd")
    Observable<BaseBean> setSignPwd(@Body UserParam param);

    /**
     * 设置公司名称
     */
    @POST("api/userBase/setCompany")
    Observable<BaseBean> setCompany(@Query("token") String token, @Body UserParam param);

    /**
     * 设置公司主营业务
     */
    @POST("api/userBase/setMainBussiness")
    Observable<BaseBean> setMainBussiness(@Query("token") String token, @Body UserParam param);


    /**
     * 收货地址新增
     */
    @POST("api/userAddress/Add")
    Observable<BaseBean> addressAdd(@Query("token") String token, @Body BaseAddressParam param);


    /**
     * 收货地址修改
     */
    @POST("api/userAddress/update")
    Observable<BaseBean> addressUpdate(@Query("token") String token, @Body BaseAddressParam param);


    /**
     * 收货地址删除
     */
    @POST("api/userAddress/del")
    Observable<BaseBean> addressDel(@Query("token") String token, @Body BaseAddressParam param);


    /**
     * 地址设置
     */
    @POST("api/userBase/setAddress")
    Observable<BaseBean> setAddress(@Query("token") String token, @Body BaseAddressParam param);


    /**
     * 更换手机号
     */
    @POST("api/userBase/updatePhone")
    Observable<BaseBean> updatePhone(@Query("token") String token, @Body UserParam param);


    /**
     * 设置登录密码
     */
    @POST("api/userBase/SetNewPassword")
    Observable<BaseBean> setNewPassword(@Query("token") String token, @Body UserParam param);


    /**
     * 获取收货地址列表
     */
    @GET("api/userAddress/getList")
    Observable<ReceiptAddressBean> getUserAddrList(@Query("token") String token, @Query("userId") int userId);


    /**
     * 获取默认收货地址
     */
    @GET("api/userAddress/getDefault")
    Observable<DefaultAddressBean> getDefaultAddr(@Query("token") String token, @Query("userId") int userId);

    /**
     * 获取用户简要信息
     */
    @GET("api/userBase/getShortInfo/{userId}")
    Observable<BaseUserInfo> getUserShortInfo(@Path("userId") int userId, @Query("token") String token);


    /**
     * 获取提醒设置
     */
    @GET("api/userSetting/get")
    Observable<MessageSettingBean> getMsgSetting(@Query("token") String token, @Query("userId") int userId);


    /**
     * 消息设置
     */
    @POST("api/userSetting/set")
    Observable<BaseBean> messageSet(@Query("token") String token, @Body MessageSettingParam param);


}
