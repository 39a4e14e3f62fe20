/*
 * Holds a list of trade contacts, a second list for filtered contacts and a keyword; setNewData
 * swaps in fresh contacts.
 */
package com.talvilor.app.model.order;

import com.dlit.tool.util.bossonz.collect.CollectsUtil;
import com.talvilor.app.domain.bean.order.UserPartnerItemBean;

import java.util.ArrayList;
import java.util.List;

public class TradeContactMd {

    private List<UserPartnerItemBean> tradeContacts = new ArrayList<>();

    private List<UserPartnerItemBean> filterTradeContacts = new ArrayList<>();

    private String keyWord;

    public List<UserPartnerItemBean> getTradeContacts() {
        return tradeContacts;
    }

    public void setTradeContacts(List<UserPartnerItemBean> tradeContacts) {
        this.tradeContacts = tradeContacts;
    }

    public List<UserPartnerItemBean> getFilterTradeContacts() {
        return filterTradeContacts;
    }

    public void setFilterTradeContacts(List<UserPartnerItemBean> filterTradeContacts) {
        this.filterTradeContacts = filterTradeContacts;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * A non-empty new list first clears the old one in place, so anything still holding the old
     * reference sees it empty; the field then takes the caller's list itself, not a copy.
     */
    public void setNewData(List<UserPartnerItemBean> userPartnerItems){
        if(CollectsUtil.isNotEmpty(userPartnerItems)){
            this.tradeContacts.clear();
        }
        this.tradeContacts = userPartnerItems;
    }

}
