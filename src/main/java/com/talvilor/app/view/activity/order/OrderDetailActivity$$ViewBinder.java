/*
 * Connects OrderDetailActivity's view fields to the views of its inflated layout and releases them
 * again. bind looks up each id in source through the ButterKnife Finder, casts the view to the
 * field's declared type and writes it into target; unbind sets the same fields back to null. The
 * ids here and the @Bind annotations on the activity's fields must agree, because
 * ButterKnife.bind(this) in the activity's onCreate finds this class by its name.
 */
package com.talvilor.app.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

/**
 * The type parameter T lets one binder serve OrderDetailActivity and any subclass of it. It writes
 * the package-private fields directly, which works only because it is in the same package.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.talvilor.app.view.activity.order.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each pair of lines finds a view and then casts it
    // to its field's type, for example a TextView for tvBusinessAmount and a LinearLayout for
    // lytAddress.
    View view;
    view = finder.findRequiredView(source, R.id.tv_business_amount, "field 'tvBusinessAmount'");
    target.tvBusinessAmount = finder.castView(view, R.id.tv_business_amount, "field 'tvBusinessAmount'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_receipt_address, "field 'tvReceiptAddress'");
    target.tvReceiptAddress = finder.castView(view, R.id.tv_receipt_address, "field 'tvReceiptAddress'");
    view = finder.findRequiredView(source, R.id.lyt_address, "field 'lytAddress'");
    target.lytAddress = finder.castView(view, R.id.lyt_address, "field 'lytAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_pay_order_no, "field 'tvPayOrderNo'");
    target.tvPayOrderNo = finder.castView(view, R.id.tv_pay_order_no, "field 'tvPayOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tvCreatTime'");
    target.tvCreatTime = finder.castView(view, R.id.tv_creat_time, "field 'tvCreatTime'");
    view = finder.findRequiredView(source, R.id.tv_business_type, "field 'tvBusinessType'");
    target.tvBusinessType = finder.castView(view, R.id.tv_business_type, "field 'tvBusinessType'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_business_description, "field 'tvBusinessDescription'");
    target.tvBusinessDescription = finder.castView(view, R.id.tv_business_description, "field 'tvBusinessDescription'");
    // imgOrder and imgDeliver are cast to ImageView, so a layout with another view type under
    // these ids fails in castView.
    view = finder.findRequiredView(source, R.id.img_order, "field 'imgOrder'");
    target.imgOrder = finder.castView(view, R.id.img_order, "field 'imgOrder'");
    view = finder.findRequiredView(source, R.id.img_deliver, "field 'imgDeliver'");
    target.imgDeliver = finder.castView(view, R.id.img_deliver, "field 'imgDeliver'");
    view = finder.findRequiredView(source, R.id.tv_ship_time, "field 'tvShipTime'");
    target.tvShipTime = finder.castView(view, R.id.tv_ship_time, "field 'tvShipTime'");
    view = finder.findRequiredView(source, R.id.tv_shipment_no, "field 'tvShipmentNo'");
    target.tvShipmentNo = finder.castView(view, R.id.tv_shipment_no, "field 'tvShipmentNo'");
    view = finder.findRequiredView(source, R.id.tv_ship_num, "field 'tvShipNum'");
    target.tvShipNum = finder.castView(view, R.id.tv_ship_num, "field 'tvShipNum'");
    view = finder.findRequiredView(source, R.id.tv_shipment, "field 'tvShipment'");
    target.tvShipment = finder.castView(view, R.id.tv_shipment, "field 'tvShipment'");
    view = finder.findRequiredView(source, R.id.tv_shipment_phone, "field 'tvShipmentPhone'");
    target.tvShipmentPhone = finder.castView(view, R.id.tv_shipment_phone, "field 'tvShipmentPhone'");
    // The id keeps its capital letter (lyt_Deliver) while the field is lytDeliver. The id must
    // stay as written to match the layout resource.
    view = finder.findRequiredView(source, R.id.lyt_Deliver, "field 'lytDeliver'");
    target.lytDeliver = finder.castView(view, R.id.lyt_Deliver, "field 'lytDeliver'");
    view = finder.findRequiredView(source, R.id.tv_buyer, "field 'tvBuyer'");
    target.tvBuyer = finder.castView(view, R.id.tv_buyer, "field 'tvBuyer'");
    view = finder.findRequiredView(source, R.id.tv_phone_buyer, "field 'tvPhoneBuyer'");
    target.tvPhoneBuyer = finder.castView(view, R.id.tv_phone_buyer, "field 'tvPhoneBuyer'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone'");
    target.tvShopPhone = finder.castView(view, R.id.tv_shop_phone, "field 'tvShopPhone'");
    // function_btn2 is looked up before function_btn1, and the order makes no difference because
    // each lookup depends only on source.
    view = finder.findRequiredView(source, R.id.function_btn2, "field 'functionBtn2'");
    target.functionBtn2 = finder.castView(view, R.id.function_btn2, "field 'functionBtn2'");
    view = finder.findRequiredView(source, R.id.function_btn1, "field 'functionBtn1'");
    target.functionBtn1 = finder.castView(view, R.id.function_btn1, "field 'functionBtn1'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_countdown, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_countdown, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.tv_refund_amount, "field 'tvRefundAmount'");
    target.tvRefundAmount = finder.castView(view, R.id.tv_refund_amount, "field 'tvRefundAmount'");
    // The bare id tv goes to field tv, which the activity hides or shows depending on the length
    // of the receipt address.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.lyt_contact, "field 'lytContact'");
    target.lytContact = finder.castView(view, R.id.lyt_contact, "field 'lytContact'");
    view = finder.findRequiredView(source, R.id.lyt_refund, "field 'lytRefund'");
    target.lytRefund = finder.castView(view, R.id.lyt_refund, "field 'lytRefund'");
    view = finder.findRequiredView(source, R.id.lyt_btn, "field 'lytBtn'");
    target.lytBtn = finder.castView(view, R.id.lyt_btn, "field 'lytBtn'");
    // editRefundReason is cast to DLitEditTextView, its declared type, so the layout element under
    // this id has to be that view class.
    view = finder.findRequiredView(source, R.id.edit_refund_reason, "field 'editRefundReason'");
    target.editRefundReason = finder.castView(view, R.id.edit_refund_reason, "field 'editRefundReason'");
    // The id edit_deny_reason fills the field tvDenyReason, which is declared as DLitTextView. The
    // description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.edit_deny_reason, "field 'tvDenyReason'");
    target.tvDenyReason = finder.castView(view, R.id.edit_deny_reason, "field 'tvDenyReason'");
    view = finder.findRequiredView(source, R.id.lyt_refund_reason, "field 'lytRefundReason'");
    target.lytRefundReason = finder.castView(view, R.id.lyt_refund_reason, "field 'lytRefundReason'");
    view = finder.findRequiredView(source, R.id.lyt_deny_reason, "field 'lytDenyReason'");
    target.lytDenyReason = finder.castView(view, R.id.lyt_deny_reason, "field 'lytDenyReason'");
    view = finder.findRequiredView(source, R.id.tv_pay_bank, "field 'tvPayBank'");
    target.tvPayBank = finder.castView(view, R.id.tv_pay_bank, "field 'tvPayBank'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity keeps no view references
   * after it is unbound. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tvBusinessAmount = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvReceiptAddress = null;
    target.lytAddress = null;
    target.tvOrderNo = null;
    target.tvPayOrderNo = null;
    target.tvCreatTime = null;
    target.tvBusinessType = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvProductName = null;
    target.tvBusinessDescription = null;
    target.imgOrder = null;
    target.imgDeliver = null;
    target.tvShipTime = null;
    target.tvShipmentNo = null;
    target.tvShipNum = null;
    target.tvShipment = null;
    target.tvShipmentPhone = null;
    target.lytDeliver = null;
    target.tvBuyer = null;
    target.tvPhoneBuyer = null;
    target.tvShop = null;
    target.tvShopPhone = null;
    target.functionBtn2 = null;
    target.functionBtn1 = null;
    target.tvOrderStatus = null;
    target.tvCountDown = null;
    target.tvRefundAmount = null;
    target.tv = null;
    target.lytContact = null;
    target.lytRefund = null;
    target.lytBtn = null;
    target.editRefundReason = null;
    target.tvDenyReason = null;
    target.lytRefundReason = null;
    target.lytDenyReason = null;
    target.tvPayBank = null;
  }
}
