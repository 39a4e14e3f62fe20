/*
 * ButterKnife binder for GestureLockActivity. bind looks up five required views in source: the
 * gesture grid, the forgot and other-account links, the avatar and the phone label. It casts each
 * one to its field's type, and a missing id fails with the quoted field description. unbind sets
 * all five fields back to null, so the activity no longer holds the views.
 */
package com.talvilor.app.view.activity.system;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class GestureLockActivity$$ViewBinder<T extends GestureLockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_gestureLockViewGroup, "field 'idGestureLockViewGroup'");
    target.idGestureLockViewGroup = finder.castView(view, R.id.id_gestureLockViewGroup, "field 'idGestureLockViewGroup'");
    view = finder.findRequiredView(source, R.id.tv_forget_sign, "field 'tvForgetSign'");
    target.tvForgetSign = finder.castView(view, R.id.tv_forget_sign, "field 'tvForgetSign'");
    view = finder.findRequiredView(source, R.id.tv_other_account, "field 'tvOtherAccount'");
    target.tvOtherAccount = finder.castView(view, R.id.tv_other_account, "field 'tvOtherAccount'");
    // The cast takes the field's type, so img_head must be a CircleImageView in the layout.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
  }

  @Override public void unbind(T target) {
    target.idGestureLockViewGroup = null;
    target.tvForgetSign = null;
    target.tvOtherAccount = null;
    target.imgHead = null;
    target.tvPhone = null;
  }
}
