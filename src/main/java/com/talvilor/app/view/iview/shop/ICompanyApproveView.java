/*
 * Form contract for company certification: getters return the entered ID card, company, legal
 * name, area, street and license values, and the other callbacks toggle submit, pick photos by
 * camera or gallery, show an uploaded Uri and report success.
 */
package com.talvilor.app.view.iview.shop;

import android.net.Uri;
import android.widget.ImageView;

import com.dlit.tool.ui.base.view.IBaseView;

public interface ICompanyApproveView extends IBaseView
{
    /**设置提交按钮状态*/
    void setSumbitBtnBg(boolean enable);

    /**获取身份证号码*/
    String getIdCard();

    /**获取商家名称*/
    String getCompany();

    /**获取法人姓名*/
    String getLegalName();

    /**获取地区*/
    String getArea();

    /**获取街道*/
    String getStreet();

    /**获取营业执照*/
    String getBusinessLicense();

    /**选择照片*/
    void photoSelectResult();

    /**提交认证信息成功*/
    void applyCertSuccess();

    void showPhotoSelect();

    void camera();

    void gallery();

    /**显示上传图片*/
    void displayUploadImg(Uri uri, ImageView target, int type);
}
