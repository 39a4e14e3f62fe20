package com.talvilor.app.view.iview.user;

import com.talvilor.app.domain.bean.user.ReceiptAddressBean;

/**
 * Receipt address list view; it does not extend IBaseView. addrDel takes the address id and
 * the user id.
 */
public interface IReceiptAddressListView
{
    void setReceiptAddressList(ReceiptAddressBean addressBean);

    void refreshAddressList(ReceiptAddressBean addressBean);

    void editAddr(ReceiptAddressBean.UserAddressItemsBean item);

    void setDefaulAddress(ReceiptAddressBean.UserAddressItemsBean item);

    void setDefaulSuccess();

    void addrDel(int addressId, int userId);
}
