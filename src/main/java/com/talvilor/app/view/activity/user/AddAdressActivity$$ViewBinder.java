/*
 * Connects the seven form widgets of the address screen to the matching fields of an
 * AddAdressActivity, and releases them later. Each field gets a required lookup by resource id
 * followed by a cast to its declared type, so a missing id or a wrong type fails here rather than
 * later in the activity.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class AddAdressActivity$$ViewBinder<T extends com.talvilor.app.view.activity.user.AddAdressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.img_goto, "field 'imgGoto'");
    target.imgGoto = finder.castView(view, R.id.img_goto, "field 'imgGoto'");
    view = finder.findRequiredView(source, R.id.edit_street, "field 'editStreet'");
    target.editStreet = finder.castView(view, R.id.edit_street, "field 'editStreet'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.check_default, "field 'checkDefault'");
    target.checkDefault = finder.castView(view, R.id.check_default, "field 'checkDefault'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no references to views from its
   * layout.
   */
  @Override
  public void unbind(T target) {
    target.editName = null;
    target.editPhone = null;
    target.tvArea = null;
    target.imgGoto = null;
    target.editStreet = null;
    target.tvAdd = null;
    target.checkDefault = null;
  }
}
