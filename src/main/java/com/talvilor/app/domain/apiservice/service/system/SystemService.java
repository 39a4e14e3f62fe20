/*
 * Sends system requests for verification codes, registration, system messages, home data, sign
 * configuration, ads and message read or delete, and reports each result through the FYRsp
 * callback of ISystemService. Each method builds its request arguments, gets a request Observable
 * from ApiService, runs the request under the io scheduler and delivers results on the Android
 * main thread, then subscribes an RxSubscribe that holds the shared context. A response whose code
 * equals 1 goes to rsp.onSuccess; any other code sends its msg to rsp.onFailure, and a stream
 * error message also goes to rsp.onFailure. getVerCode is the only method that chains two
 * requests.
 */
package com.talvilor.app.domain.apiservice.service.system;

import android.content.Context;

import com.talvilor.app.base.FYContants;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.DelSystemMsgParam;
import com.talvilor.app.domain.apiservice.param.RegisterParam;
import com.talvilor.app.domain.apiservice.param.SystemParam;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.rx.ServerException;
import com.talvilor.app.domain.apiservice.service.ApiService;
import com.talvilor.app.domain.bean.system.AdBean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.system.HomeIndexBean;
import com.talvilor.app.domain.bean.system.SysMsgBean;
import com.talvilor.app.domain.bean.system.VerCodeBean;
import com.talvilor.app.domain.bean.user.BaseUserInfo;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Each call starts an independent subscription and keeps no handle to it, so no request can be
 * cancelled through this class.
 */
public class SystemService implements ISystemService {

    /**
     * Handed to every RxSubscribe this class creates; it is the only state and is set once in the
     * constructor.
     */
    private Context context;

    public SystemService(Context context) {
        this.context = context;
    }

