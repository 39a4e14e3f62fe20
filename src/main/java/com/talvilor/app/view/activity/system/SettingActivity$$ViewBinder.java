/*
 * ButterKnife binder that connects the view fields of SettingActivity to views in its layout and
 * later releases them. bind looks up each required view by resource id, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null.
 * ButterKnife.bind in SettingActivity.onCreate reaches this class by its name, so bind runs once
 * the content view exists.
 */
package com.talvilor.app.view.activity.system;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

/**
 * The bound fields are package-private in SettingActivity, so this class must stay in the same
 * package. The type bound lets a subclass of SettingActivity be bound as well.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all 19 lookups; only the field assignment keeps each view.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'lytBack'");
    target.lytBack = finder.castView(view, R.id.lyt_back, "field 'lytBack'");
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.img_bar_right, "field 'imgBarRight'");
    target.imgBarRight = finder.castView(view, R.id.img_bar_right, "field 'imgBarRight'");
    view = finder.findRequiredView(source, R.id.tv_bar_right, "field 'tvBarRight'");
    target.tvBarRight = finder.castView(view, R.id.tv_bar_right, "field 'tvBarRight'");
    view = finder.findRequiredView(source, R.id.rlt_head, "field 'rltHead'");
    target.rltHead = finder.castView(view, R.id.rlt_head, "field 'rltHead'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.lyt_nick, "field 'lytNick'");
    target.lytNick = finder.castView(view, R.id.lyt_nick, "field 'lytNick'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.lyt_contact, "field 'lytContact'");
    target.lytContact = finder.castView(view, R.id.lyt_contact, "field 'lytContact'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.lyt_company, "field 'lytCompany'");
    target.lytCompany = finder.castView(view, R.id.lyt_company, "field 'lytCompany'");
    view = finder.findRequiredView(source, R.id.lyt_address, "field 'lytAddress'");
    target.lytAddress = finder.castView(view, R.id.lyt_address, "field 'lytAddress'");
    view = finder.findRequiredView(source, R.id.lyt_business, "field 'lytBusiness'");
    target.lytBusiness = finder.castView(view, R.id.lyt_business, "field 'lytBusiness'");
    view = finder.findRequiredView(source, R.id.lyt_logout, "field 'lytLogout'");
    target.lytLogout = finder.castView(view, R.id.lyt_logout, "field 'lytLogout'");
    view = finder.findRequiredView(source, R.id.lyt_msg, "field 'lytMsg'");
    target.lytMsg = finder.castView(view, R.id.lyt_msg, "field 'lytMsg'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_business, "field 'tvBusiness'");
    target.tvBusiness = finder.castView(view, R.id.tv_business, "field 'tvBusiness'");
    // imgHead is cast to CircleImageView here, so the view with id img_head must be that class or
    // a subclass of it.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.lytBack = null;
    target.tvBarTitle = null;
    target.imgBarRight = null;
    target.tvBarRight = null;
    target.rltHead = null;
    target.tvNick = null;
    target.lytNick = null;
    target.tvContact = null;
    target.lytContact = null;
    target.tvCompany = null;
    target.lytCompany = null;
    target.lytAddress = null;
    target.lytBusiness = null;
    target.lytLogout = null;
    target.lytMsg = null;
    target.tvAddress = null;
    target.tvBusiness = null;
    target.imgHead = null;
  }
}
