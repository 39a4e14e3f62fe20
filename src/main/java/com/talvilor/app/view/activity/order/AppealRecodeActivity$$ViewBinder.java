/*
 * Looks up the appeal record screen's list and refresh layout by id, casts them into the
 * activity's fields, and clears both fields again on unbind.
 */
package com.talvilor.app.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class AppealRecodeActivity$$ViewBinder<T extends AppealRecodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the quoted
    // field name is used in that error message.
    view = finder.findRequiredView(source, R.id.rlv_appeal, "field 'rlvAppeal'");
    target.rlvAppeal = finder.castView(view, R.id.rlv_appeal, "field 'rlvAppeal'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  /**
   * Nulling the fields drops the activity's references to its views after teardown.
   */
  @Override public void unbind(T target) {
    target.rlvAppeal = null;
    target.refreshLayout = null;
  }
}
