/*
 * Wraps the user-account, password and address endpoints of ApiService.getUserApi() in methods
 * that report back through an FYRsp callback. Each method that sends a request copies its
 * arguments into a request parameter object and starts an RxJava 1 Observable that runs on
 * Schedulers.io() and delivers results on the Android main thread. It subscribes an anonymous
 * RxSubscribe built from the stored Context. A response whose code is 1 goes whole to
 * rsp.onSuccess, any other code sends that response's message to rsp.onFailure, and the message
 * passed to _onError goes to rsp.onFailure as well. The methods share no state beyond that
 * Context, so they can be called in any order.
 */
package com.talvilor.app.domain.apiservice.service.user;

import android.content.Context;

import com.talvilor.app.base.FYContants;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.BaseAddressParam;
import com.talvilor.app.domain.apiservice.param.MessageSettingParam;
import com.talvilor.app.domain.apiservice.param.NewPayPwdParam;
import com.talvilor.app.domain.apiservice.param.PayPwdCheckParam;
import com.talvilor.app.domain.apiservice.param.RegisterParam;
import com.talvilor.app.domain.apiservice.param.UserParam;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.ApiService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.user.BaseUserInfo;
import com.talvilor.app.domain.bean.user.DefaultAddressBean;
import com.talvilor.app.domain.bean.user.LoginBean;
import com.talvilor.app.domain.bean.user.MessageSettingBean;
import com.talvilor.app.domain.bean.user.ReceiptAddressBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps nothing between requests: each call builds a new parameter object and a new subscriber, so
 * one instance can have several requests in flight, and their results reach the main thread in the
 * order the replies arrive.
 */
public class UserService implements IUserService {
    /**
     * The only field; it is set once in the constructor and passed to every RxSubscribe this class
     * creates.
     */
    private Context context;

    /**
     * Stores the Context that each subscriber below receives; the service keeps this reference for
     * as long as the service itself lives.
     */
    public UserService(Context context) {
        this.context = context;
    }


