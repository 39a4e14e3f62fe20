/*
 * Binds the activity's single RecyclerView field rlvBank from R.id.rlv_bank with a required lookup
 * and cast, and sets it to null on unbind.
 */
package com.talvilor.app.view.activity.bank;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class BanksForWithdrawActivity$$ViewBinder<T extends BanksForWithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_bank, "field 'rlvBank'");
    target.rlvBank = finder.castView(view, R.id.rlv_bank, "field 'rlvBank'");
  }

  @Override public void unbind(T target) {
    target.rlvBank = null;
  }
}
