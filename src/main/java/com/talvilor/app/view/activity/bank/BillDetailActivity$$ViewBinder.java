/*
 * Copies the nine views of the bill detail layout into BillDetailActivity's fields on bind and
 * nulls them on unbind. Each lookup goes through findRequiredView, which throws with the quoted
 * field description when the id is not found in source. castView then casts the found view to the
 * field's type, so imgHead receives the CircleImageView the activity declares.
 */
package com.talvilor.app.view.activity.bank;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class BillDetailActivity$$ViewBinder<T extends com.talvilor.app.view.activity.bank.BillDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local view is reused for every lookup. Each find is followed at once by the cast
    // into its field, so a missing view stops binding before the later fields are set.
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tvCreatTime'");
    target.tvCreatTime = finder.castView(view, R.id.tv_creat_time, "field 'tvCreatTime'");
    view = finder.findRequiredView(source, R.id.tv_current_status, "field 'tvCurrentStatus'");
    target.tvCurrentStatus = finder.castView(view, R.id.tv_current_status, "field 'tvCurrentStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_business_no, "field 'tvBusinessNo'");
    target.tvBusinessNo = finder.castView(view, R.id.tv_business_no, "field 'tvBusinessNo'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears the same nine fields that bind set, so no view is held after unbinding.
    target.imgHead = null;
    target.tvName = null;
    target.tvAmount = null;
    target.tvProductName = null;
    target.tvPayType = null;
    target.tvCreatTime = null;
    target.tvCurrentStatus = null;
    target.tvOrderNo = null;
    target.tvBusinessNo = null;
  }
}
