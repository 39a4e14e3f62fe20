/*
 * Wraps the order calls of ApiService.getOrderApi(): creating, listing and reading orders,
 * shipping, paying, and handling refunds and refund mediation. Most methods either copy their
 * arguments into a param object or pass them straight through, then add FYContants.ACCESS_TOKEN.
 * The request runs on the io scheduler, and the reply reaches an RxSubscribe built with the stored
 * context on the Android main thread. There, a bean whose getCode() is 1 goes whole to
 * rsp.onSuccess, and any other code sends its message to rsp.onFailure, as does any error reaching
 * _onError. Three overloads instead return the raw Observable and leave subscribing, threads and
 * the code check to the caller.
 */
package com.talvilor.app.domain.apiservice.service.order;

import android.content.Context;

import com.talvilor.app.base.FYContants;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.OrderAddDeliverParam;
import com.talvilor.app.domain.apiservice.param.OrderAddParam;
import com.talvilor.app.domain.apiservice.param.OrderParam;
import com.talvilor.app.domain.apiservice.param.OrderPayParam;
import com.talvilor.app.domain.apiservice.param.OrderRefundParam;
import com.talvilor.app.domain.apiservice.param.SupportRefundParam;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.ApiService;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The only state is the context, so calls on one instance share nothing else. Each callback method
 * starts its own request and returns before the reply arrives.
 */
public class OrderService implements IOrderService {
    /**
     * Handed to every RxSubscribe this class creates and read nowhere else here. The constructor
     * stores it without a null check.
     */
    private Context context;
    public OrderService(Context context) {
        this.context = context;
    }

    @Override
    public void userOrderAdd(String products, String remark, double orderAmount, int orderType, int payStatus, int shopId, int status, int userId, final FYRsp<BaseBean> rsp) {
        OrderAddParam param = new OrderAddParam();
        param.setOrderAmount(orderAmount);
        param.setOrderType(orderType);
        param.setPayStatus(payStatus);
        param.setProducts(products);
        param.setShopId(shopId);
        param.setUserId(userId);
        param.setRemark(remark);
        param.setStatus(status);
        // subscribeOn(io) applies to the upstream request wherever it sits in the chain, so the
        // network call runs off the main thread even though observeOn comes first.
        // observeOn(mainThread) makes _onNext, _onError and so every rsp callback run on the
        // Android main thread. The Subscription returned by subscribe is not kept, so the request
        // cannot be cancelled from here.
        ApiService.getOrderApi().userOrderAdd(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        // Only code 1 counts as success. For example, a reply with code 0 or 2
                        // still arrives through _onNext but ends in rsp.onFailure with its
                        // getMsg() text. Callers therefore see server rejections and transport
                        // errors through the same onFailure.
                        if(baseBean.getCode() == 1){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });


    }

