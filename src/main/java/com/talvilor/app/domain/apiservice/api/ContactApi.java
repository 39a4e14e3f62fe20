/*
 * Declares the contact calls as a Retrofit interface. Each method maps to one HTTP request whose
 * relative path is resolved against the client's base URL, and each returns an RxJava Observable
 * of the decoded response. Every call sends the token as a query parameter. The reads add userId
 * and either a partner id or a phone, while the three writes carry a ContactParam body.
 */
package com.talvilor.app.domain.apiservice.api;

import com.talvilor.app.domain.apiservice.param.ContactParam;
import com.talvilor.app.domain.bean.contact.ContactAddBean;
import com.talvilor.app.domain.bean.contact.ContactDetailBean;
import com.talvilor.app.domain.bean.contact.ContactListBean;
import com.talvilor.app.domain.bean.contact.ContactNewBean;
import com.talvilor.app.domain.bean.system.BaseBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getContactList and getListByPhone send the same phone and userId queries but hit different
 * endpoints and decode into different beans (ContactListBean versus ContactAddBean), so choosing
 * between them decides which bean type the caller receives.
 */
public interface ContactApi {

    /**
     * 获取最新联系人
     */
    @GET("api/userPartner/getNew")
    Observable<ContactNewBean> getNew(@Query("token") String token, @Query("userId") int userId);

    /*
    获取里联系人详情
     */
    @GET("api/userPartner/getDetail")
    Observable<ContactDetailBean> getContactDetail(@Query("token") String token, @Query("partnerId") int partnerId, @Query("userId") int userId);

    /*
    联系人备注
    */
    @POST("api/userPartner/setRemark")
    Observable<BaseBean> setRemark(@Query("token") String token, @Body ContactParam param);

    /*
    获取联系人列表
    */
    @GET("api/userPartner/getList")
    Observable<ContactListBean> getContactList(@Query("token") String token, @Query("phone") String phone, @Query("userId") int userId);

    /*
 按手机号获取联系人列表
 */
    @GET("api/userPartner/getListByPhone")
    Observable<ContactAddBean> getListByPhone(@Query("token") String token, @Query("phone") String phone, @Query("userId") int userId);


    /**
     * 添加联系人
     */
    @POST("api/userPartner/add")
    Observable<BaseBean> contactAdd(@Query("token") String token, @Body ContactParam param);

    /**
     * 添加新联系人(手机联系簿)
     */
    @POST("api/userPartner/addNew")
    Observable<BaseBean> contactAddNew(@Query("token") String token, @Body ContactParam parm);
}
