/*
 * Shows the home dashboard: order counts by state with badge dots, today's income, a message
 * count, the user's avatar and nickname, and an ad carousel, plus shortcuts to order lists, bill,
 * withdrawal, messages and settings. onResume asks HomePresenter for the home index and the user's
 * base info. The IHomeView callbacks setHomeIndex, setIndexMsgPointVisitable, userBaseData and
 * initSlide write those results into the bound views. A "refresh.msg" broadcast triggers the same
 * index reload. initData creates the presenter and registers the receiver, so it must run before
 * onResume or any broadcast. Views are bound in onCreateView and released in onDestroyView, and
 * the certification flag kept from setHomeIndex decides what the trade button opens.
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
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.dlit.tool.util.bossonz.collect.CollectsUtil;
import com.dlit.tool.util.widget.view.CircleImageView;
import com.dlit.tool.util.widget.view.DLitTextView;
import com.talvilor.app.R;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.base.RxBaseFragment;
import com.talvilor.app.domain.bean.system.AdBean;
import com.talvilor.app.domain.bean.system.HomeIndexBean;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.js.MyWebActivity;
import com.talvilor.app.presenter.system.HomePresenter;
import com.talvilor.app.util.DoubleUtil;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.updateutil.BDUpdateService;
import com.talvilor.app.view.activity.bank.BillActivity;
import com.talvilor.app.view.activity.bank.BindBankCardByEnterActivity;
import com.talvilor.app.view.activity.bank.WithDrawActivity;
import com.talvilor.app.view.activity.order.AppealRecodeActivity;
import com.talvilor.app.view.activity.order.ApplyForTradeActivity;
import com.talvilor.app.view.activity.order.ToBeShipActivity;
import com.talvilor.app.view.activity.system.MessageCenterActivity;
import com.talvilor.app.view.activity.system.SettingActivity;
import com.talvilor.app.view.iview.system.IHomeView;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.NormalDialogUtil;
import com.talvilor.app.widget.dialog.OnBtnClickL;

import java.util.List;

public class HomeFragment extends RxBaseFragment implements IHomeView {

    /**
     * Argument key under which newInstance stores the HomeIndexBean as a Serializable.
     */
    public static final String HOME_INDEX_BEAN = "home.index.bean";

    /**
     * These package-private fields are assigned by HomeFragment$$ViewBinder when onCreateView
     * binds. They are null again after onDestroyView unbinds.
     */
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.tv_business)
    DLitTextView tvBusiness;
    @Bind(R.id.tv_bill)
    DLitTextView tvBill;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_withdraw)
    DLitTextView tvWithdraw;
    @Bind(R.id.activity_main)
    LinearLayout activityMain;
    @Bind(R.id.rlt_be_confirm)
    RelativeLayout rltBeConfirm;
    @Bind(R.id.rlt_be_pay)
    RelativeLayout rltBePay;
    @Bind(R.id.rlt_be_receipt)
    RelativeLayout rltBeReceipt;
    @Bind(R.id.rlt_refund)
    RelativeLayout rltRefund;
    @Bind(R.id.rlt_be_ship)
    RelativeLayout rltBeShip;
    @Bind(R.id.rlt_recode)
    RelativeLayout rltRecode;
    @Bind(R.id.rlt_all)
    RelativeLayout rltAll;
    @Bind(R.id.tv_be_confirm_point)
    TextView tvBeConfirmPoint;
    @Bind(R.id.tv_be_pay_point)
    TextView tvBePayPoint;
    @Bind(R.id.tv_be_ship_point)
    TextView tvBeShipPoint;
    @Bind(R.id.tv_be_receipt_point)
    TextView tvBeReceiptPoint;
    @Bind(R.id.tv_refund_point)
    TextView tvRefundPoint;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_msg_tip)
    TextView tvMsgTip;
    @Bind(R.id.rlt_finished)
    RelativeLayout rltFinished;
    @Bind(R.id.img_msg)
    ImageView imgMsg;
    @Bind(R.id.slide)
    SliderLayout slider;
    /**
     * Held so that onDestroyView can unregister the same instance that initBroastCast registered.
     */
    private BroadcastReceiver receiver;
    private boolean isFirst = true;//是否是第一次则进入
    /**
     * Created in initData. onResume and the refresh receiver both call it, so both rely on
     * initData having run first.
     */
    private HomePresenter presenter;

    /**
     * Certification flag from the last setHomeIndex. It is null until then, so a tap on
     * tv_business before the first load shows the certification prompt.
     */
    private String isCret;

    /**
     * A null bean leaves the fragment with no arguments Bundle at all, rather than an empty one.
     */
    public static HomeFragment newInstance(HomeIndexBean bean) {
        HomeFragment fragment = new HomeFragment();
        if (null != bean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(HOME_INDEX_BEAN, bean);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        // Every listener is this fragment, so all taps land in onClick, which dispatches by view
        // id. tv_income, activity_main, the badge TextViews and the slider are not registered.
        tvBill.setOnClickListener(this);
        tvWithdraw.setOnClickListener(this);
        tvBusiness.setOnClickListener(this);
        rltBeReceipt.setOnClickListener(this);
        rltBeConfirm.setOnClickListener(this);
        rltBePay.setOnClickListener(this);
        rltBeShip.setOnClickListener(this);
        rltFinished.setOnClickListener(this);
        imgMsg.setOnClickListener(this);
        rltRefund.setOnClickListener(this);
        rltRecode.setOnClickListener(this);
        rltAll.setOnClickListener(this);
        imgHead.setOnClickListener(this);
    }

    @Override
    public void initData() {
        initBroastCast();
        //自动更新
        BDAutoUpdateSDK.cpUpdateCheck(context, new BDUpdateService(context), false);
        // The presenter is needed by onResume and by the receiver registered just above.
        presenter = new HomePresenter(context, this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void showBusinessDealDialog(int shopCert, boolean userCert) {

    }

    @Override
    public void setHomeIndex(HomeIndexBean bean) {
        // Counts are shown as plain integers through String.valueOf. Whether these badges are
        // visible is decided separately in setIndexMsgPointVisitable.
        tvBeShipPoint.setText(String.valueOf(bean.getWaitingDeliver()));
        tvBeReceiptPoint.setText(String.valueOf(bean.getWaitingReceive()));
        tvBePayPoint.setText(String.valueOf(bean.getWaitingPay()));
        tvIncome.setText(DoubleUtil.calculateProfit(bean.getTodayAmount()));
        tvMsgTip.setText(String.valueOf(bean.getMsgTips()));
        tvRefundPoint.setText(String.valueOf(bean.getRefund()));
        // The flag is kept locally for onClick and also copied into the static
        // FYApplication.isCert, where other code can read it.
        isCret = bean.getIsCert();
        FYApplication.isCert = bean.getIsCert();
    }

    /*** 设置首页的红点显示 */
    @Override
    public void setIndexMsgPointVisitable(HomeIndexBean bean) {
        // The confirm badge is always hidden, while every other badge hides only at zero. For
        // example, waitingPay 0 hides tvBePayPoint, while 3 shows it with the text "3" set in
        // setHomeIndex.
        tvBeConfirmPoint.setVisibility(View.GONE);
        tvBePayPoint.setVisibility(bean.getWaitingPay() == 0 ? View.GONE : View.VISIBLE);
        tvBeShipPoint.setVisibility(bean.getWaitingDeliver() == 0 ? View.GONE : View.VISIBLE);
        tvBeReceiptPoint.setVisibility(bean.getWaitingReceive() == 0 ? View.GONE : View.VISIBLE);
        tvRefundPoint.setVisibility(bean.getRefund() == 0 ? View.GONE : View.VISIBLE);
        tvMsgTip.setVisibility(bean.getMsgTips() == 0 ? View.GONE : View.VISIBLE);
    }

    //获取用户名和头像
    @Override
    public void userBaseData(UserBaseBean userBaseBean) {
        // The default head image shows while the avatar loads and stays if loading fails.
        Glide.with(context).load(userBaseBean.getUserFace())
                .placeholder(R.mipmap.login_normal_head)
                .error(R.mipmap.login_normal_head)
                .into(imgHead);
        tvNickName.setText(userBaseBean.getNickName());
    }

    //首页的轮播
    @Override
    public void initSlide(List<AdBean.AdItemsBean> adItemsBeen) {
        // Only a non-empty list replaces the slides; otherwise the carousel keeps what it showed
        // before.
        if (CollectsUtil.isNotEmpty(adItemsBeen)) {
            // Clearing first keeps repeated calls from stacking duplicate slides.
            slider.removeAllSliders();
            for (final AdBean.AdItemsBean banner : adItemsBeen) {
                DefaultSliderView textSliderView = new DefaultSliderView(context);
                textSliderView.image(banner.getImgUrl());
                textSliderView.empty(R.mipmap.ic_home_bottom);
                textSliderView.errorDisappear(false);
                textSliderView.description(banner.getAdTitle());
                textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                // The same 3000 ms duration is set on every pass, so the result does not depend on
                // the list length.
                slider.setDuration(3000);
                slider.addSlider(textSliderView);
                // banner is final per iteration, so each slide's listener opens its own ad.
                textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        Intent intent = new Intent();
                        // Only the "webUrl" ad type has a target: MyWebActivity, with the ad URL
                        // under the "url" extra. Any other type, or none, opens nothing.
                        switch (String.valueOf(banner.getAdType())) {
                            case "webUrl":
                                intent.putExtra("url", banner.getAdUrl());
                                intent.setClass(getActivity(), MyWebActivity.class);
                                break;
                            default:
                                return;
                        }
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /*** 接受广播通知 */
    @Override
    public void initBroastCast() {
        // A "refresh.msg" broadcast reloads the home index. The receiver stays registered until
        // onDestroyView, so each view has one.
        IntentFilter filter = new IntentFilter("refresh.msg");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Runs on the main thread, as a receiver registered without a handler does. It
                // reloads only the index, not the user info.
                presenter.getHomeIndex();
            }
        };
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void isCertDialogShow() {
        // Declared final so that both button callbacks can dismiss the same dialog.
        final NormalDialog dialog = new NormalDialog(context);
        NormalDialogUtil.showTipDialog(dialog, "您的账户还未认证，暂时不能发起交易", "取消", "认证", "提示",
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The first callback only dismisses. This one dismisses and then opens the
                        // bank card binding screen.
                        dialog.dismiss();
                        InterfaceJumpUtil.jumpToActivity(getActivity(), BindBankCardByEnterActivity.class, null, false);
                    }
                });
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding here sets the view fields before the
        // view is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering pairs with the registration in initBroastCast. The unbind that follows
        // nulls the view fields.
        context.unregisterReceiver(receiver);
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // A fresh Bundle is made for each tap. Cases that pass null ignore it, so extras never
        // carry over between taps.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_business:
                // The match on "True" ignores case. "true" or "TRUE" opens the trade screen, while
                // null, "False" or any other value shows the certification prompt.
                if ("True".equalsIgnoreCase(isCret)) {
                    InterfaceJumpUtil.jumpToActivity(getActivity(), ApplyForTradeActivity.class, null, false);
                } else {
                    isCertDialogShow();
                }
                break;
            // ToBeShipActivity serves every order list, told apart by its extras. As
            // paystatus/status, refund is 2/-2, to pay 0/0, to ship 1/0, to receive 1/1 and
            // finished 1/2. Cancelled sends only status -1, and all orders sends only a title.
            case R.id.rlt_refund://跳转到退款页面
                bundle.putInt("paystatus", 2);
                bundle.putInt("status", -2);
                bundle.putString("title", "退款");
                InterfaceJumpUtil.jumpToActivity(getActivity(), ToBeShipActivity.class, bundle, false);
                break;
            case R.id.img_head:
                InterfaceJumpUtil.jumpToActivity(getActivity(), SettingActivity.class, null, false);
                break;
            case R.id.img_msg:
                InterfaceJumpUtil.jumpToActivity(getActivity(), MessageCenterActivity.class, null, false);

                break;
            case R.id.tv_bill:
                InterfaceJumpUtil.jumpToActivity(getActivity(), BillActivity.class, null, false);
                break;
            case R.id.tv_withdraw:
                InterfaceJumpUtil.jumpToActivity(getActivity(), WithDrawActivity.class, null, false);
                break;
            case R.id.rlt_be_pay://跳转到待付款页面
                bundle.putInt("paystatus", 0);
                bundle.putInt("status", 0);
                bundle.putString("title", "待付款");
                InterfaceJumpUtil.jumpToActivity(getActivity(), ToBeShipActivity.class, bundle, false);
                break;
            case R.id.rlt_be_ship://跳转到待发货页面
                bundle.putInt("paystatus", 1);
                bundle.putInt("status", 0);
                bundle.putString("title", "待发货");
                InterfaceJumpUtil.jumpToActivity(getActivity(), ToBeShipActivity.class, bundle, false);
                break;
            case R.id.rlt_be_receipt://跳转到待收货页面
                bundle.putInt("paystatus", 1);
                bundle.putInt("status", 1);
                bundle.putString("title", "待收货");
                InterfaceJumpUtil.jumpToActivity(getActivity(), ToBeShipActivity.class, bundle, false);
                break;
            case R.id.rlt_finished://跳转到已完成页面
                bundle.putInt("paystatus", 1);
                bundle.putInt("status", 2);
                bundle.putString("title", "已完成");
                InterfaceJumpUtil.jumpToActivity(getActivity(), ToBeShipActivity.class, bundle, false);
                break;
            case R.id.rlt_recode:
                InterfaceJumpUtil.jumpToActivity(getActivity(), AppealRecodeActivity.class, null, false);
                break;
            // Despite the id, this opens the cancelled list, and no paystatus is put.
            case R.id.rlt_be_confirm://跳转到已取消页面
                bundle.putInt("status", -1);
                bundle.putString("title", "已取消");
                InterfaceJumpUtil.jumpToActivity(getActivity(), ToBeShipActivity.class, bundle, false);
                break;
            case R.id.rlt_all:
                // Only a title is sent, with no status or paystatus keys.
                bundle.putString("title", "全部订单");
                InterfaceJumpUtil.jumpToActivity(getActivity(), ToBeShipActivity.class, bundle, false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the counts and profile after returning from any
        // screen opened here.
        presenter.getHomeIndex();
        presenter.getBaseUserInfo();
    }
}
