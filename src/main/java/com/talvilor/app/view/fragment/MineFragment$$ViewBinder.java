/*
 * Connects the sixteen annotated view fields of MineFragment to the views of an inflated layout,
 * and later clears them. bind looks up each id in source through the finder and casts the view to
 * the field's declared type. unbind sets every one of those fields to null, so the fragment holds
 * no references to a destroyed view hierarchy.
 */
package com.talvilor.app.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

/**
 * Generic over T, so the same binder also serves subclasses of MineFragment. It assigns the
 * package-private fields directly, which works because it sits in the same package.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder: each lookup overwrites it, and the cast that follows assigns the
    // result to the field.
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from source, so
    // every one of these views must exist in the layout. The quoted string is used only in that
    // error message.
    view = finder.findRequiredView(source, R.id.rlt_approve, "field 'rltApprove'");
    // castView converts to the field's type, such as RelativeLayout here or DLitTextView for
    // tvCertStatus. It fails with the same description if the layout holds a view of another class
    // under that id.
    target.rltApprove = finder.castView(view, R.id.rlt_approve, "field 'rltApprove'");
    view = finder.findRequiredView(source, R.id.lyt_bankcard, "field 'lytBankcard'");
    target.lytBankcard = finder.castView(view, R.id.lyt_bankcard, "field 'lytBankcard'");
    view = finder.findRequiredView(source, R.id.lyt_account_security, "field 'lytAccountSecurity'");
    target.lytAccountSecurity = finder.castView(view, R.id.lyt_account_security, "field 'lytAccountSecurity'");
    view = finder.findRequiredView(source, R.id.lyt_accept_address, "field 'lytAcceptAddress'");
    target.lytAcceptAddress = finder.castView(view, R.id.lyt_accept_address, "field 'lytAcceptAddress'");
    view = finder.findRequiredView(source, R.id.lyt_setting, "field 'lytSetting'");
    target.lytSetting = finder.castView(view, R.id.lyt_setting, "field 'lytSetting'");
    view = finder.findRequiredView(source, R.id.lyt_about, "field 'lytAbout'");
    target.lytAbout = finder.castView(view, R.id.lyt_about, "field 'lytAbout'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.lyt_update, "field 'lytUpdate'");
    target.lytUpdate = finder.castView(view, R.id.lyt_update, "field 'lytUpdate'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_cert_status, "field 'tvCertStatus'");
    target.tvCertStatus = finder.castView(view, R.id.tv_cert_status, "field 'tvCertStatus'");
    view = finder.findRequiredView(source, R.id.tv_bill, "field 'tvBill'");
    target.tvBill = finder.castView(view, R.id.tv_bill, "field 'tvBill'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.img_msg, "field 'imgMsg'");
    target.imgMsg = finder.castView(view, R.id.img_msg, "field 'imgMsg'");
    view = finder.findRequiredView(source, R.id.tv_msg_tip, "field 'tvMsgTip'");
    target.tvMsgTip = finder.castView(view, R.id.tv_msg_tip, "field 'tvMsgTip'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView. After it, any method call on these fields
   * before the next bind throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.rltApprove = null;
    target.lytBankcard = null;
    target.lytAccountSecurity = null;
    target.lytAcceptAddress = null;
    target.lytSetting = null;
    target.lytAbout = null;
    target.tvVersion = null;
    target.lytUpdate = null;
    target.tvTotalAmount = null;
    target.tvCertStatus = null;
    target.tvBill = null;
    target.tvWithdraw = null;
    target.imgHead = null;
    target.tvNickName = null;
    target.imgMsg = null;
    target.tvMsgTip = null;
  }
}
