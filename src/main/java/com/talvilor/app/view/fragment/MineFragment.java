/*
 * Shows the user's personal page: earnings, company certification status, unread message count,
 * avatar and nickname, plus rows that open other activities. initData builds a MinePresenter from
 * the optional HomeIndexBean argument. On every onResume the presenter is asked for fresh data,
 * and it answers through the IMineView callbacks setMineIndex and setBaseUserInfo, which fill the
 * bound views. setMineIndex also stores the certification status, which onClick later uses to
 * choose the certification screen. A broadcast receiver, registered once per view, refreshes the
 * index data and the version label whenever a refresh.msg broadcast arrives.
 */
package com.talvilor.app.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.data.DataContext;
import com.dlit.tool.util.widget.view.CircleImageView;
import com.dlit.tool.util.widget.view.DLitTextView;
import com.talvilor.app.R;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.base.RxBaseFragment;
import com.talvilor.app.domain.bean.system.HomeIndexBean;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.presenter.system.MinePresenter;
import com.talvilor.app.util.DoubleUtil;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.util.updateutil.BDUpdateService;
import com.talvilor.app.util.updateutil.VersionUtil;
import com.talvilor.app.view.activity.bank.BillActivity;
import com.talvilor.app.view.activity.bank.MyBankListActivity;
import com.talvilor.app.view.activity.bank.WithDrawActivity;
import com.talvilor.app.view.activity.shop.CompanyApproveActivity;
import com.talvilor.app.view.activity.shop.CompanyApproveDetailActivity;
import com.talvilor.app.view.activity.system.AboutActivity;
import com.talvilor.app.view.activity.system.MessageCenterActivity;
import com.talvilor.app.view.activity.system.SettingActivity;
import com.talvilor.app.view.activity.user.AccountSecurityActivity;
import com.talvilor.app.view.activity.user.ReceiptAddressListActivity;
import com.talvilor.app.view.iview.system.IMineView;

/**
 * Implements IMineView so the presenter can push results back. It is also passed as the click
 * listener for every clickable view, so taps arrive in onClick.
 */
public class MineFragment extends RxBaseFragment implements IMineView {

    /**
     * Bundle key under which newInstance stores the HomeIndexBean and initData reads it back.
     */
    public static final String HOME_INDEX_BEAN = "home.index.bean";

    @Bind(R.id.rlt_approve) //去认证
    RelativeLayout rltApprove;
    @Bind(R.id.lyt_bankcard) //我的银行卡
    LinearLayout lytBankcard;
    @Bind(R.id.lyt_account_security) //账户安全
    LinearLayout lytAccountSecurity;
    @Bind(R.id.lyt_accept_address) //收货地址
    LinearLayout lytAcceptAddress;
    @Bind(R.id.lyt_setting) //设置
    LinearLayout lytSetting;
    @Bind(R.id.lyt_about) //关于
    LinearLayout lytAbout;
    @Bind(R.id.tv_version) //版本号
    TextView tvVersion;
    @Bind(R.id.lyt_update) //检查更新
    LinearLayout lytUpdate;
    @Bind(R.id.tv_total_amount) //总收益
    TextView tvTotalAmount;
    @Bind(R.id.tv_cert_status) //认证状态
    DLitTextView tvCertStatus;
    @Bind(R.id.tv_bill) //账单
    DLitTextView tvBill;
    @Bind(R.id.tv_withdraw) //提现
    DLitTextView tvWithdraw;
    @Bind(R.id.img_head) //头像
    CircleImageView imgHead;
    @Bind(R.id.tv_nick_name) //昵称
    TextView tvNickName;
    @Bind(R.id.img_msg) //消息
    ImageView imgMsg;
    @Bind(R.id.tv_msg_tip) //未读消息提示文字
    TextView tvMsgTip;

