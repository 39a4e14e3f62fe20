/*
 * Fills the forgot-gesture-password screen's password field and its two action links from source.
 * Each lookup is required, and the view is cast to the field's type. unbind clears all three
 * fields to null.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

/**
 * tvForgetPwd is bound to R.id.tv_forgetPwd, the link that opens login-password recovery. A
 * missing id fails at bind time.
 */
public class ForgetSignPwdActivity$$ViewBinder<T extends ForgetSignPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_user_info, "field 'editUserInfo'");
    target.editUserInfo = finder.castView(view, R.id.edit_user_info, "field 'editUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'");
    view = finder.findRequiredView(source, R.id.tv_modify, "field 'tvModify'");
    target.tvModify = finder.castView(view, R.id.tv_modify, "field 'tvModify'");
  }

  @Override public void unbind(T target) {
    target.editUserInfo = null;
    target.tvForgetPwd = null;
    target.tvModify = null;
  }
}
