/*
 * ButterKnife binder for AddressSelectActivity: bind finds the required rlv_address view in
 * source, casts it through the field type and assigns rlvAddress, failing with the quoted field
 * description if it is absent; unbind nulls the field.
 */
package com.talvilor.app.view.activity.system;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class AddressSelectActivity$$ViewBinder<T extends AddressSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_address, "field 'rlvAddress'");
    target.rlvAddress = finder.castView(view, R.id.rlv_address, "field 'rlvAddress'");
  }

  @Override public void unbind(T target) {
    target.rlvAddress = null;
  }
}
