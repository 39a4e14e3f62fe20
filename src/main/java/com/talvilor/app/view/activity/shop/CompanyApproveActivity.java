/*
 * Collects a company verification: six text fields, an area chosen on a separate address screen,
 * and three photos, the licence, ID front and ID back, each taken by camera or picked from the
 * gallery. The presenter watches the text streams from initData to decide when the form is
 * complete, and setSumbitBtnBg restyles the submit button to match. urlType records which photo
 * slot a tap is for; the camera or gallery result is then stored in selectUri at that slot and
 * shown in the matching image view. On submit, the three photo paths are joined with commas and
 * passed to the presenter to upload.
 */
package com.talvilor.app.view.activity.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.sd.PhotoUtil;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.dlit.tool.util.widget.view.DLitEditTextView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.presenter.shop.CompanyApprovePresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.activity.system.AddressSelectActivity;
import com.talvilor.app.view.iview.shop.ICompanyApproveView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

public class CompanyApproveActivity extends RxBaseActivity implements ICompanyApproveView{
    @Bind(R.id.rlt1)
    LinearLayout rlt1;
    @Bind(R.id.time_line)
    RelativeLayout timeLine;
    @Bind(R.id.edit_company_name)
    DLitEditTextView editCompanyName;
    @Bind(R.id.edit_license)
    DLitEditTextView editLicense;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.edit_street)
    DLitEditTextView editStreet;
    @Bind(R.id.edit_legal)
    DLitEditTextView editLegal;
    @Bind(R.id.edit_idcard)
    DLitEditTextView editIdcard;
    @Bind(R.id.img_license)
    ImageView imgLicense;
    @Bind(R.id.img_front)
    ImageView imgFront;
    @Bind(R.id.img_idback)
    ImageView imgIdBack;
    @Bind(R.id.lyt_idback)
    LinearLayout lytIdBack;
    @Bind(R.id.lyt_front)
    LinearLayout lytFront;
    @Bind(R.id.lyt_linces)
    LinearLayout lytLinces;
    @Bind(R.id.tv_sumbit)
    TextView tvSumbit;
    private CompanyApprovePresenter presenter;
    private FragmentManager fm;
    private PhotoUtil photoUtil;
    /**
     * Slots 0, 1 and 2 hold the licence, ID front and ID back, the same indexes urlType uses. A
     * slot stays null until a photo is returned for it.
     */
    private Uri[] selectUri = new Uri[3];
    /**
     * Where camera() asks the camera to write; it fills the slot only when a photo is taken.
     */
    private Uri cameraUri;
    /**
     * Consecutive request codes 19, 20, 21 and 22; onActivityResult branches on them.
     */
    public static final int CAMERA_REQUEST_CODE = 19;
    public static final int GALLERY_REQUEST_CODE = CAMERA_REQUEST_CODE + 1;
    public static final int CROP_REQUEST_CODE = GALLERY_REQUEST_CODE + 1;
    public static final int ADDRESS_SELECT_REQUEST_CODE = CROP_REQUEST_CODE + 1;
    /**
     * Set in onClick before the photo sheet opens and read again when the result arrives. It must
     * not change in between, or the photo goes into the wrong slot.
     */
    private int urlType;
    @Override
    public int getLayoutId() {
        return R.layout.activity_company_approve;
    }

    @Override
    public String getBarTitle() {
        return "企业认证";
    }

    @Override
    public void initView() {
        lytIdBack.setOnClickListener(this);
        lytFront.setOnClickListener(this);
        imgLicense.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        tvSumbit.setOnClickListener(this);
        lytLinces.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // RxBinding textChanges emits the current text when subscribed and again on each edit, so
        // the presenter can judge the form before anyone types.
        Observable<CharSequence> companyNameOb = RxTextView.textChanges(editCompanyName);
        Observable<CharSequence> licenseOb = RxTextView.textChanges(editLicense);
        Observable<CharSequence> areaOb = RxTextView.textChanges(tvArea);
        Observable<CharSequence> streetOb = RxTextView.textChanges(editStreet);
        Observable<CharSequence> legalOb = RxTextView.textChanges(editLegal);
        Observable<CharSequence> idCardOb = RxTextView.textChanges(editIdcard);
        presenter = new CompanyApprovePresenter(context,this);
        presenter.checkParam(companyNameOb,licenseOb,areaOb,streetOb,legalOb,idCardOb);
        // fm and photoUtil are only set here, and showPhotoSelect, camera and gallery all need
        // them.
        fm = getSupportFragmentManager();
        photoUtil = PhotoUtil.getInstance();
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
                // The picked address comes back in onActivityResult under
                // ADDRESS_SELECT_REQUEST_CODE.
                InterfaceJumpUtil.jumpToActivityForResult(activity, AddressSelectActivity.class, null, false,ADDRESS_SELECT_REQUEST_CODE);
                break;
            // Tapping either the licence container or the licence image selects slot 0.
            case R.id.lyt_linces:
            case R.id.img_license:
                urlType = 0;
                showPhotoSelect();
                break;
            case R.id.lyt_front:
                urlType = 1;
                showPhotoSelect();
                break;
            case R.id.lyt_idback:
                urlType = 2;
                showPhotoSelect();
                break;
            case R.id.tv_sumbit:
                // Submit is checked again here because the button's style only changes its look,
                // not whether it takes taps.
                if(presenter.check()){
                    //上传图片
                    String url = photoUtil.getPathFromUri(context,selectUri[0])+","+
                                 photoUtil.getPathFromUri(context,selectUri[1])+","+
                            photoUtil.getPathFromUri(context,selectUri[2]);
                    presenter.upLoadPics(url);
                }else{
                    // When the check fails, the presenter's message explains which input is
                    // missing.
                    showMessage(presenter.checkMsg());
                }
                break;
            default:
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
    public void setSumbitBtnBg(boolean isCheck) {
        if(isCheck){
            tvSumbit.setBackgroundResource(R.drawable.btn_next_bg);
            tvSumbit.setTextColor(getResources().getColor(R.color.color_white));
        }else{
            tvSumbit.setBackgroundResource(R.drawable.btn_next_nor_bg);
            tvSumbit.setTextColor(getResources().getColor(R.color.color_a8a8a8));
        }
    }

    @Override
    public void showPhotoSelect() {
        presenter.showActionSheet(fm);
    }

    @Override
    public void camera() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            cameraUri = photoUtil.getTempUri();
            startActivityForResult(photoUtil.takePicture(cameraUri), CAMERA_REQUEST_CODE);
        } else {
            //通过FileProvider创建一个content类型的Uri
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority must match a provider declared in the manifest. The Uri is kept
            // before launch, so the camera result can put it in the slot.
            cameraUri = FileProvider.getUriForFile(this, "com.talvilor.app.provider", photoUtil.getTempFile());
            // Gives the camera app read access to the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,cameraUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void gallery() {
        // The gallery returns its pick as the data Uri of the result, not through cameraUri.
        startActivityForResult(photoUtil.selectPhoto(), GALLERY_REQUEST_CODE);
    }

    @Override
    public String getCompany() {
        // Every getter trims its input, so text that is only spaces comes back as an empty string.
        return editCompanyName.getText().toString().trim();
    }

    @Override
    public String getBusinessLicense() {
        return editLicense.getText().toString().trim();
    }

    @Override
    public String getArea() {
        return tvArea.getText().toString().trim();
    }

    @Override
    public String getStreet() {
        return editStreet.getText().toString().trim();
    }

    @Override
    public String getLegalName() {
        return editLegal.getText().toString().trim();
    }

    @Override
    public String getIdCard() {
        return editIdcard.getText().toString().trim();
    }

    @Override
    public void applyCertSuccess() {
        finish();
    }

    @Override
    public void displayUploadImg(Uri imgUri, ImageView imgView, int height) {
        // Width is fixed at 94dp and height comes from the caller. centerCrop fills that box,
        // cutting off whatever overflows.
        Glide.with(context).load(imgUri)
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .override(DipUtil.dip2px(context, 94),height)
                .into(imgView);
    }

    @Override
    public void photoSelectResult() {
        // The slot and the image view both follow urlType. The licence is shown 80dp high and each
        // ID side 63dp high.
        switch (urlType) {
            case 0:
                displayUploadImg(selectUri[0], imgLicense,DipUtil.dip2px(context,80));
                break;
            case 1:
                displayUploadImg(selectUri[1], imgFront, DipUtil.dip2px(context, 63));
                break;
            case 2:
                displayUploadImg(selectUri[2], imgIdBack,DipUtil.dip2px(context,63));
                break;
            default:break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a slot keeps the photo it had before.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    // The camera already wrote into cameraUri, so there is no data Uri to read.
                    selectUri[urlType] = cameraUri;
                    photoSelectResult();
                    break;
                case GALLERY_REQUEST_CODE:
                    // The picked image's Uri arrives as the data of the result Intent.
                    selectUri[urlType] = data.getData();
                    photoSelectResult();
                    break;
                case ADDRESS_SELECT_REQUEST_CODE:
                    if(data != null){
                        String addr = data.getStringExtra(AddressSelectActivity.ADDRESS_SELECT);
                        // The presenter gets the raw address with its dashes, while the field
                        // shows it without them. For example "A-B-C" is shown as "ABC". Setting
                        // the text also fires areaOb, so the form is checked again.
                        presenter.spiltArea(addr);
                        tvArea.setText(addr.replaceAll("-",""));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
