/*
 * Steps through binding a bank card from an entered number. checkParam tests the number and keeps
 * a message for getCheckMsg; getBankInfo looks the card up and either moves on to binding or shows
 * the reply's message and the pay popup; setNewPayPassword sets a pay password for the user.
 */
package com.talvilor.app.presenter.bank;

import android.content.Context;
import android.text.TextUtils;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.bank.BankService;
import com.talvilor.app.domain.apiservice.service.bank.IBankService;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.bank.BankBaseBean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.BaseMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.bank.IBindCardByEnterView;

public class BindBankCardByEnterPresenter{

    private IBindCardByEnterView view;

    private IBankService service;

    private IUserService userService;

    private Context context;

    private BaseMd md;

    private final int userId ;

    public BindBankCardByEnterPresenter(Context context, IBindCardByEnterView view) {
        this.view = view;
        this.service = new BankService(context);
        this.userService = new UserService(context);
        this.context = context;
        md = new BaseMd();
        userId = SpUtil.getInt(context,"sp.filename.userbase","sp.key.user..id");
    }

    public void getBankInfo(){
        // The number is read from the view at call time, not taken from checkParam, so both should
        // see the same text.
        service.getBankInfo(view.getBankCardNum(), userId, new FYRsp<BankBaseBean>() {
            @Override
            public void onSuccess(BankBaseBean bankBaseBean) {
                // Only code 1 moves on to binding; any other code in a delivered reply, e.g. 0,
                // shows its message and then the pay popup.
                if(1 == bankBaseBean.getCode()){
                    view.toBind(bankBaseBean);
                }else{
                    view.showMessage(bankBaseBean.getMsg());
                    view.showPayPopu();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);

            }
        });
    }

    public boolean checkParam(String bankCardNum){
        boolean ret = true;
        // android.text.TextUtils counts null and the empty string as empty; a passing number
        // leaves any earlier message in md untouched.
        if(TextUtils.isEmpty(bankCardNum)){
            md.setCheckMsg("请输入银行卡号");
            ret = false;
        }
        return ret;
    }

    public String getCheckMsg() {
        return md.getCheckMsg();
    }

    public void setNewPayPassword(String password) {
        // The user id is read again through SpUtil with the same keys as the cached userId field.
        userService.changePayPassword(password, SpUtil.getInt(context,"sp.filename.userbase","sp.key.user..id"), new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.payPwdSetSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });

    }
}
