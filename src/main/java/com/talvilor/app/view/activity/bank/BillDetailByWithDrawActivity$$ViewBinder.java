/*
 * Binds the views of the withdrawal bill-detail screen into the activity's fields, and clears them
 * again later. bind looks up each of twenty-five view ids in the source, casts each view to its
 * field's type and stores it on the target. unbind nulls the same twenty-five fields. Both methods
 * must stay in step with the @Bind fields declared on the activity.
 */
package com.talvilor.app.view.activity.bank;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talvilor.app.R;

/**
 * The bound T lets one binder serve the activity or any subclass of it. The target's fields are
 * assigned directly, so they cannot be private.
 */
public class BillDetailByWithDrawActivity$$ViewBinder<T extends com.talvilor.app.view.activity.bank.BillDetailByWithDrawActivity>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * Each pair of calls first finds the view by id, failing with the quoted field description if
     * the layout lacks that id. It then casts the view to the field's declared type, so a widget
     * of the wrong type in the layout fails on that same field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // One local is reused for every lookup; it only carries each view from findRequiredView to
        // the following castView.
        View view;
        view = finder.findRequiredView(source, R.id.img_bank, "field 'imgBank'");
        target.imgBank = finder.castView(view, R.id.img_bank, "field 'imgBank'");
        view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
        target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'");
        target.tvWithdrawAmount = finder.castView(view, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'");
        view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
        target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
        view = finder.findRequiredView(source, R.id.tv_amount_into, "field 'tvAmountInto'");
        target.tvAmountInto = finder.castView(view, R.id.tv_amount_into, "field 'tvAmountInto'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv_bank_into, "field 'tvBankInto'");
        target.tvBankInto = finder.castView(view, R.id.tv_bank_into, "field 'tvBankInto'");
        // check1 to check3 are cast to CheckBox, unlike the ImageView and TextView fields around
        // them, so those ids must name check boxes in the layout.
        view = finder.findRequiredView(source, R.id.check1, "field 'check1'");
        target.check1 = finder.castView(view, R.id.check1, "field 'check1'");
        view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
        target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
        view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
        target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
        view = finder.findRequiredView(source, R.id.check2, "field 'check2'");
        target.check2 = finder.castView(view, R.id.check2, "field 'check2'");
        view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
        target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
        view = finder.findRequiredView(source, R.id.img4, "field 'img4'");
        target.img4 = finder.castView(view, R.id.img4, "field 'img4'");
        view = finder.findRequiredView(source, R.id.check3, "field 'check3'");
        target.check3 = finder.castView(view, R.id.check3, "field 'check3'");
        view = finder.findRequiredView(source, R.id.img5, "field 'img5'");
        target.img5 = finder.castView(view, R.id.img5, "field 'img5'");
        // lyt1 is cast to LinearLayout, so its id must name a LinearLayout or a subclass of it.
        view = finder.findRequiredView(source, R.id.lyt1, "field 'lyt1'");
        target.lyt1 = finder.castView(view, R.id.lyt1, "field 'lyt1'");
        view = finder.findRequiredView(source, R.id.tv_state1, "field 'tvState1'");
        target.tvState1 = finder.castView(view, R.id.tv_state1, "field 'tvState1'");
        view = finder.findRequiredView(source, R.id.time1, "field 'time1'");
        target.time1 = finder.castView(view, R.id.time1, "field 'time1'");
        view = finder.findRequiredView(source, R.id.tv_state2, "field 'tvState2'");
        target.tvState2 = finder.castView(view, R.id.tv_state2, "field 'tvState2'");
        view = finder.findRequiredView(source, R.id.time2, "field 'time2'");
        target.time2 = finder.castView(view, R.id.time2, "field 'time2'");
        view = finder.findRequiredView(source, R.id.tv_state3, "field 'tvState3'");
        target.tvState3 = finder.castView(view, R.id.tv_state3, "field 'tvState3'");
        view = finder.findRequiredView(source, R.id.time3, "field 'time3'");
        target.time3 = finder.castView(view, R.id.time3, "field 'time3'");
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
        target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    }

    /**
     * Nulls every field that bind set, in the same order, so the target drops its view references.
     * Any code that reads these fields after unbind gets null.
     */
    @Override
    public void unbind(T target)
    {
        target.imgBank = null;
        target.tvBank = null;
        target.tvWithdrawAmount = null;
        target.tvFee = null;
        target.tvAmountInto = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tvBankInto = null;
        target.check1 = null;
        target.img1 = null;
        target.img2 = null;
        target.check2 = null;
        target.img3 = null;
        target.img4 = null;
        target.check3 = null;
        target.img5 = null;
        target.lyt1 = null;
        target.tvState1 = null;
        target.time1 = null;
        target.tvState2 = null;
        target.time2 = null;
        target.tvState3 = null;
        target.time3 = null;
        target.tvOrderNo = null;
        target.tvBottom = null;
    }
}
