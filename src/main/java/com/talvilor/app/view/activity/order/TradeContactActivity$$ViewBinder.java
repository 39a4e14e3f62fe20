/*
 * Looks up each of the three views by id in the source and assigns it, cast to the field's type,
 * to the matching field on the target activity. unbind later clears the same three fields so the
 * target stops holding those views.
 */
package com.talvilor.app.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class TradeContactActivity$$ViewBinder<T extends TradeContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: if the layout has no view with this id, binding fails at once instead of
    // leaving the field null, and the quoted field name is used in that error.
    view = finder.findRequiredView(source, R.id.rlv_contact, "field 'rlvContact'");
    target.rlvContact = finder.castView(view, R.id.rlv_contact, "field 'rlvContact'");
    view = finder.findRequiredView(source, R.id.tv_letter, "field 'tvLetter'");
    target.tvLetter = finder.castView(view, R.id.tv_letter, "field 'tvLetter'");
    view = finder.findRequiredView(source, R.id.index_bar, "field 'indexBar'");
    target.indexBar = finder.castView(view, R.id.index_bar, "field 'indexBar'");
  }

  @Override public void unbind(T target) {
    target.rlvContact = null;
    target.tvLetter = null;
    target.indexBar = null;
  }
}
