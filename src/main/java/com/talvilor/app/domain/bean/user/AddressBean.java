package com.talvilor.app.domain.bean.user;

/**
 * The default address as IConfirmPayView.setDefault takes it: the same reply as DefaultAddressBean.
 */
public class AddressBean extends DefaultAddressBean {
}
