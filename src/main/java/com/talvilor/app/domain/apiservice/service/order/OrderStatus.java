package com.talvilor.app.domain.apiservice.service.order;

/**
 * Order state codes 0 to 10 as plain ints. Interface fields are implicitly public static final.
 */
public interface OrderStatus {
    int
            TO_BE_PAY = 0,//待支付
            TO_BE_SHIP = 1,//待发货
            TO_BE_RECEIPT = 2,//待收货
            CONFIRM_RECEIPT = 3,//确认收货
            REFUNDING = 4,//退款中
            AGREE_REFUND = 5,//同意退款
            REFUSE_REFUND = 6,//拒绝退款
            FINISH = 7,//完成
            TO_BE_REFUND = 8,//待退款
            CANCEL = 9,//取消
            REFUND_SUCCESS = 10;//退款成功
}
