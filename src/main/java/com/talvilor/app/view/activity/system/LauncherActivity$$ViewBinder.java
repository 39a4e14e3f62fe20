/*
 * Attaches the launcher's image view: bind finds the required img_launcher view in source, casts
 * it and stores it in target.imgLauncher, and unbind sets that field back to null.
 */
package com.talvilor.app.view.activity.system;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class LauncherActivity$$ViewBinder<T extends LauncherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_launcher, "field 'imgLauncher'");
    target.imgLauncher = finder.castView(view, R.id.img_launcher, "field 'imgLauncher'");
  }

  @Override public void unbind(T target) {
    target.imgLauncher = null;
  }
}
