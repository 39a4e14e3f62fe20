/*
 * Edits a delivery address, either adding a new one or saving changes to one passed in under
 * ReceiptAddressListActivity.ADDRESS. initData chooses the mode and, when editing, fills the form.
 * The area row opens AddressSelectActivity, and its result is split into province, city and
 * region. The confirm button hands off to AddAdressPresenter, which was given this activity as its
 * view; the getters below expose the trimmed form values and the area parts, and addSuccess closes
 * the screen with RESULT_OK.
 */
package com.talvilor.app.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.user.ReceiptAddressBean;
import com.talvilor.app.presenter.user.AddAdressPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.view.activity.system.AddressSelectActivity;
import com.talvilor.app.view.iview.user.IAddAddressView;

public class AddAdressActivity extends RxBaseActivity implements IAddAddressView {
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.img_goto)
    ImageView imgGoto;
    @Bind(R.id.edit_street)
    EditText editStreet;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.check_default)
    CheckBox checkDefault;
    /**
     * Filled only by setArea, so these stay null until an area is picked, including when an
     * existing address is loaded.
     */
    private String provice, city, region;

    private AddAdressPresenter presenter;
    private ReceiptAddressBean.UserAddressItemsBean addressBean;


    /**
     * Request code 10, used when starting the area picker.
     */
    public static final int SELECT_ADDRESS = 0x0a;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public String getBarTitle() {
        return "添加地址";
    }

    @Override
    public void initView() {
        tvAdd.setOnClickListener(this);
        imgGoto.setOnClickListener(this);
        tvArea.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new AddAdressPresenter(context, this);
        addressBean = (ReceiptAddressBean.UserAddressItemsBean) getIntent().getSerializableExtra(ReceiptAddressListActivity.ADDRESS);
        if (addressBean != null) {
            // Province, city and county are joined with no separator, which matches how setArea
            // shows an area after removing the dashes.
            StringBuffer areastr=new StringBuffer();
            areastr.append(addressBean.getProvince());
            areastr.append(addressBean.getCity());
            areastr.append(addressBean.getCounty());
            setAddressDetail(addressBean.getContactName(), addressBean.getContactPhone(), areastr.toString(), addressBean.getAddress());
            tvAdd.setText("保存");
            tvBarTitle.setText("收货地址");
        } else {
            tvAdd.setText("确认添加");
            tvBarTitle.setText("添加收货地址");
        }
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
        switch (v.getId()) {
            case R.id.tv_area:
            case R.id.img_goto://选择地区
                InterfaceJumpUtil.pushupActivityForResult(activity, AddressSelectActivity.class, null, SELECT_ADDRESS);
                break;
            case R.id.tv_add://添加或保存地址
                // A loaded address means edit mode, so the existing id is updated instead of a new
                // record being created.
                if (addressBean != null) {
                    presenter.updateAddress(addressBean.getAddressId());
                } else {
                    presenter.addAddress();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result carrying data is treated as an area selection.
        if (RESULT_OK == resultCode && data != null) {
            setArea(data.getStringExtra(AddressSelectActivity.ADDRESS_SELECT));
        }
    }

    @Override
    public void setArea(String area) {
        // Expects at least two dashes: "A-B-C" gives province A, city B, region C and the label
        // "ABC". Fewer parts make the index lookups throw.
        String[] strName = area.split("-");
        provice = strName[0];
        city = strName[1];
        region = strName[2];
        tvArea.setText(area.replaceAll("-", ""));
    }

    @Override
    public void setAddressDetail(String name, String phone, String area, String street) {
        editName.setText(name);
        editPhone.setText(phone);
        editStreet.setText(street);
        tvArea.setText(area);
        // Reads the flag from the loaded bean rather than from a parameter, so this needs
        // addressBean to be set. Only the text "False", in any letter case, unchecks the box; null
        // or "True" leave it checked.
        checkDefault.setChecked("False".equalsIgnoreCase(addressBean.getIsDefault()) ? false : true);
    }

    @Override
    public void addSuccess() {
        // Only success reports RESULT_OK; leaving by the back button finishes without setting a
        // result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getName() {
        return editName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return editPhone.getText().toString().trim();
    }

    @Override
    public String getProvice() {
        return provice;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getRegon() {
        return region;
    }

    @Override
    public String getStreet() {
        return editStreet.getText().toString().trim();
    }

    @Override
    public boolean isDefault() {
        return checkDefault.isChecked();
    }
}
