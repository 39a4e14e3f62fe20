package com.talvilor.app.view.iview.bank;

import com.dlit.tool.ui.base.view.IBaseView;

/**
 * 添加银行卡
 */
public interface IBindBankCardView extends IBaseView {

    /**
     * 设置下一步按钮状态
     */
    void setNextBtnBg(boolean isTrue);

    /**
     * 设置验证码按钮状态
     */
    void setVerCodeBtnBg(boolean isTrue);

    /**
     * 选择银行卡类别
     */
    void showCardType();

    /**
     * 添加银行卡成功
     */
    void bindBankCardSuccess();

    /**
     * 得到验证码
     */

    String getCode();

    /**
     * 得到真实姓名
     */
    String getName();

    /**
     * 得到身份证号码
     */
    String getID();

    /**
     * 得到手机号
     */
    String getPhone();

    /**
     * 得到银行卡
     */
    String getCardNum();

    /**
     * 得到银行卡类型
     */
    String getCardType();

    /**
     * 得到分公司名称
     */
    String getBranchName();

    /**
     * 得到开户省份
     */
    String getOpenProvice();

    /**
     * 得到开户城市
     */
    String getBankCity();

    /**
     * 得到信用卡背面3位验证码
     */
    String getCVN2();

    /**
     * 得到过期日期--只有信用卡有值
     */
    String getValidDate();

    /**
     * 得到验证码
     */
    String getSmsValidationCode();

    /**
     * 取消验证码倒计时
     */
    void cancelCountDown();

}
