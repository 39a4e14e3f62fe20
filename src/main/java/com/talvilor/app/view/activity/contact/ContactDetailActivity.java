/*
 * Shows one partner's profile and offers three actions: edit the remark, start a trade, and open
 * business dealings. initData reads the partner id from the launching intent and asks the
 * presenter for details. The presenter answers through setContactDetail, which fills the views and
 * caches the nickname. onClick passes the partner id to each target screen, and the nickname only
 * to the trade screen. The remark editor is started for a result, and onActivityResult writes the
 * returned text into the remark view.
 */
package com.talvilor.app.view.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.widget.view.CircleImageView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.contact.ContactDetailBean;
import com.talvilor.app.presenter.contact.ContactDetailPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.activity.order.ApplyForTradeActivity;
import com.talvilor.app.view.activity.order.ToBeShipActivity;
import com.talvilor.app.view.activity.user.ModifyUserInfoActivity;
import com.talvilor.app.view.iview.contact.IContactDetailView;

public class ContactDetailActivity extends RxBaseActivity implements IContactDetailView {

    /**
     * Key for the partner id, both in the incoming intent and in every bundle that onClick sends
     * on.
     */
    public static final String PARTNER_ID = "partner.id";
    /**
     * Request code used when the remark editor is opened for a result.
     */
    public static final int PARTNER_REMARK_REQUEST_CODE = 0x25;

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_main)
    TextView tvMain;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_start_trade)
    TextView tvStartTrade;
    @Bind(R.id.tv_business_deal)
    TextView tvBusinessDeal;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.img_head)
    CircleImageView imgHead;

    private ContactDetailPresenter presenter;

    /**
     * Read once in initData and reused by every click in onClick.
     */
    private int partnerId;
    /**
     * Cached by setContactDetail for the trade screen; it stays null until the presenter has
     * delivered the details.
     */
    private String nick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_detail;
    }

    @Override
    public String getBarTitle() {
        return "联系人";
    }

    @Override
    public void initView() {
        tvBusinessDeal.setOnClickListener(this);
        tvStartTrade.setOnClickListener(this);

        tvRemark.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A missing extra gives 0, and that 0 is still sent to the presenter.
        partnerId = getIntent().getIntExtra(PARTNER_ID, 0);
        presenter = new ContactDetailPresenter(context, this);
        presenter.getContactDetail(partnerId);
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
        // A fresh bundle on each click; a click on any other view builds it and then does nothing.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_remark://备注信息
                bundle.putInt(PARTNER_ID, partnerId);
                bundle.putSerializable(ModifyUserInfoActivity.MODIFY_TITLE, "备注信息");
                // Opened for a result so that onActivityResult can show the edited remark without
                // reloading the details.
                InterfaceJumpUtil.jumpToActivityForResult(activity, ModifyUserInfoActivity.class, bundle, false, PARTNER_REMARK_REQUEST_CODE);
                break;
            case R.id.tv_start_trade://开始交易
                bundle.putInt(PARTNER_ID, partnerId);
                // Sends the cached nickname, which is null if the details have not arrived yet.
                bundle.putString("nick", nick);
                InterfaceJumpUtil.jumpToActivity(activity, ApplyForTradeActivity.class, bundle, false);
                break;
            case R.id.tv_business_deal://生意往来
                bundle.putInt(PARTNER_ID, partnerId);
                bundle.putString("title", "生意往来");
                InterfaceJumpUtil.jumpToActivity(activity, ToBeShipActivity.class, bundle, false);
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setContactDetail(ContactDetailBean.UserPartnerItemBean userPartnerItem) {
        // Kept in a field because onClick needs it later, after this callback has returned.
        nick = userPartnerItem.getNickName();

        tvNick.setText(userPartnerItem.getNickName());
        tvAddress.setText(userPartnerItem.getUserAddress());
        tvMain.setText(userPartnerItem.getMainBussiness());
        tvPhone.setText(userPartnerItem.getUserMobile());
        tvCompany.setText(userPartnerItem.getCompany());
        // An empty remark shows the label "备注信息" as placeholder text in the view.
        tvRemark.setText(TextUtils.isEmpty(userPartnerItem.getRemark()) ? "备注信息" : userPartnerItem.getRemark());

        // The avatar loads asynchronously; the default head image shows while it loads and stays
        // if the load fails.
        Glide.with(context)
                .load(userPartnerItem.getUserFace())
                .centerCrop()
                .placeholder(R.mipmap.login_normal_head)
                .error(R.mipmap.login_normal_head)
                .into(imgHead);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields above through ContactDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK with data, whatever its request code, is treated as a new remark; a
        // cancelled or empty result leaves the remark as it was.
        if (resultCode == RESULT_OK && data != null) {
            tvRemark.setText(data.getStringExtra(ModifyUserInfoActivity.MODIFY_USER_INFO));
        }
    }
}
