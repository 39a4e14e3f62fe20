/*
 * Offers approval choices in a BaseDialog and sends the user onward. The constructor stores two
 * status values, and setUiBeforShow reads them to decide which entries to show. Every button press
 * in onClick closes the dialog. The two approval entries then open an activity through
 * InterfaceJumpUtil, using the stored activity. The inflation context and the host activity are
 * kept separately.
 */
package com.talvilor.app.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.talvilor.app.R;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ResourceUtil;
import com.talvilor.app.view.activity.bank.BindBankCardByEnterActivity;
import com.talvilor.app.view.activity.shop.CompanyApproveActivity;

public class BusinessDealDialog extends BaseDialog implements View.OnClickListener {


    private Context context;
    private Activity activity;
    /**
     * Shop status code; only -1 reveals the company approval entry.
     */
    private int shopCert;
    /**
     * When true, the single approval entry is hidden.
     */
    private boolean userCert;

    public BusinessDealDialog(Context context, Activity activity, int shopCert, boolean userCert) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.shopCert = shopCert;
        this.userCert = userCert;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(context).inflate(R.layout.business_deal_dialog_view, null);

        return view;
    }

    @Override
    public void setUiBeforShow(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_single_approve).setOnClickListener(this);
        view.findViewById(R.id.tv_company_approve).setOnClickListener(this);

        LinearLayout lytCompanyApprove = view.findViewById(R.id.lyt_company_approve);
        LinearLayout lytSingleApprove = view.findViewById(R.id.lyt_single_approve);

        // 店铺未认证 (-1) 时显示企业认证入口
        lytCompanyApprove.setVisibility(shopCert == -1 ? View.VISIBLE : View.GONE);
        // Example: shopCert 0 and userCert false hide the company row and show the single row,
        // while shopCert -1 and userCert true show only the company row.
        lytSingleApprove.setVisibility(userCert ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDialogSize() {
        // 设置宽度为屏宽
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().getDecorView().setPadding(ResourceUtil.Dp2Px(context, 20), 0, ResourceUtil.Dp2Px(context, 20), 0);
        getWindow().setAttributes(lp);
        // Tapping outside no longer closes the dialog, so the user leaves through one of its
        // buttons.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_single_approve:
                // Dismissed before the jump so the dialog is not still showing over this screen
                // when the user comes back to it.
                dismiss();
                InterfaceJumpUtil.jumpToActivity(activity, BindBankCardByEnterActivity.class, null, false);
                break;

            case R.id.tv_company_approve:
                dismiss();
                InterfaceJumpUtil.jumpToActivity(activity, CompanyApproveActivity.class, null, false);
                break;

            default:
                break;
        }
    }

}
