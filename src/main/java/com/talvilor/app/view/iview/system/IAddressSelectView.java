package com.talvilor.app.view.iview.system;

/**
 * Callback for address selection; unlike most views here it does not extend IBaseView.
 */
public interface IAddressSelectView
{
    /**
     *选择地址
     * @param address 选择结果
     */
    void selectEnd(String address);
}