    /**
     * Sends the user name and password in a RegisterParam together with the access token, and
     * hands the LoginBean to rsp only when its code is 1.
     */
    @Override
    public void login(String userName, String pwd, FYRsp<LoginBean> rsp) {
        RegisterParam param = new RegisterParam();
        param.setName(userName);
        param.setPwd(pwd);
        // Here observeOn comes before subscribeOn, while several methods below use the reverse
        // order. In RxJava 1, subscribeOn affects the source wherever it sits in the chain, so
        // both orders run the network call on the io scheduler and the callbacks on the main
        // thread.
        ApiService.getUserApi().login(FYContants.ACCESS_TOKEN, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<LoginBean>(context) {
                    // Runs on the main thread with the decoded response. The code field alone
                    // picks the branch: a LoginBean with code 1 goes to onSuccess whole, while one
                    // with code 0 only passes its message text on through onFailure.
                    @Override
                    protected void _onNext(LoginBean loginBean) {
                        if (loginBean.getCode() == 1) {
                            rsp.onSuccess(loginBean);
                        } else {
                            rsp.onFailure(loginBean.getMsg());
                        }
                    }

                    // Gets a message string rather than a Throwable, so a transport error and a
                    // server rejection both reach the caller through the same onFailure(String)
                    // and cannot be told apart by type.
                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Sends the sign password and user id in a UserParam. Unlike the other requests in this class,
     * this api call gets no FYContants.ACCESS_TOKEN argument.
     */
    @Override
    public void setSignPwd(String signpwd, int userId, FYRsp<BaseBean> rsp) {
        UserParam param = new UserParam();
        param.setSignpwd(signpwd);
        param.setUserId(userId);
        // This chain puts subscribeOn first; the threads used are the same as in login.
        ApiService.getUserApi().setSignPwd(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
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
     * Sets a new login password keyed by phone number, so this UserParam carries no user id.
     */
    @Override
    public void findPwdForNew(String newPwd, String phone, FYRsp<BaseBean> rsp) {
        UserParam param = new UserParam();
        param.setNewPwd(newPwd);
        param.setPhone(phone);
        ApiService.getUserApi().findPwdForNew(FYContants.ACCESS_TOKEN, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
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
     * Fetches the short profile for userId. This api method takes the id first and the access
     * token second, the reverse of the argument order in the other calls.
     */
    @Override
    public void getUserShortInfo(int userId, FYRsp<BaseUserInfo> rsp) {
        ApiService.getUserApi().getUserShortInfo(userId, FYContants.ACCESS_TOKEN)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseUserInfo>(context) {
                    @Override
                    protected void _onNext(BaseUserInfo userInfo) {
                        if (userInfo.getCode() == 1) {
                            rsp.onSuccess(userInfo);
                        } else {
                            rsp.onFailure(userInfo.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }

                    // The only subscriber here that overrides showDialog, returning false. Every
                    // other request in the class keeps the value RxSubscribe returns by default.
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }
                });
    }

    /**
     * Puts the nickname and user id in a UserParam; the callback follows the same code-1 rule as
     * login.
     */
    @Override
    public void setNickName(String nickName, int userId, FYRsp<BaseBean> rsp) {
        UserParam param = new UserParam();
        param.setNick(nickName);
        param.setUserId(userId);
        ApiService.getUserApi().setNick(FYContants.ACCESS_TOKEN, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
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
     * Same flow as setNickName, except that the UserParam carries the company text instead of the
     * nickname.
     */
    @Override
    public void setCompany(String company, int userId, FYRsp<BaseBean> rsp) {
        UserParam param = new UserParam();
        param.setCompany(company);
        param.setUserId(userId);
        ApiService.getUserApi().setCompany(FYContants.ACCESS_TOKEN, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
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
     * Builds a BaseAddressParam from four address parts. The parameters named provice and conty
     * feed setProvince and setCounty, so callers must pass province, city, street address, county
     * in that order.
     */
    @Override
    public void setAddress(String provice, String city, String address, String conty, int userId, FYRsp<BaseBean> rsp) {
        BaseAddressParam param = new BaseAddressParam();
        param.setProvince(provice);
        param.setCity(city);
        param.setAddress(address);
        param.setCounty(conty);
        param.setUserId(userId);
        // Sets the default flag to null on purpose rather than leaving it at the parameter
        // object's initial value.
        param.setDefault(null);
        ApiService.getUserApi().setAddress(FYContants.ACCESS_TOKEN, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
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
     * Puts the main business text and user id in a UserParam and reports the result the same way
     * as setNickName.
     */
    @Override
    public void setMainBussiness(String mainBussiness, int userId, FYRsp<BaseBean> rsp) {
        UserParam param = new UserParam();
        param.setMainBussiness(mainBussiness);
        param.setUserId(userId);
        ApiService.getUserApi().setMainBussiness(FYContants.ACCESS_TOKEN, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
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
     * Sends only the user id. This method clears no local state; it only passes on the server's
     * answer.
     */
    @Override
    public void logout(int userId, FYRsp<BaseBean> rsp) {
        UserParam param = new UserParam();
        param.setUserId(userId);
        ApiService.getUserApi().logout(FYContants.ACCESS_TOKEN, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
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
     * Takes a BaseAddressParam the caller has already built and sets none of its fields, so the
     * caller is responsible for filling every field the request needs.
     */
    @Override
    public void addressAdd(BaseAddressParam param, FYRsp<BaseBean> rsp) {
        ApiService.getUserApi().addressAdd(FYContants.ACCESS_TOKEN, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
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
     * Identifies the address to delete by addressId and its owner by userId. Both go into a new
     * BaseAddressParam whose other fields stay at their initial values.
     */
    @Override
    public void addressDel(int addressId, int userId, FYRsp<BaseBean> rsp) {
        BaseAddressParam param=new BaseAddressParam();
        param.setAddressId(addressId);
        param.setUserId(userId);
        ApiService.getUserApi().addressDel(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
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
     * Like addressAdd, passes the caller's BaseAddressParam to the api without setting any field
     * on it.
     */
    @Override
    public void addressUpdate(BaseAddressParam param, FYRsp<BaseBean> rsp) {
        ApiService.getUserApi().addressUpdate(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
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
     * Fetches the user's default address. The user id is passed straight to the api method rather
     * than wrapped in a parameter object.
     */
    @Override
    public void getDefaultAddr(int userId, FYRsp<DefaultAddressBean> rsp) {
        ApiService.getUserApi().getDefaultAddr(FYContants.ACCESS_TOKEN, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<DefaultAddressBean>(context) {
                    @Override
                    protected void _onNext(DefaultAddressBean addressBean) {
                        // Written as 1 == code, which gives the same result as code == 1 elsewhere
                        // in this class.
                        if (1 == addressBean.getCode()) {
                            rsp.onSuccess(addressBean);
                        } else {
                            rsp.onFailure(addressBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Returns the user's receipt addresses as a single ReceiptAddressBean. Any bean with code 1
     * goes to onSuccess whatever its contents, including a bean that holds no addresses.
     */
    @Override
    public void getUserAddrList(int userId, FYRsp<ReceiptAddressBean> rsp) {
        ApiService.getUserApi().getUserAddrList(FYContants.ACCESS_TOKEN, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<ReceiptAddressBean>(context) {
                    @Override
                    protected void _onNext(ReceiptAddressBean addressBean) {
                        if (addressBean.getCode() == 1) {
                            rsp.onSuccess(addressBean);
                        } else {
                            rsp.onFailure(addressBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Sends the new phone number together with the user id in a UserParam.
     */
    @Override
    public void updatePhone(String phone, int userId, FYRsp<BaseBean> rsp) {
        UserParam param=new UserParam();
        param.setPhone(phone);
        param.setUserId(userId);
        ApiService.getUserApi().updatePhone(FYContants.ACCESS_TOKEN,param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        // Reads the public code and msg fields directly rather than through
                        // getCode and getMsg. The branch still treats 1 as success and any other
                        // value as failure.
                        if (baseBean.code == 1) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.msg);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Sends the old and new login passwords together with the user id in one UserParam.
     */
    @Override
    public void setNewPassword(String newPwd, String oldPwd, int userId, FYRsp<BaseBean> rsp) {
        UserParam param = new UserParam();
        param.setNewPwd(newPwd);
        param.setOldPwd(oldPwd);
        param.setUserId(userId);
        ApiService.getUserApi().setNewPassword(FYContants.ACCESS_TOKEN, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.code == 1) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.msg);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Sends only the new pay password, without the old one, in a NewPayPwdParam.
     */
    @Override
    public void changePayPassword(String newPwd,int userId, FYRsp<BaseBean> rsp) {
        NewPayPwdParam param = new NewPayPwdParam();
        param.setNewPwd(newPwd);
        // NewPayPwdParam takes the user id as text, so the int is converted first: 42 becomes "42"
        // and -7 becomes "-7".
        param.setUserId(String.valueOf(userId));
        ApiService.getUserApi().changePayPassword(FYContants.ACCESS_TOKEN, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.code == 1) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.msg);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });

    }

    /**
     * Unlike changePayPassword, this also sends the old pay password, and it uses a UserParam that
     * takes the user id as an int.
     */
    @Override
    public void setNewPayPassword(String newPwd, String oldPwd, int userId, FYRsp<BaseBean> rsp) {
        UserParam param = new UserParam();
        param.setNewPwd(newPwd);
        param.setOldPwd(oldPwd);
        param.setUserId(userId);
        // The api method name starts with a capital S, unlike the other user api calls here, which
        // matters when searching for it.
        ApiService.getUserApi().SetNewPayPwd(FYContants.ACCESS_TOKEN, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.code == 1) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.msg);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Pairs the userFace string with the user id in a UserParam; this method leaves the string as
     * given.
     */
    @Override
    public void setUserFace(int userId, String userFace, FYRsp<BaseBean> rsp) {
        UserParam param = new UserParam();
        param.setUserId(userId);
        param.setUserFace(userFace);
        ApiService.getUserApi().setUserFace(FYContants.ACCESS_TOKEN, param)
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
     * The boxed Integer parameters let a caller pass null for any setting, and that null goes to
     * the matching MessageSettingParam setter as it is; unboxing never happens in this method.
     */
    @Override
    public void messageSet(Integer orderNew, Integer pay, Integer userId, Integer withdraw, FYRsp<BaseBean> rsp) {
        // Each of the four values is copied into its own field of one MessageSettingParam, so all
        // settings are sent in a single request.
        MessageSettingParam param = new MessageSettingParam();
        param.setOrderNew(orderNew);
        param.setPay(pay);
        param.setUserId(userId);
        param.setWithdraw(withdraw);
        ApiService.getUserApi().messageSet(FYContants.ACCESS_TOKEN, param)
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

    /**
     * Puts the check code, domain, id card, user id and mobile number into one PayPwdCheckParam.
     * The callback gets either the whole response or, when the code is not 1, the server's
     * message.
     */
    @Override
    public void forgetPayPwdCheck(String checkCode, String domain, String idCard, int userId, String userMobile, FYRsp<BaseBean> rsp) {
        PayPwdCheckParam param = new PayPwdCheckParam();
        param.setCheckCode(checkCode);
        param.setDomain(domain);
        param.setIdCard(idCard);
        param.setUserId(userId);
        param.setUserMobile(userMobile);
        ApiService.getUserApi().forgetPayPwdCheck(FYContants.ACCESS_TOKEN, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (1 == baseBean.getCode()) {
                            rsp.onSuccess(baseBean);
                        }
                        else {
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
    public void getBankList(int userId, FYRsp<BaseBean> rsp) {
    }

    /**
     * Reads the user's message settings and passes the whole MessageSettingBean to onSuccess when
     * its code is 1.
     */
    @Override
    public void getMsgSetting(int userId, FYRsp<MessageSettingBean> rsp) {
        ApiService.getUserApi().getMsgSetting(FYContants.ACCESS_TOKEN,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<MessageSettingBean>(context) {
                    @Override
                    protected void _onNext(MessageSettingBean messageSettingBean) {
                        if (1==messageSettingBean.getCode()){
                            rsp.onSuccess(messageSettingBean);
                        }
                        else{
                            rsp.onFailure(messageSettingBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * Sends the pay password with the user id to checkPayPassword. A code other than 1 means the
     * server did not accept the check, and its message is passed on.
     */
    @Override
    public void checkPayPwd(int userId, String payPwd, FYRsp<BaseBean> rsp) {
        UserParam param = new UserParam();
        param.setUserId(userId);
        param.setPayPwd(payPwd);
        ApiService.getUserApi().checkPayPassword(FYContants.ACCESS_TOKEN,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (1==baseBean.getCode()){
                            rsp.onSuccess(baseBean);
                        }
                        else{
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }
}
