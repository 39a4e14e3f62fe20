/*
 * Links each view field of the company-approval activity to a view in its layout through
 * ButterKnife's Finder, and clears the links again. bind looks up every id as a required view,
 * casts it to the field's declared type and stores it on the target. unbind sets that same set of
 * fields back to null. The activity triggers binding with ButterKnife.bind(this) in onCreate, so
 * the layout's views must already be in place when bind runs.
 */
package com.talvilor.app.view.activity.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

/**
 * Generic over T so one binder also serves subclasses of the activity. It writes the fields
 * directly, so they need at least package access.
 */
public class CompanyApproveDetailActivity$$ViewBinder<T extends CompanyApproveDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is handled by a pair of calls that reuse the single local view. findRequiredView fails
   * when the id is absent from source, and the quoted text names the field in that error. castView
   * then checks that the view fits the field's declared type, so changing a field's type in the
   * activity must match the view class in the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlt1, "field 'rlt1'");
    target.rlt1 = finder.castView(view, R.id.rlt1, "field 'rlt1'");
    view = finder.findRequiredView(source, R.id.time_line, "field 'timeLine'");
    target.timeLine = finder.castView(view, R.id.time_line, "field 'timeLine'");
    view = finder.findRequiredView(source, R.id.rlt_progress, "field 'rltProgress'");
    target.rltProgress = finder.castView(view, R.id.rlt_progress, "field 'rltProgress'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_linces_no, "field 'tvLincesNo'");
    target.tvLincesNo = finder.castView(view, R.id.tv_linces_no, "field 'tvLincesNo'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_street, "field 'tvStreet'");
    target.tvStreet = finder.castView(view, R.id.tv_street, "field 'tvStreet'");
    view = finder.findRequiredView(source, R.id.tv_legal, "field 'tvLegal'");
    target.tvLegal = finder.castView(view, R.id.tv_legal, "field 'tvLegal'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    view = finder.findRequiredView(source, R.id.img_license, "field 'imgLicense'");
    target.imgLicense = finder.castView(view, R.id.img_license, "field 'imgLicense'");
    view = finder.findRequiredView(source, R.id.lyt_linces, "field 'lytLinces'");
    target.lytLinces = finder.castView(view, R.id.lyt_linces, "field 'lytLinces'");
    view = finder.findRequiredView(source, R.id.img_idfront, "field 'imgIdfront'");
    target.imgIdfront = finder.castView(view, R.id.img_idfront, "field 'imgIdfront'");
    view = finder.findRequiredView(source, R.id.img_idback, "field 'imgIdback'");
    target.imgIdback = finder.castView(view, R.id.img_idback, "field 'imgIdback'");
    view = finder.findRequiredView(source, R.id.lyt_id_back, "field 'lytIdBack'");
    target.lytIdBack = finder.castView(view, R.id.lyt_id_back, "field 'lytIdBack'");
    view = finder.findRequiredView(source, R.id.lyt_front, "field 'lytFront'");
    target.lytFront = finder.castView(view, R.id.lyt_front, "field 'lytFront'");
    // The field name lytApprovee differs from its id lyt_approved. The description string repeats
    // the field name so that lookup errors point at the Java field.
    view = finder.findRequiredView(source, R.id.lyt_approved, "field 'lytApprovee'");
    target.lytApprovee = finder.castView(view, R.id.lyt_approved, "field 'lytApprovee'");
    view = finder.findRequiredView(source, R.id.tv_approve_statue, "field 'tvApproveStatue'");
    target.tvApproveStatue = finder.castView(view, R.id.tv_approve_statue, "field 'tvApproveStatue'");
    view = finder.findRequiredView(source, R.id.progress_line1, "field 'progressLine1'");
    target.progressLine1 = finder.castView(view, R.id.progress_line1, "field 'progressLine1'");
    view = finder.findRequiredView(source, R.id.progress_circle1, "field 'progressCircle1'");
    target.progressCircle1 = finder.castView(view, R.id.progress_circle1, "field 'progressCircle1'");
    view = finder.findRequiredView(source, R.id.progress_line2, "field 'progressLine2'");
    target.progressLine2 = finder.castView(view, R.id.progress_line2, "field 'progressLine2'");
    view = finder.findRequiredView(source, R.id.progress_circle2, "field 'progressCircle2'");
    target.progressCircle2 = finder.castView(view, R.id.progress_circle2, "field 'progressCircle2'");
    view = finder.findRequiredView(source, R.id.progress_line3, "field 'progressLine3'");
    target.progressLine3 = finder.castView(view, R.id.progress_line3, "field 'progressLine3'");
    view = finder.findRequiredView(source, R.id.progress_circle3, "field 'progressCircle3'");
    target.progressCircle3 = finder.castView(view, R.id.progress_circle3, "field 'progressCircle3'");
    view = finder.findRequiredView(source, R.id.tv_progress1, "field 'tvProgress1'");
    target.tvProgress1 = finder.castView(view, R.id.tv_progress1, "field 'tvProgress1'");
    view = finder.findRequiredView(source, R.id.tv_progress2, "field 'tvProgress2'");
    target.tvProgress2 = finder.castView(view, R.id.tv_progress2, "field 'tvProgress2'");
    view = finder.findRequiredView(source, R.id.tv_progress3, "field 'tvProgress3'");
    target.tvProgress3 = finder.castView(view, R.id.tv_progress3, "field 'tvProgress3'");
    // The generic tv id binds to a DLitTextView field. The cast only succeeds if the layout
    // declares that view type, or a subtype of it.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity stops referring to its views once
   * unbound. When a field is added to or removed from bind, the same change is needed here to keep
   * the two lists in step.
   */
  @Override public void unbind(T target) {
    target.rlt1 = null;
    target.timeLine = null;
    target.rltProgress = null;
    target.tvCompany = null;
    target.tvLincesNo = null;
    target.tvArea = null;
    target.tvStreet = null;
    target.tvLegal = null;
    target.tvIdcard = null;
    target.imgLicense = null;
    target.lytLinces = null;
    target.imgIdfront = null;
    target.imgIdback = null;
    target.lytIdBack = null;
    target.lytFront = null;
    target.lytApprovee = null;
    target.tvApproveStatue = null;
    target.progressLine1 = null;
    target.progressCircle1 = null;
    target.progressLine2 = null;
    target.progressCircle2 = null;
    target.progressLine3 = null;
    target.progressCircle3 = null;
    target.tvProgress1 = null;
    target.tvProgress2 = null;
    target.tvProgress3 = null;
    target.tv = null;
  }
}
