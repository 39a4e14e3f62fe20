/*
 * Copies the four views of the bill list layout into BillActivity's fields and clears them again.
 * bind finds each id in source through findRequiredView, which throws with the quoted field name
 * if the view is absent, then casts the view to the field's declared type.
 */
package com.talvilor.app.view.activity.bank;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class BillActivity$$ViewBinder<T extends com.talvilor.app.view.activity.bank.BillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_right, "field 'tvBarRight'");
    target.tvBarRight = finder.castView(view, R.id.tv_bar_right, "field 'tvBarRight'");
    view = finder.findRequiredView(source, R.id.rlv_bill, "field 'rlvBill'");
    target.rlvBill = finder.castView(view, R.id.rlv_bill, "field 'rlvBill'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.lyt_root, "field 'lytRoot'");
    target.lytRoot = finder.castView(view, R.id.lyt_root, "field 'lytRoot'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once unbinding happens.
    target.tvBarRight = null;
    target.rlvBill = null;
    target.refreshLayout = null;
    target.lytRoot = null;
  }
}
