/*
 * Generated ButterKnife binder for the business address screen: bind finds the area text, the
 * arrow image, the street input and the add button by id in source and assigns them to target, and
 * unbind nulls all four.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ModifyBusinessAddressActivity$$ViewBinder<T extends ModifyBusinessAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A required view missing from the layout stops binding with an error that quotes the field
   * name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.img_goto, "field 'imgGoto'");
    target.imgGoto = finder.castView(view, R.id.img_goto, "field 'imgGoto'");
    view = finder.findRequiredView(source, R.id.edit_street, "field 'editStreet'");
    target.editStreet = finder.castView(view, R.id.edit_street, "field 'editStreet'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
  }

  @Override public void unbind(T target) {
    target.tvArea = null;
    target.imgGoto = null;
    target.editStreet = null;
    target.tvAdd = null;
  }
}
