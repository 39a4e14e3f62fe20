/*
 * Collects shipping details for an order (courier company, phone, tracking number and goods count,
 * plus a photo) and submits them through ShippingMsgPresenter. initData gives the presenter
 * text-change streams of the four fields. The photo comes from the pickers started by gallery() or
 * camera(), and onActivityResult stores it in tempUri and shows it. The ship click requires the
 * presenter's check and a photo, then uploads the photo's file path. The no-tracking option asks
 * for confirmation in a dialog and calls addDelive directly. The getters supply trimmed field
 * values and the order id, and addDeliveSuccess closes the screen.
 */
package com.talvilor.app.view.activity.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.sd.PhotoUtil;
import com.dlit.tool.util.widget.view.DLitEditTextView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.presenter.order.ShippingMsgPresenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.order.IShippingMsgView;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.NormalDialogUtil;
import com.talvilor.app.widget.dialog.OnBtnClickL;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

/**
 * @describe 发货信息
 */

public class ShippingMsgActivity extends RxBaseActivity implements IShippingMsgView {
    @Bind(R.id.edit_company_name)
    DLitEditTextView editCompanyName;
    @Bind(R.id.edit_company_phone)
    DLitEditTextView editCompanyPhone;
    @Bind(R.id.edit_shipment_num)
    DLitEditTextView editShipmentNum;
    @Bind(R.id.edit_goods_num)
    DLitEditTextView editGoodsNum;
    @Bind(R.id.tv_delive)
    TextView tvDelive;
    @Bind(R.id.tv_live_no)
    TextView tvLiveNo;
    @Bind(R.id.img_upload)
    ImageView imgUpload;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.lyt_img)
    LinearLayout lytImg;
    private ShippingMsgPresenter presenter;
    private PhotoUtil photoUtil;
    /**
     * Request codes that tell camera and gallery results apart in onActivityResult.
     */
    public static final int CAMERA_REQUEST_CODE = 0x1D;
    public static final int GALLERY_REQUEST_CODE = 0x1E;
    /**
     * Set only by a camera or gallery result. Shipping with tracking requires it to be non-null.
     */
    private Uri tempUri;
    /**
     * Where camera() asks the camera to write; it becomes tempUri only when a photo is taken.
     */
    private Uri cameraUri;
    /**
     * Request code passed with the permission request in requestPermission.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x17;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipping_msg;
    }

    @Override
    public String getBarTitle() {
        return "发货消息";
    }

    @Override
    public void initView() {
        tvDelive.setOnClickListener(this);
        tvLiveNo.setOnClickListener(this);
        lytImg.setOnClickListener(this);
        imgUpload.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // photoUtil is needed by camera, gallery and the ship click, so it must be set before any
        // of them run.
        photoUtil = PhotoUtil.getInstance();
        presenter = new ShippingMsgPresenter(context, this);
        Observable<CharSequence> companyOb = RxTextView.textChanges(editCompanyName);
        Observable<CharSequence> phoneOb = RxTextView.textChanges(editCompanyPhone);
        Observable<CharSequence> shipmentNumOb = RxTextView.textChanges(editShipmentNum);
        Observable<CharSequence> goodsNumOb = RxTextView.textChanges(editGoodsNum);
        // The four text streams go to the presenter; the photo is not part of this check, so the
        // ship click tests tempUri separately.
        presenter.checkParam(companyOb, phoneOb, shipmentNumOb, goodsNumOb);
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
            case R.id.lyt_img:
            case R.id.img_upload:
                // The placeholder layout and the shown image both open the presenter's action
                // sheet, so a chosen photo can be replaced by tapping it.
                presenter.showActionSheet(getSupportFragmentManager());
                break;
            case R.id.tv_delive:
                if (presenter.isCheck() && tempUri != null) {
                    // The photo is passed as a file path that photoUtil resolves from tempUri, for
                    // both gallery and camera URIs.
                    presenter.upLoadHeadImg(photoUtil.getPathFromUri(context, tempUri), 0);
                } else {
                    showMessage("请将信息填写完整");
                }
                break;
            case R.id.tv_live_no:
                // Declared final so both button listeners can dismiss this same dialog.
                final NormalDialog dialog = new NormalDialog(context);
                NormalDialogUtil.showTipDialog(dialog, "您选择无物流信息的发货方式，由此产生的纠纷由用户自行解决，飞银在线不承担任何责任。", "取消", "确定", "提示", new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Confirming ships without tracking: addDelive gets an empty string and 1,
                        // without the isCheck or tempUri test used by the other path.
                        presenter.addDelive("", 1);
                    }
                });
                dialog.show();
                break;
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
    public String getDeliveCompany() {
        return editCompanyName.getText().toString().trim();
    }

    @Override
    public String getDelivePhone() {
        return editCompanyPhone.getText().toString().trim();
    }

    @Override
    public String getDeliveOrderNo() {
        return editShipmentNum.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        // Always null; this screen has no address field.
        return null;
    }

    @Override
    public String getGoosNum() {
        return editGoodsNum.getText().toString().trim();
    }

    @Override
    public int getOrderId() {
        // Order id from the "order.id" extra, or -1 when the extra is missing.
        return getIntent().getIntExtra("order.id", -1);
    }

    @Override
    public void addDeliveSuccess() {
        finish();
    }

    @Override
    public void gallery() {
        // The result returns under GALLERY_REQUEST_CODE with the chosen image as the intent's
        // data.
        startActivityForResult(photoUtil.selectPhoto(), GALLERY_REQUEST_CODE);
    }

    @Override
    public void camera() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // cameraUri is assigned before launch because the camera result handler reads it instead
            // of the returned intent.
            cameraUri = photoUtil.getTempUri();
            startActivityForResult(photoUtil.takePicture(cameraUri), CAMERA_REQUEST_CODE);
        } else {
            // From Android 7.0 on, file URIs must be shared through a FileProvider
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority string must match a FileProvider declared for this app, or
            // getUriForFile throws.
            cameraUri = FileProvider.getUriForFile(this, "com.talvilor.app.provider", photoUtil.getTempFile());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void displayImage(Uri imgUri) {
        // Swaps the placeholder layout for the image view and loads the URI center-cropped with
        // Glide; nothing shown swaps them back.
        imgUpload.setVisibility(View.VISIBLE);
        Glide.with(context).load(imgUri).centerCrop().into(imgUpload);
        lytImg.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled picker, are ignored and leave tempUri unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    // EXTRA_OUTPUT writes the photo to cameraUri, so data is not read here. A
                    // cancelled camera leaves tempUri as it was.
                    tempUri = cameraUri;
                    displayImage(tempUri);
                    break;
                case GALLERY_REQUEST_CODE:
                    // A gallery result without data is skipped, keeping any earlier photo.
                    if (null != data) {
                        tempUri = data.getData();
                        displayImage(tempUri);
                    }
                    break;
            }
        }
    }

    private void requestPermission() {
        // Requests camera, both storage permissions and phone-state permission in one call under
        // PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE},
                PERMISSION_REQUEST_CODE);
    }
}
