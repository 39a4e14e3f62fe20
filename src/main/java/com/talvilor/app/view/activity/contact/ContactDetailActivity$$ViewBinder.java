/*
 * Puts the nine views of the contact detail screen into the matching fields of a
 * ContactDetailActivity, and later clears those fields. bind looks up each view by resource id
 * with findRequiredView, which fails with the quoted field description if the layout lacks that
 * id. castView then turns the view into the field's declared type. unbind sets the same nine
 * fields back to null so the activity no longer holds its views. ButterKnife.bind(this) in the
 * activity's onCreate reaches this class.
 */
package com.talvilor.app.view.activity.contact;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ContactDetailActivity$$ViewBinder<T extends ContactDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: first a required lookup that fails if the id is missing, then a
    // cast to the field's type, such as TextView or CircleImageView.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_main, "field 'tvMain'");
    target.tvMain = finder.castView(view, R.id.tv_main, "field 'tvMain'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_start_trade, "field 'tvStartTrade'");
    target.tvStartTrade = finder.castView(view, R.id.tv_start_trade, "field 'tvStartTrade'");
    view = finder.findRequiredView(source, R.id.tv_business_deal, "field 'tvBusinessDeal'");
    target.tvBusinessDeal = finder.castView(view, R.id.tv_business_deal, "field 'tvBusinessDeal'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvPhone = null;
    target.tvCompany = null;
    target.tvAddress = null;
    target.tvMain = null;
    target.tvRemark = null;
    target.tvStartTrade = null;
    target.tvBusinessDeal = null;
    target.tvNick = null;
    target.imgHead = null;
  }
}
