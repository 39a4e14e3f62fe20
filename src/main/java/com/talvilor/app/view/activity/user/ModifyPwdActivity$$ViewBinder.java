/*
 * Binds the change-login-password screen's views to the activity by id: the three password fields,
 * the three rows that hold them, the confirm button and a divider. Each view except the divider is
 * cast to its field's type. unbind nulls the same eight fields.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lyt_new_pwd, "field 'lytNewPwd'");
    target.lytNewPwd = finder.castView(view, R.id.lyt_new_pwd, "field 'lytNewPwd'");
    view = finder.findRequiredView(source, R.id.lyt_confirm_pwd, "field 'lytConfirmPwd'");
    target.lytConfirmPwd = finder.castView(view, R.id.lyt_confirm_pwd, "field 'lytConfirmPwd'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.edit_old_pwd, "field 'editOldPwd'");
    target.editOldPwd = finder.castView(view, R.id.edit_old_pwd, "field 'editOldPwd'");
    view = finder.findRequiredView(source, R.id.lyt_old_pwd, "field 'lytOldPwd'");
    target.lytOldPwd = finder.castView(view, R.id.lyt_old_pwd, "field 'lytOldPwd'");
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'");
    target.editNewPwd = finder.castView(view, R.id.edit_new_pwd, "field 'editNewPwd'");
    view = finder.findRequiredView(source, R.id.edit_confirm_pwd, "field 'editConfirmPwd'");
    target.editConfirmPwd = finder.castView(view, R.id.edit_confirm_pwd, "field 'editConfirmPwd'");
    // The line field is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  /**
   * Nulls all eight fields that bind set, including the rows and divider that ModifyPwdActivity
   * hides in forgot-password mode.
   */
  @Override public void unbind(T target) {
    target.lytNewPwd = null;
    target.lytConfirmPwd = null;
    target.tvConfirm = null;
    target.editOldPwd = null;
    target.lytOldPwd = null;
    target.editNewPwd = null;
    target.editConfirmPwd = null;
    target.line = null;
  }
}
