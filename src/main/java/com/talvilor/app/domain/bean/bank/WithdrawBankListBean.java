/*
 * Reply listing banks by name and icon; getSysBankItems() is null when the key is absent.
 */
package com.talvilor.app.domain.bean.bank;

import java.util.List;

public class WithdrawBankListBean {
    private int code;
    private String msg;
    private List<SysBankItemsBean> sysBankItems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SysBankItemsBean> getSysBankItems() {
        return sysBankItems;
    }

    /**
     * Only name and icon are read; Gson ignores any other keys in each item.
     */
    public static class SysBankItemsBean {
        private String bankName;
        private String bankIcon;

        public String getBankName() {
            return bankName;
        }

        public String getBankIcon() {
            return bankIcon;
        }
    }
}
