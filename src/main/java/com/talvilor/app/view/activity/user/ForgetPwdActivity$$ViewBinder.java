/*
 * Fills the login-password recovery screen's phone field, code field, send-code button and check
 * button. Each id is looked up as required in source, which fails when the layout lacks it, then
 * cast to the field's type. unbind clears all four fields to null, after which the activity's
 * views must not be used.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
  }

  @Override public void unbind(T target) {
    target.editPhone = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.tvCheck = null;
  }
}
