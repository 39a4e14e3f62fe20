/*
 * Attaches the appeal screen's views to its fields and releases them again, through ButterKnife's
 * ViewBinder contract. bind looks up each of twenty view ids in the given source, casts each view
 * to the type of its matching field and stores it on the target. unbind sets those same twenty
 * fields back to null. bind must run before the activity touches any of these fields, and after
 * unbind every one of them is null again.
 */
package com.talvilor.app.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ApplyForExplainActivity$$ViewBinder<T extends com.talvilor.app.view.activity.order.ApplyForExplainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with an error quoting the description string,
   * such as field 'tvBusinessAmount', when the id is absent from source, so a layout missing any
   * of these ids stops binding at that lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup. castView converts each found view to the declared type
    // of the field it is assigned to, so a layout whose view type doesn't fit the field fails at
    // that step.
    View view;
    view = finder.findRequiredView(source, R.id.tv_business_amount, "field 'tvBusinessAmount'");
    target.tvBusinessAmount = finder.castView(view, R.id.tv_business_amount, "field 'tvBusinessAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_refund_free, "field 'tvRefundFree'");
    target.tvRefundFree = finder.castView(view, R.id.tv_refund_free, "field 'tvRefundFree'");
    view = finder.findRequiredView(source, R.id.tv_business, "field 'tvBusiness'");
    target.tvBusiness = finder.castView(view, R.id.tv_business, "field 'tvBusiness'");
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone'");
    target.tvContactPhone = finder.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tvCreatTime'");
    target.tvCreatTime = finder.castView(view, R.id.tv_creat_time, "field 'tvCreatTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_pay_bank, "field 'tvPayBank'");
    target.tvPayBank = finder.castView(view, R.id.tv_pay_bank, "field 'tvPayBank'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.edit_explain_reason, "field 'editExplainReason'");
    target.editExplainReason = finder.castView(view, R.id.edit_explain_reason, "field 'editExplainReason'");
    // hlvDelive receives a HorizontalListView, which later holds either the picked-image adapter
    // or the read-only picture adapter of an existing appeal.
    view = finder.findRequiredView(source, R.id.hlv_delive, "field 'hlvDelive'");
    target.hlvDelive = finder.castView(view, R.id.hlv_delive, "field 'hlvDelive'");
    view = finder.findRequiredView(source, R.id.lyt_upload, "field 'lytUpload'");
    target.lytUpload = finder.castView(view, R.id.lyt_upload, "field 'lytUpload'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    view = finder.findRequiredView(source, R.id.tv_receipt_address, "field 'tvReceiptAddress'");
    target.tvReceiptAddress = finder.castView(view, R.id.tv_receipt_address, "field 'tvReceiptAddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.lyt_se, "field 'lytSe'");
    target.lytSe = finder.castView(view, R.id.lyt_se, "field 'lytSe'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.lyt_address, "field 'lytAddress'");
    target.lytAddress = finder.castView(view, R.id.lyt_address, "field 'lytAddress'");
  }

  /**
   * Clears the same twenty fields that bind filled, so the target keeps no view references; any of
   * these fields read afterwards is null.
   */
  @Override public void unbind(T target) {
    target.tvBusinessAmount = null;
    target.tvOrderStatus = null;
    target.tvRefundFree = null;
    target.tvBusiness = null;
    target.tvContactPhone = null;
    target.tvProductName = null;
    target.tvOrderNo = null;
    target.tvCreatTime = null;
    target.tvPayType = null;
    target.tvPayBank = null;
    target.tvPayTime = null;
    target.editExplainReason = null;
    target.hlvDelive = null;
    target.lytUpload = null;
    target.tvApply = null;
    target.tvReceiptAddress = null;
    target.tvAddress = null;
    target.lytSe = null;
    target.scrollView = null;
    target.lytAddress = null;
  }
}
