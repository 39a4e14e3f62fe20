/*
 * Connects TobeShipBySalerFragment to its inflated layout. bind finds the list and the refresh
 * layout by id, fails if either is missing, and casts each into the fragment's fields. unbind sets
 * both fields back to null.
 */
package com.talvilor.app.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class TobeShipBySalerFragment$$ViewBinder<T extends com.talvilor.app.view.fragment.TobeShipBySalerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_shiping, "field 'rlvShiping'");
    target.rlvShiping = finder.castView(view, R.id.rlv_shiping, "field 'rlvShiping'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.rlvShiping = null;
    target.refreshLayout = null;
  }
}
