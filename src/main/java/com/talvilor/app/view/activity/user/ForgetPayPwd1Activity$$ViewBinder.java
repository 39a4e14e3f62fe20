/*
 * Copies the views of the first payment-password reset screen into the activity's fields. bind
 * looks up each id in source with findRequiredView, which fails when the layout lacks it, then
 * casts the view to the field's declared type, using the quoted field name in the error text.
 * unbind sets the same five fields back to null, so the activity must not touch them after that.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ForgetPayPwd1Activity$$ViewBinder<T extends ForgetPayPwd1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_idcard, "field 'editIdcard'");
    target.editIdcard = finder.castView(view, R.id.edit_idcard, "field 'editIdcard'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.tv_sumbit, "field 'tvSumbit'");
    target.tvSumbit = finder.castView(view, R.id.tv_sumbit, "field 'tvSumbit'");
  }

  @Override public void unbind(T target) {
    target.editIdcard = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.tvSumbit = null;
  }
}
