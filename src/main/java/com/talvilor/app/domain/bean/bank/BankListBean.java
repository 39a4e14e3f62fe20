/*
 * Reply with code, msg and a list of bank accounts; a reply without the list key leaves
 * getBankAccountItems() null, not empty.
 */
package com.talvilor.app.domain.bean.bank;

import java.io.Serializable;
import java.util.List;

public class BankListBean {
    private int code;
    private String msg;
    private List<BankAccountItemsBean> bankAccountItems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<BankAccountItemsBean> getBankAccountItems() {
        return bankAccountItems;
    }

    /**
     * Serializable so an item can travel in an Intent or Bundle extra; its fields are all
     * primitives or Strings, so serializing it does not fail.
     */
    public static class BankAccountItemsBean implements Serializable {
        private int bankAccId;
        private String bankAccNo;
        private String bankName;
        private String accType;
        private String bankIcon;
        private String bankBackIcon;
        private String bankColor;
        /**
         * select is the only field with a setter, so code can flip it after parsing; without a
         * select key in the reply it starts false.
         */
        private boolean select;

        public int getBankAccId() {
            return bankAccId;
        }

        public String getBankAccNo() {
            return bankAccNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAccType() {
            return accType;
        }

        public String getBankIcon() {
            return bankIcon;
        }

        public String getBankBackIcon() {
            return bankBackIcon;
        }

        public String getBankColor() {
            return bankColor;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
