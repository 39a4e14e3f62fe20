/*
 * Copies the views of a bank-card binding screen into the target's fields and clears them again.
 * bind looks up each of 26 view ids in the source through the Finder, casts each found view to its
 * field's declared type and stores it on the target. unbind sets the same 26 fields back to null.
 * bind must run before the target reads any of these fields. After unbind they stay null until
 * bind runs again.
 */
package com.talvilor.app.view.activity.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvilor.app.R;

// Generated code from Butter Knife. Do not modify!
public class BindBankCardActivity$$ViewBinder<T extends com.talvilor.app.view.activity.bank.BindBankCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does a lookup and then a cast. The quoted string is the description Butter
   * Knife puts in its error message. If the layout lacks any of these ids, bind throws at that
   * lookup, and the fields after it are never assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup. castView takes its target type from the
    // field being assigned, so a view whose class does not match its field fails at this cast
    // rather than later inside the target.
    view = finder.findRequiredView(source, R.id.edit_card_num, "field 'editCardNum'");
    target.editCardNum = finder.castView(view, R.id.edit_card_num, "field 'editCardNum'");
    view = finder.findRequiredView(source, R.id.edit_cardholder, "field 'editCardholder'");
    target.editCardholder = finder.castView(view, R.id.edit_cardholder, "field 'editCardholder'");
    view = finder.findRequiredView(source, R.id.edit_id_num, "field 'editIdNum'");
    target.editIdNum = finder.castView(view, R.id.edit_id_num, "field 'editIdNum'");
    view = finder.findRequiredView(source, R.id.edit_provice, "field 'editProvice'");
    target.editProvice = finder.castView(view, R.id.edit_provice, "field 'editProvice'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.img_card_type, "field 'imgCardType'");
    target.imgCardType = finder.castView(view, R.id.img_card_type, "field 'imgCardType'");
    view = finder.findRequiredView(source, R.id.img_provice, "field 'imgProvice'");
    target.imgProvice = finder.castView(view, R.id.img_provice, "field 'imgProvice'");
    // The credit-only inputs (security code, validity date and their container) are bound the same
    // way as the rest. They must therefore exist in the layout even while the screen hides them.
    view = finder.findRequiredView(source, R.id.edit_cvn2, "field 'editCvn2'");
    target.editCvn2 = finder.castView(view, R.id.edit_cvn2, "field 'editCvn2'");
    view = finder.findRequiredView(source, R.id.edit_validDate, "field 'editValidDate'");
    target.editValidDate = finder.castView(view, R.id.edit_validDate, "field 'editValidDate'");
    view = finder.findRequiredView(source, R.id.lyt_credit, "field 'lytCredit'");
    target.lytCredit = finder.castView(view, R.id.lyt_credit, "field 'lytCredit'");
    // The debit-only inputs (city, branch name and their container) are also required, so one
    // layout has to carry both card variants.
    view = finder.findRequiredView(source, R.id.edit_city, "field 'editCity'");
    target.editCity = finder.castView(view, R.id.edit_city, "field 'editCity'");
    view = finder.findRequiredView(source, R.id.edit_branchName, "field 'editBranchName'");
    target.editBranchName = finder.castView(view, R.id.edit_branchName, "field 'editBranchName'");
    view = finder.findRequiredView(source, R.id.lyt_debit, "field 'lytDebit'");
    target.lytDebit = finder.castView(view, R.id.lyt_debit, "field 'lytDebit'");
    // The title-bar views from here on are bound onto the same target, so the layout must include
    // a bar with these ids as well.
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
    view = finder.findRequiredView(source, R.id.img_validDate, "field 'imgValidDate'");
    target.imgValidDate = finder.castView(view, R.id.img_validDate, "field 'imgValidDate'");
    view = finder.findRequiredView(source, R.id.tv_daily_quota, "field 'tvDailyQuota'");
    target.tvDailyQuota = finder.castView(view, R.id.tv_daily_quota, "field 'tvDailyQuota'");
    view = finder.findRequiredView(source, R.id.tv_single_quoat, "field 'tvSingleQuoat'");
    target.tvSingleQuoat = finder.castView(view, R.id.tv_single_quoat, "field 'tvSingleQuoat'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the target no longer holds
   * references to the views. The views themselves are left untouched, and no click listeners are
   * removed here.
   */
  @Override public void unbind(T target) {
    target.editCardNum = null;
    target.editCardholder = null;
    target.editIdNum = null;
    target.editProvice = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.tvNext = null;
    target.tvCardType = null;
    target.tvBankName = null;
    target.imgCardType = null;
    target.imgProvice = null;
    target.editCvn2 = null;
    target.editValidDate = null;
    target.lytCredit = null;
    target.editCity = null;
    target.editBranchName = null;
    target.lytDebit = null;
    target.imgBack = null;
    target.lytBack = null;
    target.tvBarTitle = null;
    target.imgBarRight = null;
    target.tvBarRight = null;
    target.imgValidDate = null;
    target.tvDailyQuota = null;
    target.tvSingleQuoat = null;
  }
}
