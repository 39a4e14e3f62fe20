/*
 * Generated ButterKnife binder that connects the layout's views to the fields of
 * ExplainOrderDetailActivity. bind looks up each required view by resource ID in the source, casts
 * it to the field's declared type and stores it on the target. unbind clears each of those fields
 * to null. The two methods touch the same set of fields, so a field added to the activity with
 * @Bind needs a matching lookup here and a matching reset in unbind.
 */
package com.talvilor.app.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.dlit.tool.util.widget.view.DLitEditTextView;
import com.dlit.tool.util.widget.view.DLitTextView;
import com.talvilor.app.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, since every
 * write goes through the target's fields.
 */
public class ExplainOrderDetailActivity$$ViewBinder<T extends com.talvilor.app.view.activity.order.ExplainOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence; if any one fails, the fields after it in the sequence
   * stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair follows the same pattern: findRequiredView throws if the ID is absent from the
    // source, using the quoted field description in the message, and castView converts the found
    // view to the field's declared type, failing if the layout holds a different widget class.
    view = finder.findRequiredView(source, R.id.tv_business_amount, "field 'tvBusinessAmount'");
    target.tvBusinessAmount = finder.castView(view, R.id.tv_business_amount, "field 'tvBusinessAmount'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_receipt_address, "field 'tvReceiptAddress'");
    target.tvReceiptAddress = finder.castView(view, R.id.tv_receipt_address, "field 'tvReceiptAddress'");
    // The cast target here is a LinearLayout, the container whose visibility the activity toggles
    // for the whole address block.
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
    // Bound as an ImageView; the activity loads the delivery picture into it and uses it as the
    // click target for the image browser.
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
    // The resource ID uses a capital D (lyt_Deliver), unlike the other IDs, so renaming it in the
    // layout must keep this spelling in step.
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
    // The second button is bound before the first; the order does not matter because each lookup
    // is independent.
    view = finder.findRequiredView(source, R.id.function_btn2, "field 'functionBtn2'");
    target.functionBtn2 = finder.castView(view, R.id.function_btn2, "field 'functionBtn2'");
    view = finder.findRequiredView(source, R.id.function_btn1, "field 'functionBtn1'");
    target.functionBtn1 = finder.castView(view, R.id.function_btn1, "field 'functionBtn1'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_refund_amount, "field 'tvRefundAmount'");
    target.tvRefundAmount = finder.castView(view, R.id.tv_refund_amount, "field 'tvRefundAmount'");
    view = finder.findRequiredView(source, R.id.tv_explain_reason, "field 'tvExplainReason'");
    target.tvExplainReason = finder.castView(view, R.id.tv_explain_reason, "field 'tvExplainReason'");
    // Cast to the HorizontalListView type that the activity later gives a picture adapter.
    view = finder.findRequiredView(source, R.id.hlv_explain, "field 'hlvExplain'");
    target.hlvExplain = finder.castView(view, R.id.hlv_explain, "field 'hlvExplain'");
    // The short IDs tv and tv2 map to fields of the same names; the activity only changes their
    // visibility.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_pay_bank, "field 'tvPayBank'");
    target.tvPayBank = finder.castView(view, R.id.tv_pay_bank, "field 'tvPayBank'");
    view = finder.findRequiredView(source, R.id.lyt_deny_reason, "field 'lytDenyReason'");
    target.lytDenyReason = finder.castView(view, R.id.lyt_deny_reason, "field 'lytDenyReason'");
    // The ID says edit but the field is tvDenyReason of type DLitTextView, so the layout element
    // must be that class or the cast fails.
    view = finder.findRequiredView(source, R.id.edit_deny_reason, "field 'tvDenyReason'");
    target.tvDenyReason = finder.castView(view, R.id.edit_deny_reason, "field 'tvDenyReason'");
    view = finder.findRequiredView(source, R.id.tv_reject_reason, "field 'tvRejectReason'");
    target.tvRejectReason = finder.castView(view, R.id.tv_reject_reason, "field 'tvRejectReason'");
    // Here the edit_refund_reason ID feeds a field named tvReturnReason of type DLitEditTextView;
    // field and ID names differ.
    view = finder.findRequiredView(source, R.id.edit_refund_reason, "field 'tvReturnReason'");
    target.tvReturnReason = finder.castView(view, R.id.edit_refund_reason, "field 'tvReturnReason'");
    view = finder.findRequiredView(source, R.id.lyt_refund_reason, "field 'lytRefundReason'");
    target.lytRefundReason = finder.castView(view, R.id.lyt_refund_reason, "field 'lytRefundReason'");
    // The ID keeps the spelling rejict, matching the field lytRejictReason.
    view = finder.findRequiredView(source, R.id.lyt_rejict_reason, "field 'lytRejictReason'");
    target.lytRejictReason = finder.castView(view, R.id.lyt_rejict_reason, "field 'lytRejictReason'");
  }

  /**
   * Sets to null each of the 39 fields that bind assigned, so the activity keeps no reference to
   * views once it is unbound.
   */
  @Override public void unbind(T target) {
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
    target.tvRefundAmount = null;
    target.tvExplainReason = null;
    target.hlvExplain = null;
    target.tv = null;
    target.tv2 = null;
    target.tvPayBank = null;
    target.lytDenyReason = null;
    target.tvDenyReason = null;
    target.tvRejectReason = null;
    target.tvReturnReason = null;
    target.lytRefundReason = null;
    target.lytRejictReason = null;
  }
}
