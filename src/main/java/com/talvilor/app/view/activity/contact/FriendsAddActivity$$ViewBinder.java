/*
 * Puts the seven views of the add-friend screen into the matching fields of a FriendsAddActivity,
 * and later clears those fields. bind looks up each view by resource id with findRequiredView,
 * which fails with the quoted field description if the layout lacks that id. castView then gives
 * each view its field type, such as ClearEditText, RelativeLayout or LinearLayout. unbind sets the
 * same seven fields back to null.
 */
package com.talvilor.app.view.activity.contact;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class FriendsAddActivity$$ViewBinder<T extends FriendsAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvFriend, "field 'tvFriend'");
    target.tvFriend = finder.castView(view, R.id.tvFriend, "field 'tvFriend'");
    view = finder.findRequiredView(source, R.id.tv_recommend_name, "field 'tvRecommendName'");
    target.tvRecommendName = finder.castView(view, R.id.tv_recommend_name, "field 'tvRecommendName'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    // The field name rltFried appears here exactly as it is declared in the activity.
    view = finder.findRequiredView(source, R.id.rlt_friend, "field 'rltFried'");
    target.rltFried = finder.castView(view, R.id.rlt_friend, "field 'rltFried'");
    view = finder.findRequiredView(source, R.id.lyt_empty, "field 'lytEmpty'");
    target.lytEmpty = finder.castView(view, R.id.lyt_empty, "field 'lytEmpty'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.editSearch = null;
    target.ivHead = null;
    target.tvFriend = null;
    target.tvRecommendName = null;
    target.tvAdd = null;
    target.rltFried = null;
    target.lytEmpty = null;
  }
}
