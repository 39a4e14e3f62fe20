/*
 * Contract for a shipping info form. Camera or gallery picks an image that is shown from a Uri,
 * and getters supply the order id and the delivery fields.
 */
package com.talvilor.app.view.iview.order;

import android.net.Uri;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IShippingMsgView extends IBaseView {
    void camera();
    void gallery();
    /**
     * getOrderId is the only int getter; the other fields come back as Strings.
     */
    int getOrderId();
    String getDeliveOrderNo();
    String getDeliveCompany();
    String getAddress();
    String getDelivePhone();
    String getGoosNum();
    void displayImage(Uri imageUri);
    void addDeliveSuccess();

}