    private MinePresenter presenter;
    private BroadcastReceiver receiver;
    /**
     * Certification status from the last setMineIndex call: -1 uncertified, 0 under review, 1
     * certified, 2 rejected. It stays 0 until the first result arrives.
     */
    private int status;

    /**
     * With a null bean no arguments are set, so initData finds getArguments() null and hands the
     * presenter a null bean.
     */
    public static MineFragment newInstance(HomeIndexBean homeIndexBean){
        MineFragment fragment = new MineFragment();
        if (null != homeIndexBean){
            Bundle bundle = new Bundle();
            bundle.putSerializable(HOME_INDEX_BEAN, homeIndexBean);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Relies on initData having created presenter before the fragment resumes. Both requests
     * repeat on every resume, so coming back from another screen shows current totals and profile.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getHomeIndex();
        presenter.getBaseUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View rootView) {
        // Every listener is this fragment, so all taps are dispatched by view id in the onClick
        // switch.
        lytSetting.setOnClickListener(this);
        lytAbout.setOnClickListener(this);
        lytAcceptAddress.setOnClickListener(this);
        lytAccountSecurity.setOnClickListener(this);
        lytBankcard.setOnClickListener(this);
        rltApprove.setOnClickListener(this);
        tvWithdraw.setOnClickListener(this);
        tvBill.setOnClickListener(this);
        imgHead.setOnClickListener(this);
        imgMsg.setOnClickListener(this);
        // Registered here on context for each view and unregistered in onDestroyView.
        initBroastCast();
        // Compares FYApplication.verCode with the installed version code. For example, 12 against
        // an installed 10 shows 有新版本可用, while 10 against 10 shows the installed version name.
        tvVersion.setText(FYApplication.verCode > VersionUtil.getCurrentVersionCode(context) ? "有新版本可用" : VersionUtil.getCurrentVersionName(context));
        lytUpdate.setOnClickListener(this);
    }

    @Override
    public void initData() {
        HomeIndexBean homeIndexBean = null;
        if (getArguments() != null){
            homeIndexBean = (HomeIndexBean) getArguments().getSerializable(HOME_INDEX_BEAN);
        }
        presenter = new MinePresenter(context , this, homeIndexBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @Bind field from rootView through MineFragment$$ViewBinder. A layout lacking
        // any of the ids makes this call throw.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must match the single registerReceiver call made from initBroastCast for this view.
        context.unregisterReceiver(receiver);
        // Runs after the receiver is removed, so no later broadcast can reach views that unbind
        // has just nulled.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Created on every click but filled only by the bank card, account security and address
        // cases; the other cases pass null instead.
        Bundle bundle = new Bundle();
        switch (v.getId()){
            // The avatar opens the same SettingActivity as the settings row.
            case R.id.img_head: //设置
                InterfaceJumpUtil.jumpToActivity(getActivity(), SettingActivity.class, null, false);
                break;
            case R.id.img_msg: //消息中心
                InterfaceJumpUtil.jumpToActivity(getActivity(), MessageCenterActivity.class, null, false);
                break;
            case R.id.tv_bill: //账单
                InterfaceJumpUtil.jumpToActivity(getActivity(), BillActivity.class, null, false);
                break;
            case R.id.tv_withdraw: //提现
                InterfaceJumpUtil.jumpToActivity(getActivity(), WithDrawActivity.class, null, false);
                break;
            case R.id.rlt_approve: //公司认证
                // Uncertified (-1) or rejected (2) opens the application form, while 0 and 1 open
                // the detail screen. Because status starts at 0, a tap before setMineIndex has run
                // opens the detail screen.
                if (status == -1 || status == 2){
                    InterfaceJumpUtil.jumpToActivity(getActivity(), CompanyApproveActivity.class, null, false);
                }else {
                    InterfaceJumpUtil.jumpToActivity(getActivity(), CompanyApproveDetailActivity.class, null, false);
                }
                break;
            case R.id.lyt_bankcard: //银行卡
                // Tells the bank list which screen opened it. The address case below passes the
                // same key with the same value.
                bundle.putString("jump.from", MineFragment.class.getName());
                InterfaceJumpUtil.jumpToActivity(getActivity(), MyBankListActivity.class, bundle, false);
                break;
            case R.id.lyt_account_security: //账户安全
                DataContext dc = new DataContext();
                // Loads the locally stored user record by the id kept in shared preferences and
                // hands it to the security screen inside the bundle.
                UserBaseBean userBaseBean = dc.queryById(UserBaseBean.class
                        , SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
                bundle.putSerializable("user.base", userBaseBean);
                InterfaceJumpUtil.jumpToActivity(getActivity(), AccountSecurityActivity.class, bundle, false);
                break;
            case R.id.lyt_accept_address: //收货地址
                bundle.putString("jump.from", MineFragment.class.getName());
                InterfaceJumpUtil.jumpToActivity(getActivity(), ReceiptAddressListActivity.class, bundle, false);
                break;
            case R.id.lyt_setting: //设置
                InterfaceJumpUtil.jumpToActivity(getActivity(), SettingActivity.class, null, false);
                break;
            case R.id.lyt_about: //关于我们
                InterfaceJumpUtil.jumpToActivity(getActivity(), AboutActivity.class, null, false);
                break;
            case R.id.lyt_update: //检查更新
                // Starts the update check only when the recorded version code is newer than the
                // installed one; otherwise the tap does nothing, matching the label set in
                // initView.
                if (FYApplication.verCode > VersionUtil.getCurrentVersionCode(context)){
                    BDAutoUpdateSDK.cpUpdateCheck(context, new BDUpdateService(context), false);
                }
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setMineIndex(HomeIndexBean homeIndexBean) {
        // Stored before the views are filled, so onClick routes the certification row by the
        // latest value.
        status = homeIndexBean.getIsShopCert();
        tvTotalAmount.setText(DoubleUtil.calculateProfit(homeIndexBean.getAmount()));
        // A value outside -1 to 2 matches no case and leaves the previous status text in place.
        switch (homeIndexBean.getIsShopCert()){
            case -1: //未认证
                tvCertStatus.setText("未认证");
                break;
            case 0: //审核中
                tvCertStatus.setText("审核中");
                break;
            case 1: //已认证
                tvCertStatus.setText("已认证");
                break;
            case 2: //审核失败
                tvCertStatus.setText("审核不通过");
                break;
        }
        // Hides the badge at zero. Any other count, negative ones included, shows it with the
        // number, so 3 shows 3.
        tvMsgTip.setVisibility(homeIndexBean.getMsgTips() == 0 ? View.GONE : View.VISIBLE);
        tvMsgTip.setText(String.valueOf(homeIndexBean.getMsgTips()));
    }

    @Override
    public void setVersion(String path) {
    }

    @Override
    public void initBroastCast() {
        // Only broadcasts with the action refresh.msg reach the receiver.
        IntentFilter filter = new IntentFilter("refresh.msg");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Re-requests the index so the badge, totals and certification status update. The
                // version label below is recomputed with the receiver's own context argument.
                presenter.getHomeIndex();
                tvVersion.setText(FYApplication.verCode > VersionUtil.getCurrentVersionCode(context) ? "有新版本可用" : VersionUtil.getCurrentVersionName(context));
            }
        };
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void setBaseUserInfo(UserBaseBean qcUserBaseBean) {
        // A null user leaves the avatar and nickname unchanged. Otherwise Glide shows the default
        // head image while loading and again if the face image fails.
        if (null != qcUserBaseBean){
            Glide.with(context).load(qcUserBaseBean.getUserFace())
                    .placeholder(R.mipmap.login_normal_head)
                    .error(R.mipmap.login_normal_head)
                    .into(imgHead);
            tvNickName.setText(qcUserBaseBean.getNickName());
        }
    }
}
