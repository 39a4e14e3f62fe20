/*
 * Maps the order workflow onto Retrofit calls that return RxJava Observables, with the token
 * always sent as a query parameter. List and detail reads are GETs with query parameters. Each
 * state change (check, add, pay, cancel, delete, refund, delivery, appeal, support refund) is a
 * POST whose body is one of the order parameter types. Refund confirm, deny, cancel and apply
 * share OrderRefundParam with appeal add, delete and cancel, so a field added to that class is
 * sent by all seven. The three pay variants share OrderPayParam, but only pay2 decodes into a
 * Pay2Bean; pay and pay3 return a plain BaseBean.
 */
package com.talvilor.app.domain.apiservice.api;

import com.talvilor.app.domain.apiservice.param.OrderAddDeliverParam;
import com.talvilor.app.domain.apiservice.param.OrderAddParam;
import com.talvilor.app.domain.apiservice.param.OrderParam;
import com.talvilor.app.domain.apiservice.param.OrderPayParam;
import com.talvilor.app.domain.apiservice.param.OrderRefundParam;
import com.talvilor.app.domain.apiservice.param.SupportRefundParam;
import com.talvilor.app.domain.bean.order.AppealRecodeBean;
import com.talvilor.app.domain.bean.order.OrderConfirmPayBean;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.domain.bean.order.OrderDetailByBuyerBean;
import com.talvilor.app.domain.bean.order.OrderDetailByShopBean;
import com.talvilor.app.domain.bean.order.OrderListBean;
import com.talvilor.app.domain.bean.order.Pay2Bean;
import com.talvilor.app.domain.bean.order.TradeContactBean;
import com.talvilor.app.domain.bean.system.BaseBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Boxed Integer filters such as payStatus, status, buyUserId and saleUserId may be passed as null,
 * and Retrofit then leaves that query parameter out, which lets a caller skip a filter. The same
 * goes for a null endTime or startTime string. Primitive int parameters are always sent, so a zero
 * goes out as page=0 or shopId=0 rather than being dropped. getOrderDetail and
 * getOrderDetailByBuyer request the identical getDetail endpoint with the same three parameters
 * and differ only in the bean the response is decoded into. getOrderDetailByShop adds shopId and
 * uses its own endpoint.
 */
public interface OrderApi {

    /**
     * 获取交易联系人列表
     */
    @GET(" api/userPartner/getList")
    Observable<TradeContactBean> getTradeContact(@Query("token") String token, @Query("phone") String phone, @Query("userId") int userId);

    /**
     * 获取交易订单
     */
    @GET("api/userOrder/getMyOrder")
    Observable<OrderListBean> getMyOrder(@Query("token") String token,
                                         @Query("page") int page,
                                         @Query("pageSize") int pageSize,
                                         @Query("payStatus") Integer payStatus,
                                         @Query("shopId") int shopId,
                                         @Query("status") Integer status,
                                         @Query("userId") int userId,
                                         @Query("orderType") int orderType,
                                         @Query("endTime") String endTime,
                                         @Query("startTime") String startTime,
                                         @Query("buyUserId") Integer buyUserId);

    /**
     * 买卖历史订单
     */
    @GET("api/userOrder/getList")
    Observable<OrderListBean> getOrderList(@Query("token") String token,
                                           @Query("page") int page,
                                           @Query("pageSize") int pageSize,
                                           @Query("payStatus") Integer payStatus,
                                           @Query("status") Integer status,
                                           @Query("userId") int userId,
                                           @Query("orderType") int orderType,
                                           @Query("endTime") String endTime,
                                           @Query("startTime") String startTime,
                                           @Query("saleUserId") Integer saleUserId);

    /**
     * 订单详情
     */
    @GET("api/userOrder/getDetail")
    Observable<OrderDetailBean> getOrderDetail(@Query("token") String token,
                                               @Query("userId") int userId,
                                               @Query("orderId") int orderId);

    /**
     * 订单详情(买家)
     */
    @GET("api/userOrder/getDetail")
    Observable<OrderDetailByBuyerBean> getOrderDetailByBuyer(@Query("token") String token,
                                                             @Query("userId") int userId,
                                                             @Query("orderId") int orderId);

