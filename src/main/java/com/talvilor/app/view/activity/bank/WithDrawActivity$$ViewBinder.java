/*
 * Generated ButterKnife binder that wires WithDrawActivity's views to its fields. bind looks up
 * each of twelve view ids in the source, casts each view to the type of the matching field and
 * assigns it onto the target. unbind sets those same twelve fields back to null. The quoted field
 * description in each call is only used to word the error raised when a required view is missing.
 */
package com.talvilor.app.view.activity.bank;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class WithDrawActivity$$ViewBinder<T extends com.talvilor.app.view.activity.bank.WithDrawActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from source, so every one of these views
   * must exist in the layout. castView then narrows the plain View to the field's declared type,
   * such as ClearEditText for editWithdraw.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it is cast and
    // stored.
    View view;
    view = finder.findRequiredView(source, R.id.img_bank, "field 'imgBank'");
    target.imgBank = finder.castView(view, R.id.img_bank, "field 'imgBank'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.tv_bank_num, "field 'tvBankNum'");
    target.tvBankNum = finder.castView(view, R.id.tv_bank_num, "field 'tvBankNum'");
    view = finder.findRequiredView(source, R.id.edit_withdraw, "field 'editWithdraw'");
    target.editWithdraw = finder.castView(view, R.id.edit_withdraw, "field 'editWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_support_bank, "field 'tvSupportBank'");
    target.tvSupportBank = finder.castView(view, R.id.tv_support_bank, "field 'tvSupportBank'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_go_banks, "field 'tvGoBanks'");
    target.tvGoBanks = finder.castView(view, R.id.tv_go_banks, "field 'tvGoBanks'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw'");
    target.tvAllWithdraw = finder.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'");
    view = finder.findRequiredView(source, R.id.rlt_bank, "field 'rltBank'");
    target.rltBank = finder.castView(view, R.id.rlt_bank, "field 'rltBank'");
  }

  /**
   * Clears exactly the fields bind set, so the activity no longer holds references to its views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.imgBank = null;
    target.tvBank = null;
    target.tvBankNum = null;
    target.editWithdraw = null;
    target.tvConfirm = null;
    target.tv1 = null;
    target.tvSupportBank = null;
    target.tvAmount = null;
    target.tvGoBanks = null;
    target.tvPoint = null;
    target.tvAllWithdraw = null;
    target.rltBank = null;
  }
}
