/*
 * Lets the user type a bank card number and asks the presenter to check it and look up its bank
 * info before moving on to the binding screen. It also owns a bottom popup for setting a six-digit
 * payment password. The custom keyboard fills six text cells one by one. Filling the sixth cell
 * submits the password through the presenter, and after success a dialog offers to resume the card
 * lookup. tvList and currentIndex are shared by the keyboard callbacks and the popup's dismiss
 * listener.
 */
package com.talvilor.app.view.activity.bank;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.bank.BankBaseBean;
import com.talvilor.app.presenter.bank.BindBankCardByEnterPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.bank.IBindCardByEnterView;
import com.talvilor.app.widget.XNumberKeyboardView;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.NormalDialogUtil;
import com.talvilor.app.widget.dialog.OnBtnClickL;
import com.talvilor.app.widget.popup.BaseServicePopup;

/**
 * @Info: 手动输入绑定银行卡号页面
 */
public class BindBankCardByEnterActivity extends RxBaseActivity implements IBindCardByEnterView, XNumberKeyboardView.IOnKeyboardListener {

    //银行卡号
    @Bind(R.id.edit_card_num)
    EditText editCardNum;
    //下一步
    @Bind(R.id.tv_next)
    TextView tvNext;

    //支付密码弹框
    private BaseServicePopup payPopup;

    //密码输入框控件数组
    private TextView[] tvList = new TextView[6];

    //当前已输入到的密码位序号
    private int currentIndex = -1;
    //输入的支付密码
    private String strPassword;

    /**
     * Set in initData; onClick, pwdInoutFinish and the success dialog all call into it.
     */
    private BindBankCardByEnterPresenter presenter;

