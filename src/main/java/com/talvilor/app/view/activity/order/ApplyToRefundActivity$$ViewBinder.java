/*
 * Copies each view the activity needs out of its layout into the activity's package-private
 * fields, and later clears those fields again. ButterKnife.bind(activity) finds this binder by the
 * activity's class name and calls bind with the activity as both target and source; unbind undoes
 * it. Each field is filled by two calls: findRequiredView looks the view up by resource id, then
 * castView converts it to the field's declared type. The quoted field name is used only in error
 * text. The fields listed in bind and in unbind must stay in step with the activity's @Bind
 * fields.
 */
package com.talvilor.app.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

/**
 * 申请退款
 */
public class ApplyToRefundActivity$$ViewBinder<T extends com.talvilor.app.view.activity.order.ApplyToRefundActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Runs once per bind; the finder decides how source is searched, which for an activity is its
	 * own view tree. findRequiredView throws if an id is absent from the layout, and castView
	 * throws if the view is not of the field's type. The first such failure stops binding, leaving
	 * only the earlier fields set. castView's return type is inferred from the assignment, so
	 * changing a field's type in the activity needs no change here.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Every later pair has this same shape with its own id and field name. The description
		// string should name the field so that a missing-view error points at it.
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
		view = finder.findRequiredView(source, R.id.tv_refund_amount, "field 'tvRefundAmount'");
		target.tvRefundAmount = finder.castView(view, R.id.tv_refund_amount, "field 'tvRefundAmount'");
		view = finder.findRequiredView(source, R.id.tv_refund_fee, "field 'tvFee'");
		target.tvFee = finder.castView(view, R.id.tv_refund_fee, "field 'tvFee'");
		view = finder.findRequiredView(source, R.id.edit_refund_reason, "field 'editRefundReason'");
		target.editRefundReason = finder.castView(view, R.id.edit_refund_reason, "field 'editRefundReason'");
		view = finder.findRequiredView(source, R.id.edit_deny_reason, "field 'editDenyReason'");
		target.editDenyReason = finder.castView(view, R.id.edit_deny_reason, "field 'editDenyReason'");
		view = finder.findRequiredView(source, R.id.rlt_refund, "field 'rltRefund'");
		target.rltRefund = finder.castView(view, R.id.rlt_refund, "field 'rltRefund'");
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
		view = finder.findRequiredView(source, R.id.img_deliver, "field 'imgDeliver'");
		target.imgDeliver = finder.castView(view, R.id.img_deliver, "field 'imgDeliver'");
		view = finder.findRequiredView(source, R.id.tv_ship_time, "field 'tvShipTime'");
		target.tvShipTime = finder.castView(view, R.id.tv_ship_time, "field 'tvShipTime'");
		view = finder.findRequiredView(source, R.id.tv_shipment_no, "field 'tvShipmentNo'");
		target.tvShipmentNo = finder.castView(view, R.id.tv_shipment_no, "field 'tvShipmentNo'");
		view = finder.findRequiredView(source, R.id.tv_ship_num, "field 'tvShipNum'");
		target.tvShipNum = finder.castView(view, R.id.tv_ship_num, "field 'tvShipNum'");
		view = finder.findRequiredView(source, R.id.tv_shipment_phone, "field 'tvShipmentPhone'");
		target.tvShipmentPhone = finder.castView(view, R.id.tv_shipment_phone, "field 'tvShipmentPhone'");
		// This resource id keeps its capital letter, so it must match the layout's id exactly; the
		// field name need not match the id's spelling.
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
		// The activity registers click listeners on this view and on imgDeliver, so both must
		// already be bound when those calls run.
		view = finder.findRequiredView(source, R.id.function_btn, "field 'functionBtn'");
		target.functionBtn = finder.castView(view, R.id.function_btn, "field 'functionBtn'");
		view = finder.findRequiredView(source, R.id.tv_shipment, "field 'tvShipment'");
		target.tvShipment = finder.castView(view, R.id.tv_shipment, "field 'tvShipment'");
		view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
		target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
		view = finder.findRequiredView(source, R.id.tv_pay_bank, "field 'tvPayBank'");
		target.tvPayBank = finder.castView(view, R.id.tv_pay_bank, "field 'tvPayBank'");
		// Bound as the activity's HorizontalListView, whose layout params the activity resizes. A
		// layout that gives this id another view type fails here in castView.
		view = finder.findRequiredView(source, R.id.hlv_delive, "field 'hlvDelive'");
		target.hlvDelive = finder.castView(view, R.id.hlv_delive, "field 'hlvDelive'");
		view = finder.findRequiredView(source, R.id.lyt_upload, "field 'lytUpload'");
		target.lytUpload = finder.castView(view, R.id.lyt_upload, "field 'lytUpload'");
		view = finder.findRequiredView(source, R.id.lyt, "field 'lyt'");
		target.lyt = finder.castView(view, R.id.lyt, "field 'lyt'");
		view = finder.findRequiredView(source, R.id.rlt_refuse, "field 'rltRefuse'");
		target.rltRefuse = finder.castView(view, R.id.rlt_refuse, "field 'rltRefuse'");
		view = finder.findRequiredView(source, R.id.tv_countdown, "field 'tvCountDown'");
		target.tvCountDown = finder.castView(view, R.id.tv_countdown, "field 'tvCountDown'");
		view = finder.findRequiredView(source, R.id.lyt_se, "field 'lytSe'");
		target.lytSe = finder.castView(view, R.id.lyt_se, "field 'lytSe'");
		view = finder.findRequiredView(source, R.id.lyt_refuse_refund, "field 'lytRefuseRefund'");
		target.lytRefuseRefund = finder.castView(view, R.id.lyt_refuse_refund, "field 'lytRefuseRefund'");
		// The activity passes this scroll view to both MyLinearLayout fields as their parent, so
		// it must be bound together with them.
		view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
		target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
		view = finder.findRequiredView(source, R.id.tv_refund_fee_point, "field 'tvRefundFreePoint'");
		target.tvRefundFreePoint = finder.castView(view, R.id.tv_refund_fee_point, "field 'tvRefundFreePoint'");
		// Last field bound. The activity hides or shows it depending on how wide the receipt
		// address text is.
		view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
		target.tv = finder.castView(view, R.id.tv, "field 'tv'");
	}

	/**
	 * Sets each field bound above back to null, in the same order, so the activity stops holding
	 * its views. Any access to those fields afterwards throws NullPointerException. Neither the
	 * views themselves nor any listeners set on them are touched here.
	 */
	@Override public void unbind(T target) {
		target.tvBusinessAmount = null;
		target.tvName = null;
		target.tvPhone = null;
		target.tvReceiptAddress = null;
		target.lytAddress = null;
		target.tvRefundAmount = null;
		target.tvFee = null;
		target.editRefundReason = null;
		target.editDenyReason = null;
		target.rltRefund = null;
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
		target.tvShipmentPhone = null;
		target.lytDeliver = null;
		target.tvBuyer = null;
		target.tvPhoneBuyer = null;
		target.tvShop = null;
		target.tvShopPhone = null;
		target.functionBtn = null;
		target.tvShipment = null;
		target.tvStatus = null;
		target.tvPayBank = null;
		target.hlvDelive = null;
		target.lytUpload = null;
		target.lyt = null;
		target.rltRefuse = null;
		target.tvCountDown = null;
		target.lytSe = null;
		target.lytRefuseRefund = null;
		target.scrollView = null;
		target.tvRefundFreePoint = null;
		target.tv = null;
	}
}
