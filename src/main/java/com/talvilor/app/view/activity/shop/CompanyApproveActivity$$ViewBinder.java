/*
 * Binds the company-verification screen: it looks up fifteen views by id in the source and assigns
 * each, cast to the field's declared type, to the matching field on the target activity. The text
 * fields and the three image views hold the form's data. The three LinearLayouts and the area text
 * take taps, and tvSumbit is the submit button. unbind sets every one of those fields back to null
 * so the activity does not keep views after it is unbound.
 */
package com.talvilor.app.view.activity.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class CompanyApproveActivity$$ViewBinder<T extends CompanyApproveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without any one of these ids makes binding fail at
    // once, naming the field in the error.
    view = finder.findRequiredView(source, R.id.rlt1, "field 'rlt1'");
    target.rlt1 = finder.castView(view, R.id.rlt1, "field 'rlt1'");
    view = finder.findRequiredView(source, R.id.time_line, "field 'timeLine'");
    target.timeLine = finder.castView(view, R.id.time_line, "field 'timeLine'");
    // The six text inputs; the activity reads them as trimmed strings and turns them into
    // text-change streams for validation.
    view = finder.findRequiredView(source, R.id.edit_company_name, "field 'editCompanyName'");
    target.editCompanyName = finder.castView(view, R.id.edit_company_name, "field 'editCompanyName'");
    view = finder.findRequiredView(source, R.id.edit_license, "field 'editLicense'");
    target.editLicense = finder.castView(view, R.id.edit_license, "field 'editLicense'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.edit_street, "field 'editStreet'");
    target.editStreet = finder.castView(view, R.id.edit_street, "field 'editStreet'");
    view = finder.findRequiredView(source, R.id.edit_legal, "field 'editLegal'");
    target.editLegal = finder.castView(view, R.id.edit_legal, "field 'editLegal'");
    view = finder.findRequiredView(source, R.id.edit_idcard, "field 'editIdcard'");
    target.editIdcard = finder.castView(view, R.id.edit_idcard, "field 'editIdcard'");
    // The three image views that show the chosen licence, ID-front and ID-back photos.
    view = finder.findRequiredView(source, R.id.img_license, "field 'imgLicense'");
    target.imgLicense = finder.castView(view, R.id.img_license, "field 'imgLicense'");
    view = finder.findRequiredView(source, R.id.img_front, "field 'imgFront'");
    target.imgFront = finder.castView(view, R.id.img_front, "field 'imgFront'");
    view = finder.findRequiredView(source, R.id.img_idback, "field 'imgIdBack'");
    target.imgIdBack = finder.castView(view, R.id.img_idback, "field 'imgIdBack'");
    // Tap containers for the ID photos and licence photo; the activity registers itself as their
    // click listener.
    view = finder.findRequiredView(source, R.id.lyt_idback, "field 'lytIdBack'");
    target.lytIdBack = finder.castView(view, R.id.lyt_idback, "field 'lytIdBack'");
    view = finder.findRequiredView(source, R.id.lyt_front, "field 'lytFront'");
    target.lytFront = finder.castView(view, R.id.lyt_front, "field 'lytFront'");
    view = finder.findRequiredView(source, R.id.lyt_linces, "field 'lytLinces'");
    target.lytLinces = finder.castView(view, R.id.lyt_linces, "field 'lytLinces'");
    view = finder.findRequiredView(source, R.id.tv_sumbit, "field 'tvSumbit'");
    target.tvSumbit = finder.castView(view, R.id.tv_sumbit, "field 'tvSumbit'");
  }

  @Override public void unbind(T target) {
    // Clears the fields in the same order as bind, so any later use of a field before it is bound
    // again fails on null.
    target.rlt1 = null;
    target.timeLine = null;
    target.editCompanyName = null;
    target.editLicense = null;
    target.tvArea = null;
    target.editStreet = null;
    target.editLegal = null;
    target.editIdcard = null;
    target.imgLicense = null;
    target.imgFront = null;
    target.imgIdBack = null;
    target.lytIdBack = null;
    target.lytFront = null;
    target.lytLinces = null;
    target.tvSumbit = null;
  }
}
