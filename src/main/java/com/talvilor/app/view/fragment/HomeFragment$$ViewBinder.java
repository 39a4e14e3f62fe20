/*
 * Connects the home screen's views to HomeFragment's fields and later releases them. bind looks up
 * each view id in source through the ButterKnife finder, casts the view to the field's type and
 * assigns it. unbind sets the same 23 fields back to null. HomeFragment.onCreateView reaches bind
 * through ButterKnife.bind, and onDestroyView reaches unbind through ButterKnife.unbind, so the
 * fields hold views only between those two calls. Adding a bound view needs a matching @Bind
 * field, a pair of lines in bind and a null assignment in unbind.
 */
package com.talvilor.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.dlit.tool.util.widget.view.CircleImageView;
import com.dlit.tool.util.widget.view.DLitTextView;
import com.talvilor.app.R;

/**
 * T is bounded by HomeFragment, so the binder also accepts its subclasses. It writes the
 * package-private fields directly, which is why it has to stay in the same package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It only carries the found view from
        // findRequiredView into castView.
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that message. A layout missing any of these ids therefore fails at bind time
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        // castView casts to the target field's type, inferred from the assignment. A layout view
        // of another type, such as a plain TextView where a CircleImageView is declared, fails
        // here.
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.tv_business, "field 'tvBusiness'");
        target.tvBusiness = finder.castView(view, R.id.tv_business, "field 'tvBusiness'");
        view = finder.findRequiredView(source, R.id.tv_bill, "field 'tvBill'");
        target.tvBill = finder.castView(view, R.id.tv_bill, "field 'tvBill'");
        view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
        target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
        view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'");
        target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
        view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
        target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
        view = finder.findRequiredView(source, R.id.rlt_be_confirm, "field 'rltBeConfirm'");
        target.rltBeConfirm = finder.castView(view, R.id.rlt_be_confirm, "field 'rltBeConfirm'");
        view = finder.findRequiredView(source, R.id.rlt_be_pay, "field 'rltBePay'");
        target.rltBePay = finder.castView(view, R.id.rlt_be_pay, "field 'rltBePay'");
        view = finder.findRequiredView(source, R.id.rlt_be_receipt, "field 'rltBeReceipt'");
        target.rltBeReceipt = finder.castView(view, R.id.rlt_be_receipt, "field 'rltBeReceipt'");
        view = finder.findRequiredView(source, R.id.rlt_refund, "field 'rltRefund'");
        target.rltRefund = finder.castView(view, R.id.rlt_refund, "field 'rltRefund'");
        view = finder.findRequiredView(source, R.id.rlt_be_ship, "field 'rltBeShip'");
        target.rltBeShip = finder.castView(view, R.id.rlt_be_ship, "field 'rltBeShip'");
        view = finder.findRequiredView(source, R.id.rlt_recode, "field 'rltRecode'");
        target.rltRecode = finder.castView(view, R.id.rlt_recode, "field 'rltRecode'");
        view = finder.findRequiredView(source, R.id.rlt_all, "field 'rltAll'");
        target.rltAll = finder.castView(view, R.id.rlt_all, "field 'rltAll'");
        view = finder.findRequiredView(source, R.id.tv_be_confirm_point, "field 'tvBeConfirmPoint'");
        target.tvBeConfirmPoint = finder.castView(view, R.id.tv_be_confirm_point, "field 'tvBeConfirmPoint'");
        view = finder.findRequiredView(source, R.id.tv_be_pay_point, "field 'tvBePayPoint'");
        target.tvBePayPoint = finder.castView(view, R.id.tv_be_pay_point, "field 'tvBePayPoint'");
        view = finder.findRequiredView(source, R.id.tv_be_ship_point, "field 'tvBeShipPoint'");
        target.tvBeShipPoint = finder.castView(view, R.id.tv_be_ship_point, "field 'tvBeShipPoint'");
        view = finder.findRequiredView(source, R.id.tv_be_receipt_point, "field 'tvBeReceiptPoint'");
        target.tvBeReceiptPoint = finder.castView(view, R.id.tv_be_receipt_point, "field 'tvBeReceiptPoint'");
        view = finder.findRequiredView(source, R.id.tv_refund_point, "field 'tvRefundPoint'");
        target.tvRefundPoint = finder.castView(view, R.id.tv_refund_point, "field 'tvRefundPoint'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
        target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
        view = finder.findRequiredView(source, R.id.tv_msg_tip, "field 'tvMsgTip'");
        target.tvMsgTip = finder.castView(view, R.id.tv_msg_tip, "field 'tvMsgTip'");
        view = finder.findRequiredView(source, R.id.rlt_finished, "field 'rltFinished'");
        target.rltFinished = finder.castView(view, R.id.rlt_finished, "field 'rltFinished'");
        view = finder.findRequiredView(source, R.id.img_msg, "field 'imgMsg'");
        target.imgMsg = finder.castView(view, R.id.img_msg, "field 'imgMsg'");
        // The layout id is slide while the field is slider; the description names the field, not
        // the id.
        view = finder.findRequiredView(source, R.id.slide, "field 'slider'");
        target.slider = finder.castView(view, R.id.slide,"field 'slider'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the destroyed view hierarchy be collected while the fragment
        // object lives on. Any field added to bind must also be cleared here. After this call,
        // each field reads null until the next bind.
        target.imgHead = null;
        target.tvBusiness = null;
        target.tvBill = null;
        target.tvIncome = null;
        target.tvWithdraw = null;
        target.activityMain = null;
        target.rltBeConfirm = null;
        target.rltBePay = null;
        target.rltBeReceipt = null;
        target.rltRefund = null;
        target.rltBeShip = null;
        target.rltRecode = null;
        target.rltAll = null;
        target.tvBeConfirmPoint=null;
        target.tvBePayPoint=null;
        target.tvBeShipPoint=null;
        target.tvBeReceiptPoint=null;
        target.tvRefundPoint=null;
        target.tvNickName=null;
        target.tvMsgTip=null;
        target.rltFinished=null;
        target.imgMsg=null;
        target.slider=null;
    }
}
