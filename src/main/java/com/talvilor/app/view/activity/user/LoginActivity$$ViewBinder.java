/*
 * Generated ButterKnife binder for the login screen: bind looks up each of eight views by resource
 * id in source and casts it into the matching field of target, and unbind sets the same eight
 * fields back to null. The quoted field description is only used to build the error message when a
 * required view is absent or has the wrong type.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null, so every field is non-null once bind
   * returns, and castView casts each view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_account, "field 'editAccount'");
    target.editAccount = finder.castView(view, R.id.edit_account, "field 'editAccount'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForget'");
    target.tvForget = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForget'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.img_pwd_view, "field 'imgPwdView'");
    target.imgPwdView = finder.castView(view, R.id.img_pwd_view, "field 'imgPwdView'");
    view = finder.findRequiredView(source, R.id.img_history, "field 'imgHistory'");
    target.imgHistory = finder.castView(view, R.id.img_history, "field 'imgHistory'");
  }

  @Override public void unbind(T target) {
    target.editAccount = null;
    target.editPwd = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.imgHead = null;
    target.imgPwdView = null;
    target.imgHistory = null;
  }
}
