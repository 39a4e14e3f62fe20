/*
 * Assigns the gesture lock view group and the prompt text view of the gesture-setup screen to the
 * target's fields by id, failing through ButterKnife if either view is missing or of the wrong
 * type, and nulls both fields on unbind.
 */
package com.talvilor.app.view.activity.system;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;
import com.talvilor.app.widget.gesturelock.GestureLockViewGroup;

public class SetGestureLockActivity$$ViewBinder<T extends SetGestureLockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_gestureLockViewGroup, "field 'idGestureLockViewGroup'");
    target.idGestureLockViewGroup = finder.castView(view, R.id.id_gestureLockViewGroup, "field 'idGestureLockViewGroup'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
  }

  @Override public void unbind(T target) {
    target.idGestureLockViewGroup = null;
    target.tvPoint = null;
  }
}
