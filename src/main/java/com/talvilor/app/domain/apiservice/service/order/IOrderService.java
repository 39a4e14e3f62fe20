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

/**
 * Order operations. Most methods report through an FYRsp callback. addDeliver, addRefund and
 * denyRefund also have overloads that return the Observable, so callers can pick schedulers and
 * combine requests.
 */
public interface IOrderService {

    /**
     * Same arguments as the callback overload below, without rsp. The caller subscribes and checks
     * the BaseBean code itself.
     */
    Observable<BaseBean> addDeliver(String deliveryCompany, String deliveryOrder, int orderId,
                                    String recieverName, String recieverTel, String recieverAddress,
                                    int sellorId, int pageFlag, int version);

    void addDeliver(String deliveryCompany, String deliveryOrder, int orderId,
                    String recieverName, String recieverTel, String recieverAddress,
                    int sellorId, int pageFlag, int version, final FYRsp<BaseBean> rsp);

    /**
     * applyAmount is a double, so amounts are subject to binary floating-point rounding.
     */
    Observable<BaseBean> addRefund(int orderId, int sellorId, String reason,
                                   double applyAmount, String explain, int status,
                                   String testimony, int pageFlag,
                                   int refundType, int count);

    void addRefund(int orderId, int sellorId, String reason,
                   double applyAmount, String explain, int status,
                   String testimony, int pageFlag, int refundType, int count, final FYRsp<BaseBean> rsp);

    void addRefundMediate(int refundId, int sellorId, String reason, String explain, int pageFlag, final FYRsp<BaseBean> rsp);

    void cancelOrder(int id, int type, final FYRsp<BaseBean> rsp);

    void cancelRefund(int orderId, int version, final FYRsp<BaseBean> rsp);

    void delOrder(int id, int type, final FYRsp<BaseBean> rsp);

    Observable<BaseBean> denyRefund(String buyerMobile, int id, int sellorId,
                                    int type, int pageFlag, String explain);

    void denyRefund(String buyerMobile, int id, int sellorId,
                    int type, int pageFlag, String explain, final FYRsp<BaseBean> rsp);

    /**
     * type, orderType and isPayExpense are boxed Integer and may be null. The int parameters
     * always carry a value.
     */
    void getMyOrder(int shopId, int pageIndex,Integer type, int buyerId, Integer orderType,
                                    int weight, int assessStatus, String startTime, String endTime,
                                    Integer isPayExpense, final FYRsp<OrderListBean> rsp);

    void getOrderDetail(int orderId, int shipperId, final FYRsp<OrderDetailBean> rsp);

    void getOrderDetailByBuyer(int type,int state, final FYRsp<OrderDetailByBuyerBean> rsp);

    void getOrderDetailByShop(int orderId, int shopId, int state, final FYRsp<OrderDetailByShopBean> rsp);

    /**
     * caculateType, state and isPayExpense accept null, unlike the other numeric arguments.
     */
    void getOrderList(int type, int isRushOrder, Integer caculateType, Integer state,
                      int page, int pageSize, String timeStart, String timeEnd,
                      Integer isPayExpense, final FYRsp<OrderListBean> rsp);

    /**
     * state is the only parameter here that may be null.
     */
    void getRefundMediate(String orderNo, String buyerName, int shipperId, Integer state,
                          int sellorId, int reason, int sortState, final FYRsp<AppealRecodeBean> rsp);

    void getShortDetail(int id, int type,final FYRsp<OrderConfirmPayBean> rsp);

    void getTradeContact(String type,int index,final FYRsp<TradeContactBean> rsp);

    void orderCheck(int refundId, int sellorId, final FYRsp<BaseBean> rsp);

    void orderCheckRefund(int status, int id, int type, int pageFlag, String explain, final FYRsp<BaseBean> rsp);

    /**
     * pay, pay2 and pay3 all take an OrderPayParam. Only pay2 delivers a Pay2Bean; the other two
     * deliver a plain BaseBean.
     */
    void pay(OrderPayParam param, final FYRsp<BaseBean> rsp);

    void pay2(OrderPayParam param, final FYRsp<Pay2Bean> rsp);

    void pay3(OrderPayParam param, final FYRsp<BaseBean> rsp);

    void refundMediateCancel(int id, int version, final FYRsp<BaseBean> rsp);

    void refundMediateDel(int mediateId, int flag, final FYRsp<BaseBean> rsp);

    void supportRefund(
            String buyerMobile, String explain, String shipperMobile, String shipperName,
            String depositBankCard, int buyerId, int shipperId, String buyerTestimony,
            String shipperTestimony, int pageFlag, int reason, String rejectExplain,
            final FYRsp<BaseBean> rsp);

    void userOrderAdd(String pickMalePh, String pickFemalePh, double rendezvousCost,
                                      int receiverAddressId, int receiverId, int senderAddressId, int senderId,
                                      int version, final FYRsp<BaseBean> rsp);
}