    /**
     * 得到签名配置
     *
     * @param param
     * @param rsp
     */
    @Override
    public void getSignConfing(SystemParam param, final FYRsp<BaseBean> rsp) {
        // Sends the caller's SystemParam unchanged through the same setSignConfing request that
        // setSignConfing uses, so the fields the caller filled decide the request; the result
        // still goes through the code == 1 check.
        ApiService.getSystemApi()
                .setSignConfing(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        // Code 1 is the only success value; any other code, such as 0 or a
                        // negative one, reports the server's msg instead of the bean.
                        if (baseBean.getCode() == 1) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Both this path and a non-1 code end in onFailure(String), so rsp cannot
                        // tell a server rejection from a stream error by the callback alone.
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * 注册
     *
     * @param param
     * @param rsp
     */
    @Override
    public void register(RegisterParam param, final FYRsp<BaseUserInfo> rsp) {
        // Posts the RegisterParam as given, without the access token that most other requests here
        // pass; a BaseUserInfo with code 1 is passed back whole.
        ApiService.getSystemApi()
                .register(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseUserInfo>(context) {
                    @Override
                    protected void _onNext(BaseUserInfo baseBean) {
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
     * 获取验证码
     *
     * @param phone
     * @param doMaim
     * @param needCheckPhone
     * @param rsp
     */
    @Override
    public void getVerCode(final String phone, final String doMaim, boolean needCheckPhone, final FYRsp<VerCodeBean> rsp) {
        // With needCheckPhone set, the SMS request is sent only after the phone check returns code
        // 1; without it the SMS request goes out directly.
        if (needCheckPhone) {
            // subscribeOn applies to the whole chain, so the phone check and the flatMap step run
            // under the io scheduler, while observeOn moves only the callbacks to the main thread.
            ApiService.getSystemApi()
                    .checkPhone(phone, FYContants.ACCESS_TOKEN)
                    .flatMap(new Func1<BaseBean, Observable<VerCodeBean>>() {
                        @Override
                        public Observable<VerCodeBean> call(BaseBean baseBean) {
                            // 先校验手机号，通过后再发送验证码
                            if (baseBean.code == 1) {
                                // The param is built inside the flatMap, after the check passes,
                                // from the captured phone and doMaim, which is why those arguments
                                // are final.
                                SystemParam param = new SystemParam();
                                param.setDomain(doMaim);
                                param.setPhone(phone);
                                return ApiService.getSystemApi()
                                        .sendSmsVerCode(param);
                            } else {
                                // Turning a failed check into an error ends the stream without
                                // calling sendSmsVerCode; for example, a check result with code 0
                                // and msg m sends no SMS and takes the error path instead of
                                // _onNext.
                                return Observable.error(new ServerException(baseBean.msg));
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscribe<VerCodeBean>(context) {
                        @Override
                        protected void _onNext(VerCodeBean baseBean) {
                            // The SMS result carries its own code, checked separately from the
                            // phone check's code, so both must be 1 for onSuccess.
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
        } else {
            // Builds the same SystemParam as the flatMap branch; the two branches keep identical
            // callbacks, so a change to one should be made to the other.
            SystemParam param = new SystemParam();
            param.setDomain(doMaim);
            param.setPhone(phone);
            ApiService.getSystemApi()
                    .sendSmsVerCode(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new RxSubscribe<VerCodeBean>(context) {
                        @Override
                        protected void _onNext(VerCodeBean baseBean) {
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
    }

    /**
     * 获取系统消息列表
     *
     * @param msgType
     * @param page
     * @param pageSize
     * @param userId
     * @param rsp
     */
    @Override
    public void getSysMssage(String msgType, int page, int pageSize, int userId, final FYRsp<SysMsgBean> rsp) {
        // msgType, page and pageSize are passed through unchanged; no paging bounds are checked
        // here.
        ApiService.getSystemApi()
                .getSysMessage(FYContants.ACCESS_TOKEN, msgType, page, pageSize, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<SysMsgBean>(context) {
                    @Override
                    protected void _onNext(SysMsgBean sysMsgBean) {
                        if (sysMsgBean.getCode() == 1) {
                            rsp.onSuccess(sysMsgBean);
                        } else {
                            rsp.onFailure(sysMsgBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * 检查验证码的有效性
     *
     * @param code
     * @param phone
     * @param domain
     * @param rsp
     */
    @Override
    public void checkVerCode(String code, String phone, String domain, final FYRsp<BaseBean> rsp) {
        // The check goes through the user API's findPwdForCheckVerCode request, not the system
        // API, with domain, code and phone packed in one SystemParam.
        SystemParam param = new SystemParam();
        param.setDomain(domain);
        param.setCheckCode(code);
        param.setPhone(phone);
        ApiService.getUserApi()
                .findPwdForCheckVerCode(FYContants.ACCESS_TOKEN, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        // Reads the public code and msg fields directly rather than through the
                        // getters.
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
     * 获取首页信息
     *
     * @param userId
     * @param rsp
     */
    @Override
    public void getHomeIndex(int userId, final FYRsp<HomeIndexBean> rsp, final boolean isShowDialog) {
        ApiService.getSystemApi()
                .getHomeIndex(FYContants.ACCESS_TOKEN, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<HomeIndexBean>(context) {
                    @Override
                    protected void _onNext(HomeIndexBean homeIndexBean) {
                        if (1 == homeIndexBean.getCode()) {
                            rsp.onSuccess(homeIndexBean);
                        } else {
                            rsp.onFailure(homeIndexBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }

                    // Unlike the other requests, this one overrides two RxSubscribe hooks:
                    // cancelable always returns false, and showDialog returns the caller's
                    // isShowDialog, so the caller chooses that hook's answer on each call.
                    @Override
                    public boolean cancelable() {
                        return false;
                    }

                    @Override
                    protected boolean showDialog() {
                        return isShowDialog;
                    }
                });
    }


    /**
     * 设置签名的状态
     *
     * @param isOpen
     * @param rsp
     */
    @Override
    public void setSignConfing(int isOpen, final FYRsp<BaseBean> rsp) {
        // Only isOpen is set, so every other SystemParam field keeps its default value.
        SystemParam param = new SystemParam();
        param.setIsOpen(isOpen);
        ApiService.getSystemApi()
                .setSignConfing(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.code == 1) {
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
     * 通知后台，该消息已读
     *
     * @param msgId
     * @param userId
     * @param rsp
     */
    @Override
    public void msgReaded(int msgId, int userId, final FYRsp<BaseBean> rsp) {
        // userId and msgId travel in the body param, while the access token is passed as a
        // separate argument.
        SystemParam param = new SystemParam();
        param.setUserId(userId);
        param.setMsgId(msgId);
        ApiService.getSystemApi()
                .msgReaded(FYContants.ACCESS_TOKEN, param)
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
     * 获取Ad
     *
     * @param position
     * @param rsp
     */
    @Override
    public void getAd(String position, final FYRsp<List<AdBean.AdItemsBean>> rsp) {
        ApiService.getSystemApi()
                .getAd(FYContants.ACCESS_TOKEN, position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<AdBean>(context) {
                    @Override
                    protected void _onNext(AdBean adBean) {
                        if (1 == adBean.getCode()) {
                            // Success hands rsp the list from getAdItems rather than the AdBean,
                            // which is why rsp is typed to the item list; whatever getAdItems
                            // returns, null included, is passed on as is.
                            rsp.onSuccess(adBean.getAdItems());
                        } else {
                            rsp.onFailure(adBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void delSysMessage(Integer userId, String msgId, FYRsp<BaseBean> rsp) {
        // Uses DelSystemMsgParam rather than SystemParam; here msgId is a String and userId a
        // boxed Integer, unlike the int values msgReaded takes.
        DelSystemMsgParam param = new DelSystemMsgParam();
        param.setUserId(userId);
        param.setMsgId(msgId);
        ApiService.getSystemApi()
                .delSysMessage(FYContants.ACCESS_TOKEN, param)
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
}
