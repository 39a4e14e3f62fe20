/*
 * Puts the four views of the new-friends screen into the matching fields of a FriendsNewActivity.
 * bind looks up each view by resource id with findRequiredView, which fails if the id is missing,
 * then casts it to the field's type. unbind nulls the same four fields.
 */
package com.talvilor.app.view.activity.contact;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class FriendsNewActivity$$ViewBinder<T extends FriendsNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_friend_new, "field 'rlvFriendNew'");
    target.rlvFriendNew = finder.castView(view, R.id.rlv_friend_new, "field 'rlvFriendNew'");
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.rlvFriendNew = null;
    target.tvBarTitle = null;
    target.tv = null;
    target.editSearch = null;
  }
}
