/*
 * Declares the contact operations. Every method is asynchronous, returns nothing and reports
 * through the FYRsp passed last, so the implementation decides the threading and how a response
 * becomes success or failure.
 */
package com.talvilor.app.domain.apiservice.service.contact;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.bean.contact.ContactAddBean;
import com.talvilor.app.domain.bean.contact.ContactDetailBean;
import com.talvilor.app.domain.bean.contact.ContactListBean;
import com.talvilor.app.domain.bean.contact.ContactNewBean;
import com.talvilor.app.domain.bean.system.BaseBean;

public interface IContactService {

    void getContactList(String partnerMobile, int userId,final FYRsp<ContactListBean> rsp);

    void getContactistDetail(int partnerId, int userId, final FYRsp<ContactDetailBean> rsp);

    void getNew(int userId, final FYRsp<ContactNewBean> rsp);

    void contactAddNew(int userId,int partnerId, final FYRsp<BaseBean> rsp);

    void addRemark(int userId, int partnerId, String remarkName,final FYRsp<BaseBean> rsp);

    void contactAdd(int userId, int partnerId,final FYRsp<BaseBean> rsp);

    /**
     * ContactService forwards every parsed response for this call to onSuccess without checking
     * its code.
     */
    void getListByPhone(String mobile, int userId, final FYRsp<ContactAddBean> rsp);
}
