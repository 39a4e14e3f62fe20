/*
 * Collects a trade application (a partner, an amount, a goods name and a description) and submits
 * it through ApplyForTradePresenter. initData pre-fills the partner nickname and id from the
 * intent, creates the presenter and hands it text-change streams of the partner, goods and
 * description fields. The partner can also be picked in TradeContactActivity, whose result
 * replaces both name and id. On the submit click, the presenter's check and the amount are tested
 * before userOrderAdd is called with tradeContactId. The getters give the presenter trimmed field
 * values, and applyTradeSuccess closes the screen.
 */
package com.talvilor.app.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.R;
import com.talvilor.app.view.activity.contact.ContactDetailActivity;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.order.UserPartnerItemBean;
import com.talvilor.app.presenter.order.ApplyForTradePresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.order.IApplyForTraddeView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

/**
 * @describe 申请交易
 */

public class ApplyForTradeActivity extends RxBaseActivity implements IApplyForTraddeView {

    @Bind(R.id.edit_trade_partners)
    TextView editTradeParent;
    @Bind(R.id.img_trade_partners)
    ImageView imgTradePartners;
    @Bind(R.id.edit_trade_money)
    EditText editTradeMoney;
    @Bind(R.id.edit_goods_name)
    EditText editGoodsName;
    @Bind(R.id.edit_description)
    EditText editDescription;
    @Bind(R.id.tv_trade)
    TextView tvTrade;
    /**
     * Request code for the partner picker; onActivityResult matches it to read the chosen contact.
     */
    public static final int TRADE_CONTACT_REQUEST_CODE = 0x0E;
    private ApplyForTradePresenter presenter;
    public static final String NICK = "nick";
    /**
     * Partner id sent by userOrderAdd; it is 0 when the intent has no PARTNER_ID extra and no
     * contact has been picked.
     */
    private int tradeContactId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_trade;
    }

    @Override
    public String getBarTitle() {
        return "申请交易";
    }

    @Override
    public void initView() {
        imgTradePartners.setOnClickListener(this);
        tvTrade.setOnClickListener(this);

        editTradeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limit the amount to two decimal places
                try {
                    // Keeps at most two digits after the first dot. For "12.345", posDot is 2 and
                    // 6 - 2 - 1 = 3 digits follow, so the character at index 5 is deleted, giving
                    // "12.34". Only one character is removed per call, and that edit fires the
                    // watcher again. A dot at index 0 fails posDot > 0, so ".123" is not trimmed.
                    if(TextUtils.isNotEmpty(s.toString())) {
                        int posDot = s.toString().indexOf(".");
                        if (posDot > 0) {
                            if (s.toString().length() - posDot - 1 > 2) {
                                s.delete(posDot + 3, posDot + 4);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while trimming is reported as an invalid-amount toast instead
                    // of propagating.
                    showMessage("请输入合法金额");
                }
            }
        });
    }

    @Override
    public void initData() {
        String nick = getIntent().getStringExtra(NICK);
        tradeContactId = getIntent().getIntExtra(ContactDetailActivity.PARTNER_ID, 0);
        if (TextUtils.isNotEmpty(nick)) {
            editTradeParent.setText(nick);
        }
        presenter = new ApplyForTradePresenter(context, this);
        // Only the partner, goods and description streams go to the presenter; the amount is not
        // among them, so onClick checks it separately.
        Observable<CharSequence> tradeParentersOb = RxTextView.textChanges(editTradeParent);
        Observable<CharSequence> productsOb = RxTextView.textChanges(editGoodsName);
        Observable<CharSequence> descriptionOb = RxTextView.textChanges(editDescription);
        presenter.checkParam(tradeParentersOb, productsOb, descriptionOb);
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
            case R.id.img_trade_partners:
                InterfaceJumpUtil.jumpToActivityForResult(activity, TradeContactActivity.class, null, false, TRADE_CONTACT_REQUEST_CODE);
                break;
            case R.id.tv_trade:
                // Submission needs both the presenter's check and a non-empty trimmed amount; when
                // either fails, the presenter's checkMsg text is shown.
                if (presenter.isCheck() && TextUtils.isNotEmpty(editTradeMoney.getText().toString().trim())) {
                    presenter.userOrderAdd(tradeContactId);
                } else {
                    showMessage(presenter.checkMsg());
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or any other non-OK result leaves the partner name and tradeContactId
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TRADE_CONTACT_REQUEST_CODE:
                    // The picked contact replaces both the displayed nickname and the id used on
                    // submit, keeping the two consistent.
                    UserPartnerItemBean userPartnerItemBean = (UserPartnerItemBean) data.getSerializableExtra(TradeContactActivity.CONTACT);
                    editTradeParent.setText(userPartnerItemBean.getNickName());
                    this.tradeContactId = userPartnerItemBean.getPartnerId();
                    break;
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public String getTradePartners() {
        return editTradeParent.getText().toString().trim();
    }

    @Override
    public String getProducts() {
        return editGoodsName.getText().toString().trim();
    }

    @Override
    public Double getorderAmount() {
        // Returns null when the trimmed text does not parse, e.g. an empty field or a lone ".";
        // "12.34" gives 12.34.
        Double d = null;
        try {
            d = Double.valueOf(editTradeMoney.getText().toString().trim());
        } catch (Exception e) {
        }
        return d;
    }

    @Override
    public String getRemark() {
        return editDescription.getText().toString().trim();
    }

    @Override
    public void setApplyTradeBtnBg(boolean isCheck) {
        // Changes only the button's background and text colour; the click handler still runs its
        // own check either way.
        if (isCheck) {
            tvTrade.setBackgroundResource(R.drawable.btn_next_bg);
            tvTrade.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            tvTrade.setBackgroundResource(R.drawable.btn_next_nor_bg);
            tvTrade.setTextColor(getResources().getColor(R.color.color_a8a8a8));
        }
    }

    @Override
    public void applyTradeSuccess() {
        doBack();
    }
}
