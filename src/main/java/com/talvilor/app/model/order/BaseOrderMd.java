/*
 * Turns a payment status and an order status into one OrderStatus value. Each known pair has its
 * own branch and no pair repeats, so the branch order does not change the result; several pairs
 * share a value, e.g. (2, -2), (2, 0) and (2, 1) all give TO_BE_REFUND.
 */
package com.talvilor.app.model.order;

import com.talvilor.app.domain.apiservice.service.order.OrderStatus;
import com.talvilor.app.model.BaseMd;

public class BaseOrderMd extends BaseMd {

    public int getOrderStatus(int payStatus,int status){
        // Default for any pair with no branch below, e.g. (5, 0) or (0, 1) gives TO_BE_PAY.
        int ret = OrderStatus.TO_BE_PAY;
        if(payStatus == 0 && status == 0){
            ret = OrderStatus.TO_BE_PAY;//未付款
        }else if(payStatus == 1 && status == 0){
            ret = OrderStatus.TO_BE_SHIP;/* 已支付-待发货*/
        }else if(payStatus == 1 && status == 1){
            ret = OrderStatus.TO_BE_RECEIPT;/* 已发货-待收货*/
        }else if(payStatus == 2 && status == -2){
            ret = OrderStatus.TO_BE_REFUND;/* 居然退款 ： !!! */
        }else if(payStatus == 2 && status == 0){
            ret = OrderStatus.TO_BE_REFUND;/* 居然拒绝退款 ： !!! */
        }else if(payStatus == 2 && status == 1){
            ret = OrderStatus.TO_BE_REFUND;/* 居然同意退款 ： !!! */
        }else if(payStatus == 1 && status == 2){
            // Here (1, 2) maps to CONFIRM_RECEIPT, while (2, 2) further down maps to REFUNDING.
            ret = OrderStatus.CONFIRM_RECEIPT;/* 申请退款 */
        }else if(payStatus == 3 && status == 0){
            ret = OrderStatus.AGREE_REFUND;/* 已拒绝退款但是支付成功 */
        }else if(payStatus == 3 && status == 1){
            ret = OrderStatus.AGREE_REFUND;/* 同意退款成功 */
        }else if(payStatus == 4 && status == 0){
            ret = OrderStatus.REFUSE_REFUND;/* 已拒绝退款 */
        }else if(payStatus == 4 && status == 1){
            ret = OrderStatus.REFUSE_REFUND;/* 同意退款 */
        } else if(payStatus == 1 && status == 3){
            ret = OrderStatus.REFUNDING;/* 售后 */
        } else if(payStatus == 2 && status == 2){
            ret = OrderStatus.REFUNDING;/* 售后 */
        } else if(payStatus == 3 && status == 4){
            ret = OrderStatus.REFUND_SUCCESS;/*已退款*/
        } else if(payStatus == 3 && status == 2){
            ret = OrderStatus.REFUND_SUCCESS;/*已退款*/
        } else if(payStatus == 2 && status == 3){
            ret = OrderStatus.AGREE_REFUND; //正在申请退款，但支付状态修改为待支付
        } else if(payStatus == 4 && status == 2){
            ret = OrderStatus.AGREE_REFUND; //正在申请退款，但支付状态修改为部分支付
        } else if(status == -1){
            ret = OrderStatus.CANCEL;/*广告单已关闭*/
        }

        return ret;
    }
}
