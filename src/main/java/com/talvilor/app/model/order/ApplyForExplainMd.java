/*
 * Tracks images for an explanation request and whether their uploads finished. The constructor and
 * clearImages seed the list with an entry built from "add" and null, and the checks skip any entry
 * whose file path is "add". immgAdd appends picked images, isUpLoadSuccess tells whether each
 * other entry has a server path, and getUpLoadServerUrls joins those paths into one string.
 */
package com.talvilor.app.model.order;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.model.BaseMd;

import java.util.ArrayList;
import java.util.List;

public class ApplyForExplainMd extends BaseMd {

    private  List<UploadImgBean> upLoadList = new ArrayList<>();

    public List<UploadImgBean> getUpLoadList() {
        return upLoadList;
    }

    public void setUpLoadList(List<UploadImgBean> upLoadList) {
        this.upLoadList = upLoadList;
    }

    public ApplyForExplainMd(){
        UploadImgBean uploadImgBean = new UploadImgBean("add",null);
        upLoadList.add(uploadImgBean);
    }

    public void immgAdd(UploadImgBean uploadImgBean){
        upLoadList.add(uploadImgBean);
    }

    /**
     * Starts true, so an empty list or one holding only "add" entries passes; the first other
     * entry with an empty httpPath makes it false.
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
     * Joins non-empty httpPaths with "|" and drops the trailing separator, e.g. "a" and "b" give
     * "a|b"; with none it gives "".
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

    /**
     * Re-adding the seed entry leaves the list as a new model builds it.
     */
    public void clearImages() {
        upLoadList.clear();
        UploadImgBean uploadImgBean = new UploadImgBean("add",null);
        upLoadList.add(uploadImgBean);
    }
}
