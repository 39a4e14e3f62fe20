/*
 * Binds and releases the GuideFragment's image and enter-button fields through ButterKnife. bind
 * finds and casts each view by id, and unbind sets both fields back to null.
 */
package com.talvilor.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvilor.app.R;

@SuppressWarnings("ALL")
public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so the guide layout must contain both ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_guide, "field 'imgGuide'");
    target.imgGuide = finder.castView(view, R.id.img_guide, "field 'imgGuide'");
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter'");
    target.tvEnter = finder.castView(view, R.id.tv_enter, "field 'tvEnter'");
  }

  @Override public void unbind(T target) {
    target.imgGuide = null;
    target.tvEnter = null;
  }
}
