/*
 * Attaches MainActivity's two views: bind finds the required tb_slide and flt_main views in source
 * and casts them into tbSlide and fltMain, and unbind clears both fields to null.
 */
package com.talvilor.app.view.activity.system;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_slide, "field 'tbSlide'");
    target.tbSlide = finder.castView(view, R.id.tb_slide, "field 'tbSlide'");
    view = finder.findRequiredView(source, R.id.flt_main, "field 'fltMain'");
    target.fltMain = finder.castView(view, R.id.flt_main, "field 'fltMain'");
  }

  @Override public void unbind(T target) {
    target.tbSlide = null;
    target.fltMain = null;
  }
}
