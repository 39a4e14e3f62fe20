/*
 * Binds the eight view fields of a BankCardDetailActivity to views found by resource id in the
 * given source, and clears them on unbind. bind fetches each view with findRequiredView and then
 * casts it to the field's type with castView. The description string passed with each lookup names
 * the target field, so an error about a missing id or a wrong view type points at that field.
 */
package com.talvilor.app.view.activity.bank;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class BankCardDetailActivity$$ViewBinder<T extends BankCardDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines reuses the local view for one lookup and one cast. rltBankBg is bound from
   * R.id.rlt_bank, so its field name and its id differ.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_bank_bg, "field 'imgBankBg'");
    target.imgBankBg = finder.castView(view, R.id.img_bank_bg, "field 'imgBankBg'");
    view = finder.findRequiredView(source, R.id.img_bank, "field 'imgBank'");
    target.imgBank = finder.castView(view, R.id.img_bank, "field 'imgBank'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_acctype, "field 'tvAcctype'");
    target.tvAcctype = finder.castView(view, R.id.tv_acctype, "field 'tvAcctype'");
    view = finder.findRequiredView(source, R.id.tv_bank_no, "field 'tvBankNo'");
    target.tvBankNo = finder.castView(view, R.id.tv_bank_no, "field 'tvBankNo'");
    view = finder.findRequiredView(source, R.id.lyt, "field 'lyt'");
    target.lyt = finder.castView(view, R.id.lyt, "field 'lyt'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    view = finder.findRequiredView(source, R.id.rlt_bank, "field 'rltBankBg'");
    target.rltBankBg = finder.castView(view, R.id.rlt_bank, "field 'rltBankBg'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the target no longer holds the views; a field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.imgBankBg = null;
    target.imgBank = null;
    target.tvBankName = null;
    target.tvAcctype = null;
    target.tvBankNo = null;
    target.lyt = null;
    target.tvDel = null;
    target.rltBankBg = null;
  }
}
