/*
 * Callbacks the company certification detail view implements: branch on an int status, fill fields
 * from a ShopCertBean, build the progress list, and load or enlarge images by URL.
 */
package com.talvilor.app.view.iview.shop;

import android.widget.ImageView;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.shop.ShopCertInfoBean;

public interface ICompanyApproveDetailView extends IBaseView
{
    /**处理不同的认证状态*/
    void handleApproveStatus(int status);

    /**赋值*/
    void setApproveDetail(ShopCertInfoBean.ShopCertBean bean);

    /**认证进度列表*/
    void approveProgressUI();

    /**图片放大缩小处理*/
    void imageBrower(String url);

    /**图片加载*/
    void displayImage(String url, ImageView imageView);
}
