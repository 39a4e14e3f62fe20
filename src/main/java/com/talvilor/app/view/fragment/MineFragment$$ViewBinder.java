package com.talvilor.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dlit.tool.util.widget.view.CircleImageView;
import com.dlit.tool.util.widget.view.DLitTextView;
import com.talvilor.app.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the bound layout; the description string
    // names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.rlt_approve, "field 'rltApprove'");
    // castView throws when the found view is not of the field's declared type, so a layout type
    // change must be mirrored in the field.
    target.rltApprove = (RelativeLayout) finder.castView(view, R.id.rlt_approve, "field 'rltApprove'");
    view = (View) finder.findRequiredView(source, R.id.lyt_bankcard, "field 'lytBankcard'");
    target.lytBankcard = (LinearLayout) finder.castView(view, R.id.lyt_bankcard, "field 'lytBankcard'");
    view = (View) finder.findRequiredView(source, R.id.lyt_account_security, "field 'lytAccountSecurity'");
    target.lytAccountSecurity = (LinearLayout) finder.castView(view, R.id.lyt_account_security, "field 'lytAccountSecurity'");
    view = (View) finder.findRequiredView(source, R.id.lyt_accept_address, "field 'lytAcceptAddress'");
    target.lytAcceptAddress = (LinearLayout) finder.castView(view, R.id.lyt_accept_address, "field 'lytAcceptAddress'");
    view = (View) finder.findRequiredView(source, R.id.lyt_setting, "field 'lytSetting'");
    target.lytSetting = (LinearLayout) finder.castView(view, R.id.lyt_setting, "field 'lytSetting'");
    view = (View) finder.findRequiredView(source, R.id.lyt_about, "field 'lytAbout'");
    target.lytAbout = (LinearLayout) finder.castView(view, R.id.lyt_about, "field 'lytAbout'");
    view = (View) finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = (TextView) finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = (View) finder.findRequiredView(source, R.id.lyt_update, "field 'lytUpdate'");
    target.lytUpdate = (LinearLayout) finder.castView(view, R.id.lyt_update, "field 'lytUpdate'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = (TextView) finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = (View) finder.findRequiredView(source, R.id.tv_cert_status, "field 'tvCertStatus'");
    target.tvCertStatus = (DLitTextView) finder.castView(view, R.id.tv_cert_status, "field 'tvCertStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_bill, "field 'tvBill'");
    target.tvBill = (DLitTextView) finder.castView(view, R.id.tv_bill, "field 'tvBill'");
    view = (View) finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdraw = (DLitTextView) finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view = (View) finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = (CircleImageView) finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = (View) finder.findRequiredView(source, R.id.img_msg, "field 'imgMsg'");
    target.imgMsg = (ImageView) finder.castView(view, R.id.img_msg, "field 'imgMsg'");
    view = (View) finder.findRequiredView(source, R.id.tv_msg_tip, "field 'tvMsgTip'");
    target.tvMsgTip = (TextView) finder.castView(view, R.id.tv_msg_tip, "field 'tvMsgTip'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment holds no views from a destroyed layout;
   * each assignment in bind needs a matching clear here.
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
