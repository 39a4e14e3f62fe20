/*
 * Binds the bank list screen's views: bind finds the RecyclerView and the bar's right icon by id
 * in source and casts each into the target field. unbind sets both fields back to null.
 */
package com.talvilor.app.view.activity.bank;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class MyBankListActivity$$ViewBinder<T extends com.talvilor.app.view.activity.bank.MyBankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_bank, "field 'rlvBank'");
    target.rlvBank = finder.castView(view, R.id.rlv_bank, "field 'rlvBank'");
    view = finder.findRequiredView(source, R.id.img_bar_right, "field 'imgBarRight'");
    target.imgBarRight = finder.castView(view, R.id.img_bar_right, "field 'imgBarRight'");
  }

  @Override
  public void unbind(T target) {
    target.rlvBank = null;
    target.imgBarRight = null;
  }
}
