/*
 * Binds the confirm-payment screen's widgets to the activity's fields. bind looks up each required
 * view by id in the source, casts it to the field's declared type and stores it on the target.
 * unbind sets the same fifteen fields back to null, so it belongs after the views are no longer
 * used.
 */
package com.talvilor.app.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

/**
 * The generic bound lets one binder serve the activity and any subclass, since every assignment
 * goes through the target's fields.
 */
public class ConfirmPayActivity$$ViewBinder<T extends com.talvilor.app.view.activity.order.ConfirmPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup; every found view is handed straight to
    // castView before the next id is searched.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name is
    // what the resulting error message reports, so each required id must exist in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    // castView converts the found view to the field's type, so the widget class in the layout has
    // to match the field declaration.
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.lyt_user, "field 'lytUser'");
    target.lytUser = finder.castView(view, R.id.lyt_user, "field 'lytUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_balance_pay, "field 'tvBalancePay'");
    target.tvBalancePay = finder.castView(view, R.id.tv_balance_pay, "field 'tvBalancePay'");
    view = finder.findRequiredView(source, R.id.check_balance_pay, "field 'checkBalancePay'");
    target.checkBalancePay = finder.castView(view, R.id.check_balance_pay, "field 'checkBalancePay'");
    view = finder.findRequiredView(source, R.id.tv_bank_pay, "field 'tvBankPay'");
    target.tvBankPay = finder.castView(view, R.id.tv_bank_pay, "field 'tvBankPay'");
    view = finder.findRequiredView(source, R.id.check_bank_pay, "field 'checkBankPay'");
    target.checkBankPay = finder.castView(view, R.id.check_bank_pay, "field 'checkBankPay'");
    view = finder.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay'");
    target.tvConfirmPay = finder.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_receipt_name, "field 'tvReceiptName'");
    target.tvReceiptName = finder.castView(view, R.id.tv_receipt_name, "field 'tvReceiptName'");
    view = finder.findRequiredView(source, R.id.tv_receipt_phone, "field 'tvReceiptPhone'");
    target.tvReceiptPhone = finder.castView(view, R.id.tv_receipt_phone, "field 'tvReceiptPhone'");
    // The field name is used exactly as the activity spells it; renaming it there means changing
    // both the bind and unbind lines here.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBanlance'");
    target.tvBanlance = finder.castView(view, R.id.tv_balance, "field 'tvBanlance'");
    view = finder.findRequiredView(source, R.id.tv_balance_point, "field 'tvBanlancePoint'");
    target.tvBanlancePoint = finder.castView(view, R.id.tv_balance_point, "field 'tvBanlancePoint'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is cleared here, in the same order, so the target holds no
    // references to old views after unbinding.
    target.tvAddress = null;
    target.lytUser = null;
    target.tvName = null;
    target.tvGoodsName = null;
    target.tvOrderNo = null;
    target.tvBalancePay = null;
    target.checkBalancePay = null;
    target.tvBankPay = null;
    target.checkBankPay = null;
    target.tvConfirmPay = null;
    target.tvAmount = null;
    target.tvReceiptName = null;
    target.tvReceiptPhone = null;
    target.tvBanlance = null;
    target.tvBanlancePoint = null;
  }
}
