/*
 * Looks up the four views of ModifyUserInfoActivity by resource id and assigns them to its
 * package-visible fields, then clears those fields again on unbind. Binding must run after the
 * layout is set, because findRequiredView fails when a view is missing.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ModifyUserInfoActivity$$ViewBinder<T extends ModifyUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.edit_user_info, "field 'editUserInfo'");
    target.editUserInfo = finder.castView(view, R.id.edit_user_info, "field 'editUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_modify, "field 'tvModify'");
    target.tvModify = finder.castView(view, R.id.tv_modify, "field 'tvModify'");
    view = finder.findRequiredView(source, R.id.tv_nick_point, "field 'tvNickPoint'");
    target.tvNickPoint = finder.castView(view, R.id.tv_nick_point, "field 'tvNickPoint'");
  }

  /**
   * Nulling the fields releases the view references held by the activity instance.
   */
  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.editUserInfo = null;
    target.tvModify = null;
    target.tvNickPoint = null;
  }
}
