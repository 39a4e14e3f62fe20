/*
 * Screen for setting the business address: the area comes back from AddressSelectActivity as an
 * activity result, the street is typed in, and the add button sends the area to
 * ModifyBusnessAddressPresenter once both parts are filled. getAddress exposes the trimmed street
 * text, and moidfySuccess closes the screen.
 */
package com.talvilor.app.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.presenter.user.ModifyBusnessAddressPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.activity.system.AddressSelectActivity;
import com.talvilor.app.view.iview.user.IModifyBusinessAddressView;

public class ModifyBusinessAddressActivity extends RxBaseActivity implements IModifyBusinessAddressView{


    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.img_goto)
    ImageView imgGoto;
    @Bind(R.id.edit_street)
    EditText editStreet;
    @Bind(R.id.tv_add)
    TextView tvAdd;

    /**
     * Raw area string from the selector with its hyphens kept; it stays null until a selection
     * returns, which makes the add button's check fail.
     */
    private String area;

    private ModifyBusnessAddressPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_business_address;
    }

    @Override
    public String getBarTitle() {
        return "设置经营地址";
    }

    @Override
    public void initView() {

        imgGoto.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
    }

    @Override
    public void initData() {

        presenter = new ModifyBusnessAddressPresenter(context, this);
    }

    @Override
    public void onKeyBack() {

        finish();
    }

    @Override
    public void doBack() {
        finish();
    }

    @Override
    public void barRightAction() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.tv_area:
            // Both the area text and its arrow open the selector with request code 10.
            case R.id.img_goto:

                InterfaceJumpUtil.pushupActivityForResult(activity, AddressSelectActivity.class, null, 10);
                break;

            case R.id.tv_add:

                // The street is only checked for being non-empty here; just the area is passed to
                // setAddress.
                if(TextUtils.isNotEmpty(area) && TextUtils.isNotEmpty(editStreet.getText().toString().trim())){
                    presenter.setAddress(area);
                }else {
                    showMessage("请完善地址信息");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The request code is not compared, so any OK result carrying data replaces area.
        if(Activity.RESULT_OK == resultCode && data != null) {

            area = data.getStringExtra(AddressSelectActivity.ADDRESS_SELECT);

            // Only the displayed text drops hyphens: an area of "X-Y-Z" shows as "XYZ" while the
            // area field keeps "X-Y-Z".
            tvArea.setText(area.replaceAll("-",""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public String getAddress() {
        return editStreet.getText().toString().trim();
    }

    @Override
    public void moidfySuccess() {

        finish();

    }
}
