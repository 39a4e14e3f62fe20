/*
 * Connects the five views of the pay-password screen to the activity's fields. bind looks up each
 * view by id in the source and casts it to the field's type, and the quoted string names the field
 * in the error ButterKnife raises when a required id is missing. unbind clears the same five
 * fields to null.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ModifyPayPwdActivity$$ViewBinder<T extends ModifyPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_old_pwd, "field 'editOldPwd'");
    target.editOldPwd = finder.castView(view, R.id.edit_old_pwd, "field 'editOldPwd'");
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'");
    target.editNewPwd = finder.castView(view, R.id.edit_new_pwd, "field 'editNewPwd'");
    view = finder.findRequiredView(source, R.id.edit_confirm_pwd, "field 'editConfirmPwd'");
    target.editConfirmPwd = finder.castView(view, R.id.edit_confirm_pwd, "field 'editConfirmPwd'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity stops holding the views; after
   * this, any use of those fields throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.editOldPwd = null;
    target.editNewPwd = null;
    target.editConfirmPwd = null;
    target.tvConfirm = null;
    target.tvForgetPwd = null;
  }
}
