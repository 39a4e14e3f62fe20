/*
 * Connects seven account-security widgets in a layout to the matching fields of an
 * AccountSecurityActivity, and releases them again. bind runs a find-then-cast pair for each
 * resource id, and unbind clears the same seven fields so the activity no longer refers to those
 * views.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class AccountSecurityActivity$$ViewBinder<T extends com.talvilor.app.view.activity.user.AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at bind time if the id is missing from the layout. The quoted text
    // only names the field in that error, and castView then converts the found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.lyt_phone, "field 'lytPhone'");
    target.lytPhone = finder.castView(view, R.id.lyt_phone, "field 'lytPhone'");
    view = finder.findRequiredView(source, R.id.lyt_login_pwd, "field 'lytLoginPwd'");
    target.lytLoginPwd = finder.castView(view, R.id.lyt_login_pwd, "field 'lytLoginPwd'");
    view = finder.findRequiredView(source, R.id.lyt_sign_pwd, "field 'lytSignPwd'");
    target.lytSignPwd = finder.castView(view, R.id.lyt_sign_pwd, "field 'lytSignPwd'");
    view = finder.findRequiredView(source, R.id.lyt_sign_switch, "field 'lytSignSwitch'");
    target.lytSignSwitch = finder.castView(view, R.id.lyt_sign_switch, "field 'lytSignSwitch'");
    view = finder.findRequiredView(source, R.id.switch_sign, "field 'switchSign'");
    target.switchSign = finder.castView(view, R.id.switch_sign, "field 'switchSign'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
  }

  @Override
  public void unbind(T target) {
    target.lytPhone = null;
    target.lytLoginPwd = null;
    target.lytSignPwd = null;
    target.lytSignSwitch = null;
    target.switchSign = null;
    target.tvAccount = null;
    target.tvPhone = null;
  }
}
