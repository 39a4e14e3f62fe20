/*
 * Keeps a refund id and the images for a refund request, with the order status mapping of
 * BaseOrderMd. Like the explanation model, it seeds its list with an entry built from "add" and
 * null; isUpLoadSuccess ignores entries whose file path is "add" and fails on the first other
 * entry lacking an httpPath, and getUpLoadServerUrls joins the paths that exist.
 */
package com.talvilor.app.model.order;

import com.dlit.tool.util.bossonz.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyToRefundMd extends BaseOrderMd {


    private int refundId;

    private  List<UploadImgBean> upLoadList = new ArrayList<>();

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public List<UploadImgBean> getUpLoadList() {
        return upLoadList;
    }

    public void setUpLoadList(List<UploadImgBean> upLoadList) {
        this.upLoadList = upLoadList;
    }

    public ApplyToRefundMd(){
        UploadImgBean uploadImgBean = new UploadImgBean("add",null);
        upLoadList.add(uploadImgBean);
    }

    /**
     * New images go after the seed entry and keep the order they were added in.
     */
    public void immgAdd(UploadImgBean uploadImgBean){
        upLoadList.add(uploadImgBean);
    }

    /**
     * An empty list, or one with only the seed entry, gives true.
     */
    public boolean isUpLoadSuccess(){
        boolean ret = true;
        for (UploadImgBean uploadImgBean:upLoadList) {
            if(!"add".equals(uploadImgBean.getFilePath())){
                if(TextUtils.isEmpty(uploadImgBean.httpPath)){
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Joins non-empty httpPaths with "|" and cuts the last separator: "a", "b" becomes "a|b", and
     * none becomes "".
     */
    public String getUpLoadServerUrls(){
        String pics = "";
        for (UploadImgBean uploadImgBean:upLoadList) {
            if(TextUtils.isNotEmpty(uploadImgBean.httpPath)){
                pics = pics + uploadImgBean.httpPath +"|";
            }
        }
        return pics.isEmpty() ? pics : pics.substring(0,pics.length() - 1);
    }

}
