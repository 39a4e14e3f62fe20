/*
 * Wraps the contact endpoints of ApiService.getContactApi() in callback methods. Each call builds
 * a request with FYContants.ACCESS_TOKEN, runs it on the io scheduler, moves the result to the
 * Android main thread and hands it to an RxSubscribe built with the stored Context. In every
 * method but getListByPhone, a response with code 1 goes to rsp.onSuccess and any other code sends
 * its msg to rsp.onFailure. Errors from the chain arrive through _onError as a message. Methods
 * return at once, and the outcome reaches rsp later on the main thread.
 */
package com.talvilor.app.domain.apiservice.service.contact;

import android.content.Context;

import com.talvilor.app.base.FYContants;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.ContactParam;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.ApiService;
import com.talvilor.app.domain.bean.contact.ContactAddBean;
import com.talvilor.app.domain.bean.contact.ContactDetailBean;
import com.talvilor.app.domain.bean.contact.ContactListBean;
import com.talvilor.app.domain.bean.contact.ContactNewBean;
import com.talvilor.app.domain.bean.system.BaseBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactService implements IContactService {
    /**
     * Set once by the constructor, with no checks, and passed to every RxSubscribe this service
     * creates.
     */
    private Context context;

    public ContactService(Context context) {
        this.context = context;
    }

    /**
     * Looks up contacts by partnerMobile for userId. The token is read from
     * FYContants.ACCESS_TOKEN at each call, so a value set after construction is used by the next
     * request.
     */
    @Override
    public void getContactList(String partnerMobile, int userId,final FYRsp<ContactListBean> rsp) {
        // subscribeOn puts the request on the io pool wherever it sits in the chain. observeOn
        // makes _onNext and _onError run on the main thread, so rsp can touch views.
        ApiService.getContactApi().getContactList(FYContants.ACCESS_TOKEN, partnerMobile, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<ContactListBean>(context) {
                    @Override
                    protected void _onNext(ContactListBean contactListBean) {
                        // Code 1 is the only success value. For example, a parsed body with code 0
                        // and a msg reaches the caller as onFailure(msg), not as a result.
                        if (1 == contactListBean.getCode()) {
                            rsp.onSuccess(contactListBean);
                        }else {
                            rsp.onFailure(contactListBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors from the chain arrive here already turned into a message by
                        // RxSubscribe, so rsp sees server refusals and request failures through
                        // the same onFailure call.
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Fetches one partner's detail for userId. The arguments go to getContactDetail in the order
     * partnerId, userId, and the same code-1 rule decides success.
     */
    @Override
    public void getContactistDetail(int partnerId, int userId, final FYRsp<ContactDetailBean> rsp) {
        ApiService.getContactApi().getContactDetail(FYContants.ACCESS_TOKEN, partnerId, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<ContactDetailBean>(context) {
                    @Override
                    protected void _onNext(ContactDetailBean contactDetailBean) {
                        if (1 == contactDetailBean.getCode()) {
                            rsp.onSuccess(contactDetailBean);
                        }else {
                            rsp.onFailure(contactDetailBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Calls the getNew endpoint with userId alone and routes the outcome exactly as getContactList
     * does.
     */
    @Override
    public void getNew(int userId, final FYRsp<ContactNewBean> rsp) {
        ApiService.getContactApi().getNew(FYContants.ACCESS_TOKEN,userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<ContactNewBean>(context) {
                    @Override
                    protected void _onNext(ContactNewBean contactNewBean) {
                        if (1 == contactNewBean.getCode()) {
                            rsp.onSuccess(contactNewBean);
                        }else {
                            rsp.onFailure(contactNewBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * contactAddNew and contactAdd build the same ContactParam and differ only in the endpoint
     * they post to.
     */
    @Override
    public void contactAddNew(int userId,int partnerId, final FYRsp<BaseBean> rsp) {
        // The body carries only partnerId and userId, and other ContactParam fields keep their
        // defaults.
        ContactParam param = new ContactParam();
        param.setPartnerId(partnerId);
        param.setUserId(userId);
        ApiService.getContactApi().contactAddNew(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (1 == baseBean.getCode()) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * subscribeOn comes before observeOn here, but the threading matches the other methods,
     * because subscribeOn applies to the source wherever it is placed.
     */
    @Override
    public void addRemark(int userId, int partnerId, String remarkName,final FYRsp<BaseBean> rsp) {
        ContactParam param = new ContactParam();
        param.setUserId(userId);
        param.setPartnerId(partnerId);
        // remarkName is set as given, with no trimming or empty check before it is sent.
        param.setRemark(remarkName);
        ApiService.getContactApi().setRemark(FYContants.ACCESS_TOKEN,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (1 == baseBean.getCode()) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void contactAdd(int userId, int partnerId,final FYRsp<BaseBean> rsp) {
        ContactParam param = new ContactParam();
        param.setPartnerId(partnerId);
        param.setUserId(userId);
        ApiService.getContactApi().contactAdd(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (1 == baseBean.getCode()) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void getListByPhone(String mobile, int userId, final FYRsp<ContactAddBean> rsp) {
        ApiService.getContactApi().getListByPhone(FYContants.ACCESS_TOKEN,mobile,userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<ContactAddBean>(context) {
                    // The code is not checked here: every parsed ContactAddBean goes to onSuccess,
                    // so a caller has to read getCode itself to tell a refusal from a result.
                    @Override
                    protected void _onNext(ContactAddBean baseBean) {
                        rsp.onSuccess(baseBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

}
