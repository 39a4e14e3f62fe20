/*
 * Describes one contact: a partner id, nickname, mobile number and face string. It implements
 * IndexBean so an index bar can sort or group contacts by a key. It is also Serializable and
 * read-only.
 */
package com.talvilor.app.domain.bean.order;

import com.talvilor.app.widget.indexbar.IndexBean;

import java.io.Serializable;

public class UserPartnerItemBean implements Serializable, IndexBean {
    private int partnerId;
    private String nickName;
    private String userMobile;
    private String userFace;

    public int getPartnerId() {
        return partnerId;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * The index key is the nickname. A contact with a null nickName gives a null key, which the
     * index bar code has to cope with.
     */
    @Override
    public String getIndexTarget() {
        return nickName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserFace() {
        return userFace;
    }
}
