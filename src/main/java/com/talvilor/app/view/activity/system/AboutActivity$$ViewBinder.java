/*
 * ButterKnife binder for AboutActivity: bind looks up the required tv_version view in source,
 * casts it to the field's type and stores it in tvVersion, and unbind clears that field again.
 */
package com.talvilor.app.view.activity.system;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  @Override public void unbind(T target) {
    target.tvVersion = null;
  }
}
