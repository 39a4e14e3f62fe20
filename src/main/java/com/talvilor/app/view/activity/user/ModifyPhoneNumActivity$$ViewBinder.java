/*
 * Binds the phone field, code field, get-code button and submit button of the change-phone screen
 * to the activity by id, casting each to its field type. unbind nulls the same four fields.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ModifyPhoneNumActivity$$ViewBinder<T extends ModifyPhoneNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.tv_sumbit, "field 'tvSumbit'");
    target.tvSumbit = finder.castView(view, R.id.tv_sumbit, "field 'tvSumbit'");
  }

  /**
   * Clears the four view fields that bind assigned; ModifyPhoneNumActivity's timer checks
   * tvGetCode for this null before touching it.
   */
  @Override public void unbind(T target) {
    target.editPhone = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.tvSumbit = null;
  }
}
