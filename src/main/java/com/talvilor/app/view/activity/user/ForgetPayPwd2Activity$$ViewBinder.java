/*
 * Fills the second reset screen's two password fields and confirm button. bind looks up each
 * required id in source, failing if the layout lacks one, and casts it to the field's type. unbind
 * sets all three fields back to null.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ForgetPayPwd2Activity$$ViewBinder<T extends ForgetPayPwd2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'");
    target.editNewPwd = finder.castView(view, R.id.edit_new_pwd, "field 'editNewPwd'");
    view = finder.findRequiredView(source, R.id.edit_confirm_pwd, "field 'editConfirmPwd'");
    target.editConfirmPwd = finder.castView(view, R.id.edit_confirm_pwd, "field 'editConfirmPwd'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
  }

  @Override public void unbind(T target) {
    target.editNewPwd = null;
    target.editConfirmPwd = null;
    target.tvConfirm = null;
  }
}
