/*
 * Connects the nine view fields of ShippingMsgActivity (four input fields, two clickable texts,
 * two image views and a layout) to views found by resource id, and releases them again. bind looks
 * each one up with findRequiredView and assigns it through castView, which converts the view to
 * the field's declared type; unbind nulls the same fields.
 */
package com.talvilor.app.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ShippingMsgActivity$$ViewBinder<T extends com.talvilor.app.view.activity.order.ShippingMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if source lacks the id, so the layout
    // must contain all nine ids.
    view = finder.findRequiredView(source, R.id.edit_company_name, "field 'editCompanyName'");
    target.editCompanyName = finder.castView(view, R.id.edit_company_name, "field 'editCompanyName'");
    view = finder.findRequiredView(source, R.id.edit_company_phone, "field 'editCompanyPhone'");
    target.editCompanyPhone = finder.castView(view, R.id.edit_company_phone, "field 'editCompanyPhone'");
    view = finder.findRequiredView(source, R.id.edit_shipment_num, "field 'editShipmentNum'");
    target.editShipmentNum = finder.castView(view, R.id.edit_shipment_num, "field 'editShipmentNum'");
    view = finder.findRequiredView(source, R.id.edit_goods_num, "field 'editGoodsNum'");
    target.editGoodsNum = finder.castView(view, R.id.edit_goods_num, "field 'editGoodsNum'");
    view = finder.findRequiredView(source, R.id.tv_delive, "field 'tvDelive'");
    target.tvDelive = finder.castView(view, R.id.tv_delive, "field 'tvDelive'");
    view = finder.findRequiredView(source, R.id.tv_live_no, "field 'tvLiveNo'");
    target.tvLiveNo = finder.castView(view, R.id.tv_live_no, "field 'tvLiveNo'");
    // img_upload is bound as an ImageView, which the activity uses both as a click target and to
    // display the chosen photo.
    view = finder.findRequiredView(source, R.id.img_upload, "field 'imgUpload'");
    target.imgUpload = finder.castView(view, R.id.img_upload, "field 'imgUpload'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.lyt_img, "field 'lytImg'");
    target.lytImg = finder.castView(view, R.id.lyt_img, "field 'lytImg'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, in the same order; a new binding needs a matching line here.
    target.editCompanyName = null;
    target.editCompanyPhone = null;
    target.editShipmentNum = null;
    target.editGoodsNum = null;
    target.tvDelive = null;
    target.tvLiveNo = null;
    target.imgUpload = null;
    target.img = null;
    target.lytImg = null;
  }
}
