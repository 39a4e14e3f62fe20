/*
 * Contract for a trade application form. The view supplies the remark, products, partners and
 * amount, and receives the button state and success result.
 */
package com.talvilor.app.view.iview.order;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IApplyForTraddeView extends IBaseView {
    void applyTradeSuccess();

    void setApplyTradeBtnBg(boolean isEnable);

    String getRemark();
    String getProducts();
    String getTradePartners();
    /**
     * Returns a boxed Double, so implementers may return null.
     */
    Double getorderAmount();
}
