/*
 * Binds the card entry screen's two views to its fields: bind finds each required view by id in
 * source and casts it into the target field. unbind sets both fields back to null so the target
 * stops holding the views.
 */
package com.talvilor.app.view.activity.bank;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class BindBankCardByEnterActivity$$ViewBinder<T extends com.talvilor.app.view.activity.bank.BindBankCardByEnterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_card_num, "field 'editCardNum'");
    target.editCardNum = finder.castView(view, R.id.edit_card_num, "field 'editCardNum'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
  }

  @Override
  public void unbind(T target) {
    target.editCardNum = null;
    target.tvNext = null;
  }
}
