/*
 * Looks up each of the registration screen's ten views by resource id in the source and assigns it
 * to the matching field of the target activity, then clears those same fields on unbind. bind must
 * run before the activity touches any of these fields, and after unbind they are all null again.
 */
package com.talvilor.app.view.activity.system;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view that must exist and casts it to the field's declared type. The
   * quoted string names the field in the error ButterKnife raises when the id is absent or the
   * type does not fit, so one missing view stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_login_pwd, "field 'editLoginPwd'");
    target.editLoginPwd = finder.castView(view, R.id.edit_login_pwd, "field 'editLoginPwd'");
    view = finder.findRequiredView(source, R.id.edit_confirm_pwd, "field 'editConfirmPwd'");
    target.editConfirmPwd = finder.castView(view, R.id.edit_confirm_pwd, "field 'editConfirmPwd'");
    view = finder.findRequiredView(source, R.id.edit_invitation_code, "field 'editInvitationCode'");
    target.editInvitationCode = finder.castView(view, R.id.edit_invitation_code, "field 'editInvitationCode'");
    view = finder.findRequiredView(source, R.id.edit_auth_code, "field 'editAuthCode'");
    target.editAuthCode = finder.castView(view, R.id.edit_auth_code, "field 'editAuthCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.tv_regoster_agreement, "field 'tvRegosterAgreement'");
    target.tvRegosterAgreement = finder.castView(view, R.id.tv_regoster_agreement, "field 'tvRegosterAgreement'");
    view = finder.findRequiredView(source, R.id.tv_bunsiness_agreement, "field 'tvBunsinessAgreement'");
    target.tvBunsinessAgreement = finder.castView(view, R.id.tv_bunsiness_agreement, "field 'tvBunsinessAgreement'");
    view = finder.findRequiredView(source, R.id.tv_registed, "field 'tvRegisted'");
    target.tvRegisted = finder.castView(view, R.id.tv_registed, "field 'tvRegisted'");
  }

  /**
   * Nulls exactly the fields that bind set, so the target no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.editPhone = null;
    target.editLoginPwd = null;
    target.editConfirmPwd = null;
    target.editInvitationCode = null;
    target.editAuthCode = null;
    target.tvGetCode = null;
    target.tvRegister = null;
    target.tvRegosterAgreement = null;
    target.tvBunsinessAgreement = null;
    target.tvRegisted = null;
  }
}
