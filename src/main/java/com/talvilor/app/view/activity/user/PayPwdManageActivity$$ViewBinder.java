/*
 * Looks up the four views of PayPwdManageActivity by resource id and assigns them to its fields,
 * including the digit row container and the number keyboard. unbind nulls them again so the
 * activity holds no view references after teardown.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class PayPwdManageActivity$$ViewBinder<T extends PayPwdManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ll_pwd container is bound to lytPwd, the row into which initView later adds the six
    // digit boxes.
    view = finder.findRequiredView(source, R.id.ll_pwd, "field 'lytPwd'");
    target.lytPwd = finder.castView(view, R.id.ll_pwd, "field 'lytPwd'");
    view = finder.findRequiredView(source, R.id.view_keyboard, "field 'viewKeyboard'");
    target.viewKeyboard = finder.castView(view, R.id.view_keyboard, "field 'viewKeyboard'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'");
  }

  @Override public void unbind(T target) {
    target.lytPwd = null;
    target.viewKeyboard = null;
    target.tvTitle = null;
    target.tvForgetPwd = null;
  }
}
