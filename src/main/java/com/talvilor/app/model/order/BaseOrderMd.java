package com.talvilor.app.model.order;

import com.talvilor.app.model.BaseMd;

public class BaseOrderMd extends BaseMd {

    /**
     * Maps a (payStatus, status) pair to one display code; several pairs share a code. Any
     * unlisted pair returns 0, the same as unpaid.
     */
    public int getOrderStatus(int payStatus,int status){
        int ret = 0;
        if(payStatus == 0 && status == 0){
            ret = 0;//未付款
        }else if(payStatus == 1 && status == 0){
            ret = 1;/* 已支付-待发货*/
        }else if(payStatus == 1 && status == 1){
            ret = 2;/* 已发货-待收货*/
        }else if(payStatus == 2 && status == -2){
            ret = 8;/* 居然退款 ： !!! */
        }else if(payStatus == 2 && status == 0){
            ret = 8;/* 居然拒绝退款 ： !!! */
        }else if(payStatus == 2 && status == 1){
            ret = 8;/* 居然同意退款 ： !!! */
        }else if(payStatus == 1 && status == 2){
            ret = 3;/* 申请退款 */
        }else if(payStatus == 3 && status == 0){
            ret = 5;/* 已拒绝退款但是支付成功 */
        }else if(payStatus == 3 && status == 1){
            ret = 5;/* 同意退款成功 */
        }else if(payStatus == 4 && status == 0){
            ret = 6;/* 已拒绝退款 */
        }else if(payStatus == 4 && status == 1){
            ret = 6;/* 同意退款 */
        } else if(payStatus == 1 && status == 3){
            ret = 4;/* 售后 */
        } else if(payStatus == 2 && status == 2){
            ret = 4;/* 售后 */
        } else if(payStatus == 3 && status == 4){
            ret = 10;/*已退款*/
        } else if(payStatus == 3 && status == 2){
            ret = 10;/*已退款*/
        } else if(payStatus == 2 && status == 3){
            ret = 5; //正在申请退款，但支付状态修改为待支付
        } else if(payStatus == 4 && status == 2){
            ret = 5; //正在申请退款，但支付状态修改为部分支付
        } else if(status == -1){
            ret = 9;/*广告单已关闭*/
        }

        return ret;
    }
}
