/*
 * Connects ToBeShipActivity's tab layout, view pager and bar title text to views found by resource
 * id through findRequiredView and castView, failing with the quoted field description if an id is
 * absent.
 */
package com.talvilor.app.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ToBeShipActivity$$ViewBinder<T extends com.talvilor.app.view.activity.order.ToBeShipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.pager_circl, "field 'pagerCircl'");
    target.pagerCircl = finder.castView(view, R.id.pager_circl, "field 'pagerCircl'");
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same three fields set in bind, so the activity keeps no view references after
    // unbinding.
    target.tabLayout = null;
    target.pagerCircl = null;
    target.tvBarTitle = null;
  }
}
