/*
 * Binds and releases the ContactFragment's six ButterKnife fields. bind looks up each id in the
 * source, casts the view to the field's type and assigns it, and unbind clears the same fields.
 */
package com.talvilor.app.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvilor.app.R;
import com.talvilor.app.widget.indexbar.IndexBar;

@SuppressWarnings("ALL")
public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails the bind instead of
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_add_friend, "field 'rlAddFriend'");
    target.rlAddFriend = finder.castView(view, R.id.rl_add_friend, "field 'rlAddFriend'");
    view = finder.findRequiredView(source, R.id.rlv_contacts, "field 'rlvContacts'");
    target.rlvContacts = finder.castView(view, R.id.rlv_contacts, "field 'rlvContacts'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'indexBar'");
    target.indexBar = finder.castView(view, R.id.indexBar, "field 'indexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'tvSideBarHint'");
    target.tvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'tvSideBarHint'");
    view = finder.findRequiredView(source, R.id.lyt_friend_add, "field 'lytFriendAdd'");
    target.lytFriendAdd = finder.castView(view, R.id.lyt_friend_add, "field 'lytFriendAdd'");
    view = finder.findRequiredView(source, R.id.lyt_friend_new, "field 'lytFriendNew'");
    target.lytFriendNew = finder.castView(view, R.id.lyt_friend_new, "field 'lytFriendNew'");
  }

  /**
   * Clears all six references after the view is destroyed so the fragment no longer holds the old
   * view tree.
   */
  @Override public void unbind(T target) {
    target.rlAddFriend = null;
    target.rlvContacts = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.lytFriendAdd = null;
    target.lytFriendNew = null;
  }
}
