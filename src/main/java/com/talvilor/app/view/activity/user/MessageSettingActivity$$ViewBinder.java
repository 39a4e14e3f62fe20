/*
 * Generated ButterKnife binder for the message settings screen, filling its three switches and one
 * layout from source by id in bind and clearing the same four fields to null in unbind.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class MessageSettingActivity$$ViewBinder<T extends MessageSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id or a view that cannot be cast to the field's type
   * stops binding with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_order, "field 'switchOrder'");
    target.switchOrder = finder.castView(view, R.id.switch_order, "field 'switchOrder'");
    view = finder.findRequiredView(source, R.id.switch_pay, "field 'switchPay'");
    target.switchPay = finder.castView(view, R.id.switch_pay, "field 'switchPay'");
    view = finder.findRequiredView(source, R.id.switch_withdraw, "field 'switchWithdraw'");
    target.switchWithdraw = finder.castView(view, R.id.switch_withdraw, "field 'switchWithdraw'");
    view = finder.findRequiredView(source, R.id.lyt_sign_switch, "field 'lytSignSwitch'");
    target.lytSignSwitch = finder.castView(view, R.id.lyt_sign_switch, "field 'lytSignSwitch'");
  }

  @Override public void unbind(T target) {
    target.switchOrder = null;
    target.switchPay = null;
    target.switchWithdraw = null;
    target.lytSignSwitch = null;
  }
}
