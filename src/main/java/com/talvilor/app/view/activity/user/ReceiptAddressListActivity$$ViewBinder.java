/*
 * Connects the activity's address RecyclerView to its layout: bind looks up the required view
 * R.id.lv_address in the source and stores it in target.lvAddress, and unbind clears that
 * reference again.
 */
package com.talvilor.app.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ReceiptAddressListActivity$$ViewBinder<T extends com.talvilor.app.view.activity.user.ReceiptAddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lvAddress'");
    target.lvAddress = finder.castView(view, R.id.lv_address, "field 'lvAddress'");
  }

  @Override
  public void unbind(T target) {
    target.lvAddress = null;
  }
}