    /**
     * 订单详情商家
     */
    @GET("api/userOrder/getDetailByShop")
    Observable<OrderDetailByShopBean> getOrderDetailByShop(@Query("token") String token,
                                                           @Query("userId") int userId,
                                                           @Query("orderId") int orderId,
                                                           @Query("shopId") int shopId);

    /**
     * check订单
     */
    @POST("api/userOrder/check")
    Observable<BaseBean> orderCheck(@Query("token") String token, @Body OrderParam order);

    /**
     * 添加订单
     */
    @POST("api/userOrder/add")
    Observable<BaseBean> userOrderAdd(@Query("token") String token, @Body OrderAddParam order);

    /**
     * 支付订单
     */
    @POST("api/userOrder/pay")
    Observable<BaseBean> pay(@Query("token") String token, @Body OrderPayParam order);

    /**
     * 支付订单
     */
    @POST("api/userOrder/pay3")
    Observable<BaseBean> pay3(@Query("token") String token, @Body OrderPayParam order);

    /**
     * 支付订单
     */
    @POST("api/userOrder/pay2")
    Observable<Pay2Bean> pay2(@Query("token") String token, @Body OrderPayParam order);

    /**
     * 取消订单
     */
    @POST("api/userOrder/cancel")
    Observable<BaseBean> cacelOrder(@Query("token") String token, @Body OrderParam order);

    /**
     * 删除订单
     */
    @POST("api/userOrder/del")
    Observable<BaseBean> delOrder(@Query("token") String token, @Body OrderParam order);

    /**
     * 确认退款
     */
    @POST("api/userOrder/checkRefund")
    Observable<BaseBean> checkRefund(@Query("token") String token, @Body OrderRefundParam order);


    /**
     * 不同意退款
     */
    @POST("api/userOrder/denyRefund")
    Observable<BaseBean> denyRefund(@Query("token") String token, @Body OrderRefundParam order);

    /**
     * 取消退款
     */
    @POST("api/userOrder/cancelRefund")
    Observable<BaseBean> cancelRefund(@Query("token") String token, @Body OrderRefundParam order);

    /**
     * 申请退款
     */
    @POST("api/userOrder/addRefund")
    Observable<BaseBean> addRefund(@Query("token") String token, @Body OrderRefundParam order);

    /**
     * 填写物流信息
     */
    @POST("api/userOrder/addDeliver")
    Observable<BaseBean> addDeliver(@Query("token") String token, @Body OrderAddDeliverParam order);


    /**
     * 获取订单确认付款详情
     */
    @GET("api/userOrder/getShortDetail")
    Observable<OrderConfirmPayBean> getShortDetail(@Query("token") String token,
                                                   @Query("userId") int userId,
                                                   @Query("orderId") int orderId);


    /**
     * 添加申诉
     */
    @POST("api/userOrder/addRefundMediate")
    Observable<BaseBean> addRefundMediate(@Query("token") String token, @Body OrderRefundParam order);


    /**
     * 申诉列表
     */
    @GET("api/UserOrderRefundMediate/getList")
    Observable<AppealRecodeBean> refundMediateList(@Query("token") String token,
                                                   @Query("endTime") String endTime,
                                                   @Query("startTime") String startTime,
                                                   @Query("orderId") int orderId,
                                                   @Query("status") Integer status,
                                                   @Query("userId") int userId,
                                                   @Query("page") int page,
                                                   @Query("pageSize") int pageSize);

    /**
     * 申诉删除
     */
    @POST("api/userOrderRefundMediate/del")
    Observable<BaseBean> refundMediateDel(@Query("token") String token, @Body OrderRefundParam order);

    /**
     * 申诉取消
     */
    @POST("api/userOrderRefundMediate/cancel")
    Observable<BaseBean> refundMediateCancel(@Query("token") String token, @Body OrderRefundParam order);


    /**
     * 支持卖家退款
     */
    @POST("api/userOrder/supportRefund")
    Observable<BaseBean> supportRefund(@Query("token") String token, @Body SupportRefundParam param);
}
