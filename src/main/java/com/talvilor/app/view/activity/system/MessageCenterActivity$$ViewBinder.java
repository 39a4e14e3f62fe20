/*
 * Attaches the message center's four views: bind finds the required rlv_msg, refresh_layout, line
 * and tv_del views in source and stores them in the matching target fields, and unbind clears all
 * four to null.
 */
package com.talvilor.app.view.activity.system;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_msg, "field 'rlvMsg'");
    target.rlvMsg = finder.castView(view, R.id.rlv_msg, "field 'rlvMsg'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is a plain View, so the found view is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
  }

  @Override public void unbind(T target) {
    target.rlvMsg = null;
    target.refreshLayout = null;
    target.line = null;
    target.tvDel = null;
  }
}