    //参数
    public static final String BANK_BASE_INFO = "bank.base.info";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_card_by_enter;
    }

    @Override
    public String getBarTitle() {
        return "添加银行卡";
    }

    @Override
    public void initView() {
        // The activity itself handles this click in onClick, as it does the popup's back icon
        // registered in initPayPwdPop.
        tvNext.setOnClickListener(this);
        //输入银行卡号监听
        editCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
        presenter = new BindBankCardByEnterPresenter(context, this);
        //初始化支付密码弹框
        initPayPwdPop();
    }

    @Override
    public void onKeyBack() {
        finish();
    }

    @Override
    public void doBack() {
        finish();
    }

    @Override
    public void barRightAction() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // The presenter validates the trimmed number first; only a passing number triggers
                // the bank info request, otherwise the presenter's failure text is shown as a
                // toast.
                if (presenter.checkParam(getBankCardNum()))
                    //请求信息
                    presenter.getBankInfo();
                else showMessage(presenter.getCheckMsg());
                break;
            // Only the popup's back icon routes here; dismissing fires the dismiss listener, which
            // wipes the typed digits.
            case R.id.img_pop_back:
                if (payPopup != null && payPopup.isShowing()) payPopup.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setNextBtnBg(boolean isCheck) {
        // true gives the active drawable with white text, false the inactive drawable with grey
        // text.
        if (isCheck) {
            tvNext.setBackgroundResource(R.drawable.btn_next_bg);
            tvNext.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            tvNext.setBackgroundResource(R.drawable.btn_next_nor_bg);
            tvNext.setTextColor(getResources().getColor(R.color.color_a8a8a8));
        }
    }

    @Override
    public void toBind(BankBaseBean bankBaseBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BANK_BASE_INFO, bankBaseBean);
        InterfaceJumpUtil.jumpToActivity(activity, BindBankCardActivity.class, bundle, true);
    }

    @Override
    public String getBankCardNum() {
        // Whitespace at either end is trimmed, so input of only spaces yields an empty string for
        // the presenter's check.
        return editCardNum.getText().toString().trim();
    }

    @Override
    public void toSetPayPwd() {

    }

    @Override
    public void initPayPwdPop() {
        // Inflated once here without a parent; the same view is reused each time showPayPopu opens
        // the popup.
        View payPwdView = LayoutInflater.from(context).inflate(R.layout.pay_pwd_set_pop_layout, null);
        ImageView imgBack = (ImageView) payPwdView.findViewById(R.id.img_pop_back);
        imgBack.setOnClickListener(this);
        LinearLayout lytPwd = (LinearLayout) payPwdView.findViewById(R.id.ll_pwd);
        XNumberKeyboardView viewKeyBoard = (XNumberKeyboardView) payPwdView.findViewById(R.id.view_keyboard);
        viewKeyBoard.setIOnKeyboardListener(this);

        // Builds six equal-weight cells with a one-pixel grey divider after each of the first
        // five, so ll_pwd gets eleven children alternating cell and divider; only the cells go
        // into tvList.
        for (int i = 0; i < 6; ++i) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textView.setGravity(Gravity.CENTER);
            // Masks each digit as a dot.
            textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            textView.setTextSize(32);
            textView.setLayoutParams(layoutParams);
            lytPwd.addView(textView);

            if (i != 5) {
                // 将所有textView 加入到View容器中,并且加入分割线
                View v = new View(context);
                LinearLayout.LayoutParams vParames = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT, 0);
                v.setLayoutParams(vParames);
                v.setBackgroundColor(Color.parseColor("#999999"));
                lytPwd.addView(v);
            }
            tvList[i] = textView;
        }
        //监听第六个密码输入框，当输入完成后，获取所有的密码
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length 1 means a digit was just placed in the last cell; clearing the cell on
                // dismiss gives length 0, so resetting the popup never resubmits.
                if (s.toString().length() == 1) {
                    //获取输入的密码
                    strPassword = "";
                    // Joins the six cells in order, e.g. cells 1,2,3,4,5,6 give "123456".
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    // 密码全部输入成功,进行下一动作,在这里进行处理
                    pwdInoutFinish();
                }
            }
        });
        payPopup = new BaseServicePopup(activity, payPwdView, true, 12);
        payPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭时清除密码
                for (int i = 0; i < tvList.length; i++) {
                    // Emptying every cell and putting currentIndex back to -1 lets the next
                    // opening start from the first cell, whether the popup closed by the back icon
                    // or after submission.
                    tvList[i].setText("");
                }
                currentIndex = -1;
            }
        });
    }

    @Override
    public void onInsertKeyEvent(String text) {
        // Advances first, so from -1 the first digit lands in cell 0 and the sixth in cell 5,
        // which fires the last cell's watcher.
        ++currentIndex;
        // A press past the sixth cell still raises currentIndex but writes nothing.
        if (currentIndex > -1 && currentIndex < 6) {
            tvList[currentIndex].setText(text);
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // Clears the cell at the current position, then steps back; e.g. with three digits
        // currentIndex is 2, cell 2 is emptied and the index becomes 1.
        if (currentIndex > -1 && currentIndex < 6) {
            tvList[currentIndex].setText("");
        }
        // The -1 floor keeps a delete on an empty row from going lower.
        if (currentIndex > -1)
            --currentIndex;
    }

    /**
     * Dismiss runs before the request and its listener empties the cells, but strPassword was
     * already built, so the presenter still gets all six digits.
     */
    @Override
    public void pwdInoutFinish() {
        //隐藏密码输入弹框
        payPopup.dismiss();
        //请求设置新密码
        presenter.setNewPayPassword(strPassword);
    }

    @Override
    public void payPwdSetSuccess() {
        NormalDialog dialog = new NormalDialog(context);
        // Cancel only closes the dialog; confirm closes it and repeats the bank info lookup for
        // the number still in editCardNum.
        NormalDialogUtil.showTipDialog(dialog, "支付密码设置成功，继续添加银行卡？", "取消", "确定", "提示", new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                presenter.getBankInfo();
            }
        });
        dialog.show();
    }

    @Override
    public void showPayPopu() {
        // Anchored to the root layout at the bottom of the window, so the content view must
        // already be set.
        payPopup.showAtLocation(findViewById(R.id.lyt_root), Gravity.BOTTOM, 0, 0);
    }
}
