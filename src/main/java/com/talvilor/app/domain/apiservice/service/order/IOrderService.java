/*
 * Declares the order, refund, mediation and payment operations. Most methods report through an
 * FYRsp callback passed last. addDeliver, addRefund and denyRefund also have overloads that return
 * an Observable of BaseBean for the caller to subscribe to and schedule itself. Nullable filters
 * are typed as Integer, and amounts are typed as double.
 */
package com.talvilor.app.domain.apiservice.service.order;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.OrderPayParam;
import com.talvilor.app.domain.bean.order.AppealRecodeBean;
import com.talvilor.app.domain.bean.order.OrderConfirmPayBean;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.domain.bean.order.OrderDetailByBuyerBean;
import com.talvilor.app.domain.bean.order.OrderDetailByShopBean;
import com.talvilor.app.domain.bean.order.OrderListBean;
import com.talvilor.app.domain.bean.order.Pay2Bean;
import com.talvilor.app.domain.bean.order.TradeContactBean;
import com.talvilor.app.domain.bean.system.BaseBean;

import rx.Observable;

public interface IOrderService {

    /**
     * Takes the same nine values as the callback overload below. The Observable form lets a caller
     * chain this request with others before subscribing.
     */
    Observable<BaseBean> addDeliver(String deliverCompany, String deliverNo, int isDeliver,
                                    String deliverPic, String deliverTel, String deliverNum,
                                    int orderId, int shopId, int userId);

    /**
     * Takes the same arguments as the Observable form, but the outcome goes to rsp instead of
     * being returned.
     */
    void addDeliver(String deliverCompany, String deliverNo, int isDeliver,
                    String deliverPic, String deliverTel, String deliverNum,
                    int orderId, int shopId, int userId, final FYRsp<BaseBean> rsp);

    /**
     * refundFree is a double, so amounts are subject to binary floating-point rounding.
     */
    Observable<BaseBean> addRefund(int detailId, int orderId, String refundDesc,
                                   double refundFree, String tradeType, int userId,
                                   String pics, int satus,
                                   int refundType, int reasonType);

    /**
     * Mirrors the Observable addRefund parameter for parameter, with satus, refundType and
     * reasonType still raw ints and rsp added last.
     */
    void addRefund(int detailId, int orderId, String refundDesc,
                   double refundFree, String tradeType, int userId,
                   String pics, int satus, int refundType, int reasonType, final FYRsp<BaseBean> rsp);

    void addRefundMediate(int detailId, int orderId, String pics, String reason, int userId, final FYRsp<BaseBean> rsp);

    void cancelOrder(int orderId, int userId, final FYRsp<BaseBean> rsp);

    void cancelRefund(int refundId, int userId, final FYRsp<BaseBean> rsp);

    void delOrder(int orderId, int userId, final FYRsp<BaseBean> rsp);

    /**
     * The callback overload below takes these same six values plus rsp.
     */
    Observable<BaseBean> denyRefund(String denyDesc, int detailId, int orderId,
                                    int refundId, int shopId, String tradeType);

    void denyRefund(String denyDesc, int detailId, int orderId,
                    int refundId, int shopId, String tradeType, final FYRsp<BaseBean> rsp);

    /**
     * payStatus, status and buyerUserId are boxed Integer and may be null. The int parameters
     * always carry a value.
     */
    void getMyOrder(int page, int pageSize,Integer payStatus, int shopId, Integer status,
                                    int userId, int orderType, String endTime, String startTime,
                                    Integer buyerUserId, final FYRsp<OrderListBean> rsp);

    /**
     * getOrderDetailByBuyer and getOrderDetailByShop each return their own bean type, and only the
     * shop variant also needs shopId.
     */
    void getOrderDetail(int userId, int orderId, final FYRsp<OrderDetailBean> rsp);

    void getOrderDetailByBuyer(int userId,int orderId, final FYRsp<OrderDetailByBuyerBean> rsp);

    void getOrderDetailByShop(int userId, int orderId, int shopId, final FYRsp<OrderDetailByShopBean> rsp);

    /**
     * payStatus, status and saleUserId accept null, unlike the other numeric arguments.
     */
    void getOrderList(int page, int pageSize, Integer payStatus, Integer status,
                      int userId, int orderType, String endTime, String startTime,
                      Integer saleUserId, final FYRsp<OrderListBean> rsp);

    /**
     * status is the only parameter here that may be null.
     */
    void getRefundMediate(String endTime, String startTime, int orderId, Integer status,
                          int userId, int page, int pageSize, final FYRsp<AppealRecodeBean> rsp);

    void getShortDetail(int userId, int orderId,final FYRsp<OrderConfirmPayBean> rsp);

    void getTradeContact(String keyword,int userId,final FYRsp<TradeContactBean> rsp);

    void orderCheck(int orderId, int userId, final FYRsp<BaseBean> rsp);

    /**
     * Takes the same detailId, orderId, refundId, shopId and tradeType as denyRefund and
     * supportRefund, so one refund record can supply all three calls.
     */
    void orderCheckRefund(int detailId, int orderId, int refundId, int shopId, String tradeType, final FYRsp<BaseBean> rsp);

    /**
     * pay, pay2 and pay3 all take an OrderPayParam. Only pay2 yields a Pay2Bean instead of a
     * BaseBean.
     */
    void pay(OrderPayParam param, final FYRsp<BaseBean> rsp);

    void pay2(OrderPayParam param, final FYRsp<Pay2Bean> rsp);

    void pay3(OrderPayParam param, final FYRsp<BaseBean> rsp);

    void refundMediateCancel(int mediateId, int userId, final FYRsp<BaseBean> rsp);

    void refundMediateDel(int mediateId, int userId, final FYRsp<BaseBean> rsp);

    /**
     * Takes the return address as separate fields (provice, city, county, address, postCode),
     * together with the ids that identify the refund.
     */
    void supportRefund(
            String address, String city, String county, String contactName,
            String contactPhone, int detailId, int orderId, String provice,
            String postCode, int refundId, int shopId, String tradeType,
            final FYRsp<BaseBean> rsp);

    /**
     * orderAmount is a double, so totals built from it are subject to binary floating-point
     * rounding. products and remark are plain Strings.
     */
    void userOrderAdd(String products, String remark, double orderAmount,
                                      int orderType, int payStatus, int shopId, int status,
                                      int userId, final FYRsp<BaseBean> rsp);
}
