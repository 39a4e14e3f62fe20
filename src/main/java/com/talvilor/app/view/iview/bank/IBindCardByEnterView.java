/*
 * Contract for a screen where a bank card number is typed in and then bound, or followed by
 * payment password setup.
 */
package com.talvilor.app.view.iview.bank;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.bank.BankBaseBean;

public interface IBindCardByEnterView extends IBaseView {
    /**
     * 设置下一步按钮状态
     *
     * @param isEnable
     */
    void setNextBtnBg(boolean isEnable);

    void toBind(BankBaseBean bean);

    void toSetPayPwd();

    /**
     * This is the one input getter here; the other methods push state or results into the view.
     */
    String getBankCardNum();

    void showPayPopu();

    void initPayPwdPop();

    void pwdInoutFinish();

    void payPwdSetSuccess();
}
