/*
 * ButterKnife binder for GuideActivity: bind finds the required vp_guide and round_view views in
 * source, casts them to the pager and indicator field types and assigns them; unbind clears both
 * fields.
 */
package com.talvilor.app.view.activity.system;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
    target.vpGuide = finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
    view = finder.findRequiredView(source, R.id.round_view, "field 'roundView'");
    target.roundView = finder.castView(view, R.id.round_view, "field 'roundView'");
  }

  @Override public void unbind(T target) {
    target.vpGuide = null;
    target.roundView = null;
  }
}