    /**
     * keyword and userId go to the API as separate arguments with no param object. The keyword is
     * forwarded unchanged, whatever its value.
     */
    @Override
    public void getTradeContact(String keyword,int userId, final FYRsp<TradeContactBean> rsp) {
        ApiService.getOrderApi().getTradeContact(FYContants.ACCESS_TOKEN,keyword, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<TradeContactBean>(context) {
                    @Override
                    protected void _onNext(TradeContactBean tradeContactBean) {
                        if(1 == tradeContactBean.getCode()){
                            rsp.onSuccess(tradeContactBean);
                        }else {
                            rsp.onFailure(tradeContactBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * payStatus, status and saleUserId are boxed Integers, so callers can pass null, while userId
     * and orderType are plain ints that always carry a value. All nine filters go to the API in
     * the same order as this signature, so for example endTime must stay ahead of startTime when
     * either list changes.
     */
    @Override
    public void getOrderList(int page, int pageSize, Integer payStatus, Integer status, int userId, int orderType, String endTime, String startTime, Integer saleUserId, final FYRsp<OrderListBean> rsp) {
        ApiService.getOrderApi().getOrderList(FYContants.ACCESS_TOKEN,page,pageSize,payStatus,status,userId,orderType,endTime,startTime, saleUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<OrderListBean>(context) {
                    @Override
                    protected void _onNext(OrderListBean orderListBean) {
                        if(1 == orderListBean.getCode()){
                            rsp.onSuccess(orderListBean);
                        }else {
                            rsp.onFailure(orderListBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Same shape as getOrderList, but it adds a required shopId and takes a nullable buyerUserId
     * where getOrderList takes saleUserId. The reply uses the same OrderListBean type.
     */
    @Override
    public void getMyOrder(int page, int pageSize, Integer payStatus, int shopId, Integer status, int userId, int orderType, String endTime, String startTime, Integer buyerUserId, final FYRsp<OrderListBean> rsp) {
        ApiService.getOrderApi().getMyOrder(FYContants.ACCESS_TOKEN, page, pageSize, payStatus, shopId, status, userId, orderType, endTime, startTime, buyerUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<OrderListBean>(context) {
                    @Override
                    protected void _onNext(OrderListBean orderListBean) {
                        if(1 == orderListBean.getCode()){
                            rsp.onSuccess(orderListBean);
                        }else {
                            rsp.onFailure(orderListBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Forwards to the API method named cacelOrder. Besides the two ids, tradeType is fixed to
     * "APP" and opendId is set here rather than taken from the caller, the same two values
     * orderCheck sends.
     */
    @Override
    public void cancelOrder(int orderId, int userId, final FYRsp<BaseBean> rsp) {
        OrderParam param = new OrderParam();
        param.setUserId(userId);
        param.setOrderId(orderId);
        param.setOpendId("");
        param.setTradeType("APP");
        ApiService.getOrderApi().cacelOrder(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Sends only userId and orderId, leaving tradeType and opendId unset, unlike cancelOrder and
     * orderCheck.
     */
    @Override
    public void delOrder(int orderId, int userId, final FYRsp<BaseBean> rsp) {
        OrderParam param = new OrderParam();
        param.setUserId(userId);
        param.setOrderId(orderId);
        ApiService.getOrderApi().delOrder(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Builds the same four OrderParam fields as cancelOrder but posts them to orderCheck; the
     * endpoint is the only difference.
     */
    @Override
    public void orderCheck(int orderId, int userId, final FYRsp<BaseBean> rsp) {
        OrderParam param = new OrderParam();
        param.setOrderId(orderId);
        param.setUserId(userId);
        param.setTradeType("APP");
        param.setOpendId("");
        ApiService.getOrderApi().orderCheck(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Copies nine shipping values into an OrderAddDeliverParam. isDeliver is an int and deliverNum
     * a String, both passed through unchanged. The Observable overload below builds an identical
     * param, so a change to one must be made in both.
     */
    @Override
    public void addDeliver(String deliverCompany, String deliverNo, int isDeliver, String deliverPic, String deliverTel, String deliverNum, int orderId, int shopId, int userId, final FYRsp<BaseBean> rsp) {
        OrderAddDeliverParam param = new OrderAddDeliverParam();
        param.setDeliverCompany(deliverCompany);
        param.setDeliverNo(deliverNo);
        // Argument and setter names differ here: deliverTel is sent as DeliverPhone.
        param.setDeliverPhone(deliverTel);
        param.setDeliverPic(deliverPic);
        param.setIsDeliver(isDeliver);
        param.setDeliverNum(deliverNum);
        param.setShopId(shopId);
        param.setUserId(userId);
        param.setOrderId(orderId);
        ApiService.getOrderApi().addDeliver(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Returns the Observable without subscribing, so nothing reaches the API until the caller
     * subscribes. No scheduler is applied here, so the caller must add subscribeOn and observeOn.
     * Nothing checks getCode(), so a reply whose code is not 1 arrives as an ordinary item the
     * caller must test.
     */
    @Override
    public Observable<BaseBean> addDeliver(String deliverCompany, String deliverNo, int isDeliver, String deliverPic, String deliverTel, String deliverNum, int orderId, int shopId, int userId) {
        OrderAddDeliverParam param = new OrderAddDeliverParam();
        param.setDeliverCompany(deliverCompany);
        param.setDeliverNo(deliverNo);
        // Same as the callback overload: deliverTel goes to DeliverPhone.
        param.setDeliverPhone(deliverTel);
        param.setDeliverPic(deliverPic);
        param.setIsDeliver(isDeliver);
        param.setDeliverNum(deliverNum);
        param.setShopId(shopId);
        param.setUserId(userId);
        param.setOrderId(orderId);
        return ApiService.getOrderApi().addDeliver(FYContants.ACCESS_TOKEN,param);
    }

    /**
     * Shop-side detail of one order, keyed by userId, orderId and shopId. The buyer-side variant
     * below drops shopId and answers with a different bean type.
     */
    @Override
    public void getOrderDetailByShop(int userId, int orderId, int shopId, final FYRsp<OrderDetailByShopBean> rsp) {
        ApiService.getOrderApi().getOrderDetailByShop(FYContants.ACCESS_TOKEN, userId, orderId, shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<OrderDetailByShopBean>(context) {
                    @Override
                    protected void _onNext(OrderDetailByShopBean orderDetailByShopBean) {
                        if(1 == orderDetailByShopBean.getCode()){
                            rsp.onSuccess(orderDetailByShopBean);
                        }else {
                            rsp.onFailure(orderDetailByShopBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Buyer-side detail keyed only by userId and orderId, delivered as an OrderDetailByBuyerBean.
     */
    @Override
    public void getOrderDetailByBuyer(int userId, int orderId, final FYRsp<OrderDetailByBuyerBean> rsp) {
        ApiService.getOrderApi().getOrderDetailByBuyer(FYContants.ACCESS_TOKEN, userId, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<OrderDetailByBuyerBean>(context) {
                    @Override
                    protected void _onNext(OrderDetailByBuyerBean orderDetailByBuyerBean) {
                        if(1 == orderDetailByBuyerBean.getCode()){
                            rsp.onSuccess(orderDetailByBuyerBean);
                        }else {
                            rsp.onFailure(orderDetailByBuyerBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }


    /**
     * The refundFree argument is stored through setRefundFee and satus through setSatus. pics is a
     * single String sent as given, and both detailId and orderId go into the param. The Observable
     * overload below fills the same ten fields and must be kept in step.
     */
    @Override
    public void addRefund(int detailId, int orderId, String refundDesc, double refundFree, String tradeType, int userId, String pics, int satus, int refundType, int reasonType, final FYRsp<BaseBean> rsp) {
        OrderRefundParam param = new OrderRefundParam();
        param.setDetailId(detailId);
        param.setUserId(userId);
        param.setOrderId(orderId);
        param.setRefundDesc(refundDesc);
        param.setRefundFee(refundFree);
        param.setTradeType(tradeType);
        param.setReasonType(reasonType);
        param.setPics(pics);
        param.setRefundType(refundType);
        param.setSatus(satus);
        ApiService.getOrderApi().addRefund(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Same param as the callback overload, but the caller subscribes, chooses threads and checks
     * getCode() itself.
     */
    @Override
    public Observable<BaseBean> addRefund(int detailId, int orderId, String refundDesc, double refundFree, String tradeType, int userId, String pics, int satus, int refundType, int reasonType) {
        OrderRefundParam param = new OrderRefundParam();
        param.setDetailId(detailId);
        param.setUserId(userId);
        param.setOrderId(orderId);
        param.setRefundDesc(refundDesc);
        param.setRefundFee(refundFree);
        param.setTradeType(tradeType);
        param.setReasonType(reasonType);
        param.setPics(pics);
        param.setRefundType(refundType);
        param.setSatus(satus);
        return ApiService.getOrderApi().addRefund(FYContants.ACCESS_TOKEN,param);
    }

    /**
     * Sends refundId, orderId, detailId, shopId, tradeType and the denyDesc text. Unlike
     * addRefund, no userId is set on this param.
     */
    @Override
    public void denyRefund(String denyDesc, int detailId, int orderId, int refundId, int shopId, String tradeType, final FYRsp<BaseBean> rsp) {
        OrderRefundParam param = new OrderRefundParam();
        param.setDetailId(detailId);
        param.setRefundId(refundId);
        param.setOrderId(orderId);
        param.setDenyDesc(denyDesc);
        param.setShopId(shopId);
        param.setTradeType(tradeType);
        ApiService.getOrderApi().denyRefund(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Observable form of denyRefund with the same six fields. As with the other raw overloads, no
     * scheduler or code check is applied.
     */
    @Override
    public Observable<BaseBean> denyRefund(String denyDesc, int detailId, int orderId, int refundId, int shopId, String tradeType) {

        OrderRefundParam param = new OrderRefundParam();
        param.setDetailId(detailId);
        param.setRefundId(refundId);
        param.setOrderId(orderId);
        param.setDenyDesc(denyDesc);
        param.setShopId(shopId);
        param.setTradeType(tradeType);
        return ApiService.getOrderApi().denyRefund(FYContants.ACCESS_TOKEN,param);
    }

    /**
     * Fills a SupportRefundParam, not an OrderRefundParam, with address, city, county, provice,
     * postCode, contactName and contactPhone, all passed through as given. It also sends the
     * refund, order, detail and shop ids and tradeType.
     */
    @Override
    public void supportRefund(String address, String city, String county, String contactName, String contactPhone, int detailId, int orderId, String provice, String postCode, int refundId, int shopId, String tradeType, final FYRsp<BaseBean> rsp) {
        SupportRefundParam param = new SupportRefundParam();
        param.setRefundId(refundId);
        param.setTradeType(tradeType);
        param.setAddress(address);
        param.setOrderId(orderId);
        param.setCity(city);
        param.setContactName(contactName);
        param.setContactPhone(contactPhone);
        param.setCounty(county);
        param.setDetailId(detailId);
        param.setPostCode(postCode);
        param.setProvice(provice);
        param.setShopId(shopId);
        ApiService.getOrderApi().supportRefund(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Only refundId and userId are set, so the refund is picked by refundId alone, without an
     * orderId.
     */
    @Override
    public void cancelRefund(int refundId, int userId, final FYRsp<BaseBean> rsp) {
        OrderRefundParam param = new OrderRefundParam();
        param.setRefundId(refundId);
        param.setUserId(userId);
        ApiService.getOrderApi().cancelRefund(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * The reason argument is stored through setReasonDesc, so the field name differs from the
     * parameter name. pics is a single String, as in addRefund.
     */
    @Override
    public void addRefundMediate(int detailId, int orderId, String pics, String reason, int userId, final FYRsp<BaseBean> rsp) {
        OrderRefundParam param = new OrderRefundParam();
        param.setDetailId(detailId);
        param.setOrderId(orderId);
        param.setReasonDesc(reason);
        param.setUserId(userId);
        param.setPics(pics);
        ApiService.getOrderApi().addRefundMediate(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }

                    // The only subscriber in this class that overrides showDialog, returning
                    // false. Every other call keeps RxSubscribe's default.
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }
                });
    }

    /**
     * Takes a ready OrderPayParam instead of building one, so filling its fields is up to the
     * caller. The same param type feeds pay2 and pay3.
     */
    @Override
    public void pay(OrderPayParam payParam, final FYRsp<BaseBean> rsp) {
        // The token travels as a separate argument, not inside payParam, so the caller's
        // OrderPayParam carries no token.
        ApiService.getOrderApi().pay(FYContants.ACCESS_TOKEN,payParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            // Reads the msg field directly rather than calling getMsg(), the only
                            // handler in this class that does.
                            rsp.onFailure(baseBean.msg);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Same request shape as pay but posted to pay2. The reply is a Pay2Bean, handed whole to
     * onSuccess when its code is 1.
     */
    @Override
    public void pay2(OrderPayParam payParam, final FYRsp<Pay2Bean> rsp) {
        ApiService.getOrderApi().pay2(FYContants.ACCESS_TOKEN,payParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<Pay2Bean>(context) {
                    @Override
                    protected void _onNext(Pay2Bean pay2Bean) {
                        if(1 == pay2Bean.getCode()){
                            rsp.onSuccess(pay2Bean);
                        }else {
                            rsp.onFailure(pay2Bean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Same as pay apart from the pay3 endpoint and its use of getMsg() for the failure text.
     */
    @Override
    public void pay3(OrderPayParam payParam, final FYRsp<BaseBean> rsp) {
        ApiService.getOrderApi().pay3(FYContants.ACCESS_TOKEN,payParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Keyed only by userId and orderId and answered with an OrderDetailBean, a different type from
     * the buyer and shop variants above.
     */
    @Override
    public void getOrderDetail(int userId, int orderId, final FYRsp<OrderDetailBean> rsp) {
        ApiService.getOrderApi().getOrderDetail(FYContants.ACCESS_TOKEN, userId, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<OrderDetailBean>(context) {
                    @Override
                    protected void _onNext(OrderDetailBean orderDetailBean) {
                        if(1 == orderDetailBean.getCode()){
                            rsp.onSuccess(orderDetailBean);
                        }else {
                            rsp.onFailure(orderDetailBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Keyed like getOrderDetail, but the API method getShortDetail answers with an
     * OrderConfirmPayBean.
     */
    @Override
    public void getShortDetail(int userId, int orderId, final FYRsp<OrderConfirmPayBean> rsp) {
        ApiService.getOrderApi().getShortDetail(FYContants.ACCESS_TOKEN,userId, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<OrderConfirmPayBean>(context) {
                    @Override
                    protected void _onNext(OrderConfirmPayBean confirmPayBean) {
                        if(1 == confirmPayBean.getCode()){
                            rsp.onSuccess(confirmPayBean);
                        }else {
                            rsp.onFailure(confirmPayBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Forwards to the API method checkRefund. It sends the same ids and tradeType as denyRefund
     * but no denyDesc and, like denyRefund, no userId.
     */
    @Override
    public void orderCheckRefund(int detailId, int orderId, int refundId, int shopId, String tradeType, final FYRsp<BaseBean> rsp) {
        OrderRefundParam param = new OrderRefundParam();
        param.setDetailId(detailId);
        param.setShopId(shopId);
        param.setTradeType(tradeType);
        param.setRefundId(refundId);
        param.setOrderId(orderId);
        ApiService.getOrderApi().checkRefund(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Forwards to refundMediateList. status is a boxed Integer and may be null, while orderId,
     * userId, page and pageSize are plain ints sent as given, with no range check. endTime comes
     * before startTime both here and in the API call.
     */
    @Override
    public void getRefundMediate(String endTime, String startTime, int orderId, Integer status, int userId, int page, int pageSize, final FYRsp<AppealRecodeBean> rsp) {
        ApiService.getOrderApi().refundMediateList(FYContants.ACCESS_TOKEN, endTime, startTime, orderId, status, userId, page, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<AppealRecodeBean>(context) {
                    @Override
                    protected void _onNext(AppealRecodeBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Picks the mediation record by mediateId plus userId in an OrderRefundParam. refundMediateDel
     * below sends the same two fields and differs only in its endpoint.
     */
    @Override
    public void refundMediateCancel(int mediateId, int userId, final FYRsp<BaseBean> rsp) {
        OrderRefundParam param = new OrderRefundParam();
        param.setMediateId(mediateId);
        param.setUserId(userId);
        ApiService.getOrderApi().refundMediateCancel(FYContants.ACCESS_TOKEN,param )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Same two fields as refundMediateCancel, posted to refundMediateDel. The reply goes through
     * the usual code-1 check.
     */
    @Override
    public void refundMediateDel(int mediateId, int userId, final FYRsp<BaseBean> rsp) {
        OrderRefundParam param = new OrderRefundParam();
        param.setMediateId(mediateId);
        param.setUserId(userId);
        ApiService.getOrderApi().refundMediateDel(FYContants.ACCESS_TOKEN,param )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if(1 == baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }else {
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
