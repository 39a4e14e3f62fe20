/*
 * Shows the user's profile settings and lets the user edit them, change the head image or log out.
 * onResume asks SettingPresenter for the short user info. Data comes back through ISettingView
 * methods such as setBaseInfo, which fills the rows and writes the nickname and image address into
 * the locally stored UserBaseBean. Tapping a row opens an editor seeded with the row's current
 * text. A new head image goes through gallery or camera, then a crop step in onActivityResult,
 * before the cropped file's uri is passed to the presenter for upload.
 */
package com.talvilor.app.view.activity.system;

import android.Manifest;
import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.data.DataContext;
import com.dlit.tool.util.bossonz.sd.PhotoUtil;
import com.dlit.tool.util.widget.view.CircleImageView;
import com.dlit.tool.util.widget.view.DLitTextView;
import com.talvilor.app.R;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.presenter.system.SettingPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.activity.user.LoginActivity;
import com.talvilor.app.view.activity.user.MessageSettingActivity;
import com.talvilor.app.view.activity.user.ModifyBusinessAddressActivity;
import com.talvilor.app.view.activity.user.ModifyUserInfoActivity;
import com.talvilor.app.view.iview.system.ISettingView;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * 设置界面
 */

public class SettingActivity extends RxBaseActivity implements ISettingView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and set to null by the binder's
     * unbind. They must stay non-private for the binder to reach them.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.lyt_back)
    LinearLayout lytBack;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.img_bar_right)
    ImageView imgBarRight;
    @Bind(R.id.tv_bar_right)
    TextView tvBarRight;
    @Bind(R.id.rlt_head)
    RelativeLayout rltHead;
    @Bind(R.id.tv_nick)
    DLitTextView tvNick;
    @Bind(R.id.lyt_nick)
    LinearLayout lytNick;
    @Bind(R.id.tv_contact)
    DLitTextView tvContact;
    @Bind(R.id.lyt_contact)
    LinearLayout lytContact;
    @Bind(R.id.tv_company)
    DLitTextView tvCompany;
    @Bind(R.id.lyt_company)
    LinearLayout lytCompany;
    @Bind(R.id.lyt_address)
    LinearLayout lytAddress;
    @Bind(R.id.lyt_business)
    LinearLayout lytBusiness;
    @Bind(R.id.lyt_logout)
    LinearLayout lytLogout;
    @Bind(R.id.lyt_msg)
    LinearLayout lytMsg;
    @Bind(R.id.tv_address)
    DLitTextView tvAddress;
    @Bind(R.id.tv_business)
    DLitTextView tvBusiness;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    private SettingPresenter presenter;
    //头像裁剪
    private PhotoUtil photoUtil;
    /**
     * Target of the crop step. It is set in onActivityResult before the crop starts and read again
     * when the crop result arrives, so it must not change between the two callbacks.
     */
    private Uri uri;
    /**
     * Where the camera writes its photo. camera() sets it, and the CAMERA_REQUEST_CODE result
     * crops from it.
     */
    private Uri tempUri;
    /**
     * Request codes must all differ so onActivityResult can tell results apart. Only the gallery,
     * camera and crop codes are matched there, so results for the UPDATE_ codes pass with no
     * action and the rows refresh through onResume instead.
     */
    public static final int CAMERA_REQUEST_CODE = 19;
    public static final int GALLERY_REQUEST_CODE = 20;
    public static final int CROP_REQUEST_CODE = 21;
    public static final int PERMISSION_REQUEST_CODE = 23;
    public static final int UPDATE_NICK_REQUEST_CODE = 30;
    public static final int UPDATE_PHONE_REQUEST_CODE = 31;
    public static final int UPDATE_COMPANY_REQUEST_CODE = 32;
    public static final int UPDATE_ADDRESS_REQUEST_CODE = 33;
    public static final int UPDATE_BUSINESS_REQUEST_CODE = 34;
    public static final int UPDATE_HEAD_REQUEST_CODE = 35;


    //获取布局ID
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    //获取toolbar标题
    @Override
    public String getBarTitle() {
        return "设置";
    }

    //初始化view
    @Override
    public void initView() {
        // All rows share this activity's onClick, which tells them apart by view id; a row not
        // registered here never reaches it.
        lytAddress.setOnClickListener(this);
        lytContact.setOnClickListener(this);
        lytBusiness.setOnClickListener(this);
        lytCompany.setOnClickListener(this);
        lytLogout.setOnClickListener(this);
        lytNick.setOnClickListener(this);
        rltHead.setOnClickListener(this);
        lytMsg.setOnClickListener(this);
    }

    //初始化data
    @Override
    public void initData() {
        // presenter is created here and used by onResume, onClick and the upload path, so it must
        // be set before any of them run.
        presenter = new SettingPresenter(context, this);
        photoUtil = PhotoUtil.getInstance();
    }

    //当屏幕OnResume获取用户简要信息
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also refreshes the rows after the user returns from an editor
        // screen.
        presenter.getUserShortInfo();
    }

    //退出返回键点击事件
    @Override
    public void onKeyBack() {
        finish();
    }

    //返回按钮点击事件
    @Override
    public void doBack() {
        finish();
    }

    @Override
    public void barRightAction() {
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Each edit case passes the row's current trimmed text and a screen title, then waits for
        // a result under its own request code. The address row opens a different editor from the
        // other rows.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.lyt_contact://号码
                bundle.putString(ModifyUserInfoActivity.MODIFY_USER_INFO, getPhone());
                bundle.putString(ModifyUserInfoActivity.MODIFY_TITLE, "联系方式");
                InterfaceJumpUtil.jumpToActivityForResult(activity, ModifyUserInfoActivity.class, bundle, false, UPDATE_PHONE_REQUEST_CODE);
                break;
            case R.id.lyt_address://地址
                bundle.putString(ModifyUserInfoActivity.MODIFY_USER_INFO, getAddress());
                bundle.putString(ModifyUserInfoActivity.MODIFY_TITLE, "经营地址");
                InterfaceJumpUtil.jumpToActivityForResult(activity, ModifyBusinessAddressActivity.class, bundle, false, UPDATE_ADDRESS_REQUEST_CODE);
                break;
            case R.id.rlt_head://头像
                // The head row opens no screen itself; the presenter shows a sheet using this
                // activity's fragment manager.
                this.presenter.showActionSheet(getSupportFragmentManager());
                break;
            case R.id.lyt_nick://昵称
                bundle.putString(ModifyUserInfoActivity.MODIFY_USER_INFO, getNick());
                bundle.putString(ModifyUserInfoActivity.MODIFY_TITLE, "昵称");
                InterfaceJumpUtil.jumpToActivityForResult(activity, ModifyUserInfoActivity.class, bundle, false, UPDATE_NICK_REQUEST_CODE);
                break;
            case R.id.lyt_company://公司名称
                bundle.putString(ModifyUserInfoActivity.MODIFY_USER_INFO, getCompany());
                bundle.putString(ModifyUserInfoActivity.MODIFY_TITLE, "企业名称");
                InterfaceJumpUtil.jumpToActivityForResult(activity, ModifyUserInfoActivity.class, bundle, false, UPDATE_COMPANY_REQUEST_CODE);
                break;
            case R.id.lyt_business://业务范围
                bundle.putString(ModifyUserInfoActivity.MODIFY_USER_INFO, getBusiness());
                bundle.putString(ModifyUserInfoActivity.MODIFY_TITLE, "业务范围");
                InterfaceJumpUtil.jumpToActivityForResult(activity, ModifyUserInfoActivity.class, bundle, false, UPDATE_BUSINESS_REQUEST_CODE);
                break;
            case R.id.lyt_msg://消息设置
                InterfaceJumpUtil.jumpToActivity(activity, MessageSettingActivity.class, null, false);
                break;
            case R.id.lyt_logout: //退出登录
                // Only asks the presenter to log out; nothing on this screen changes at this
                // point.
                presenter.logoutPoint();
                break;
        }
    }

    //onCreate方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @Bind fields, so any view access before this
        // point sees null.
        ButterKnife.bind(this);
    }

    //信息提示框
    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    /**
     * 返回控件的数据
     */
    @Override
    public String getNick() {
        // Each getter returns the displayed text trimmed, and that text is what the edit screens
        // receive as their starting value.
        return tvNick.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return tvContact.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return tvAddress.getText().toString().trim();
    }

    @Override
    public String getBusiness() {
        return tvBusiness.getText().toString().trim();
    }

    @Override
    public String getCompany() {
        return tvCompany.getText().toString().trim();
    }

    /*
    * 退出成功 清除极光推送别名
    * */
    @Override
    public void logoutSuccess() {
        // Runs three steps in order: resets the push alias, asks FYApplication to finish
        // MainActivity, then opens LoginActivity.
        JPushInterface.setAlias(context, "", null);
        FYApplication.getInstance().finishActivity(MainActivity.class);
        InterfaceJumpUtil.jumpToActivity(activity, LoginActivity.class, null, true);
    }

    //打开图库
    @Override
    public void gallery() {
        // The picker does not open directly. It opens only from the permission callback, after the
        // storage and phone-state permissions are granted.
        requestPermission(context);
    }


    //获取权限
    public void requestPermission(final Context context) {
        // When several permissions are requested, RxPermissions emits one combined Boolean that is
        // true only if all three are granted. A single denial shows the failure message and no
        // picker opens.
        RxPermissions.getInstance(context)
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new RxSubscribe<Boolean>(context) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            startActivityForResult(photoUtil.selectPhoto(), GALLERY_REQUEST_CODE);
                        } else {
                            showMessage("获取权限失败");
                        }
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        ToastUtil.showMessage(errorMsg);
                    }

                    @Override
                    protected boolean showDialog() {
                        return false;
                    }
                });
    }

    //打开相机
    @Override
    public void camera() {
        // From Android N, handing a file uri to another app throws. The camera therefore gets a
        // content uri from the FileProvider with this authority, which must match the provider
        // declared for the app. Older versions use PhotoUtil's own uri and intent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tempUri = photoUtil.getTempUri();
            startActivityForResult(photoUtil.takePicture(tempUri), CAMERA_REQUEST_CODE);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            tempUri = FileProvider.getUriForFile(this, "com.talvilor.app.provider", photoUtil.getTempFile());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    //上传头像更换地址
    @Override
    public void updateImgUrl(Uri imgUrl) {
        // Called with the crop target once cropping succeeds; the presenter receives the uri's
        // string form.
        presenter.upLoadHeadImg(imgUrl.toString());
    }

    /**
     * 设置头像
     *
     * @param url 头像地址
     */
    @Override
    public void setHeadImg(String url) {
        // Glide shows the default head icon while loading and again if the load fails, so a bad
        // url leaves that icon. centerCrop fills the round view.
        Glide.with(context).load(url).centerCrop().error(R.mipmap.icon_mine_head2).placeholder(R.mipmap.icon_mine_head2).into(imgHead);
    }

    /**
     * 设置界面信息
     *
     * @param userBaseBean 信息实体类
     */
    @Override
    public void setBaseInfo(UserBaseBean userBaseBean) {
        // A null bean leaves every row and the stored record unchanged.
        if (userBaseBean != null) {
            // Address parts are joined with no separator, and parts that TextUtils.isEmpty reports
            // are skipped. For example, province "P", an empty city, county "C" and address "D"
            // make the row show "PCD".
            StringBuffer buffer = new StringBuffer();
            buffer.append(TextUtils.isEmpty(userBaseBean.getProvince()) ? "" : userBaseBean.getProvince());
            buffer.append(TextUtils.isEmpty(userBaseBean.getCity()) ? "" : userBaseBean.getCity());
            buffer.append(TextUtils.isEmpty(userBaseBean.getCounty()) ? "" : userBaseBean.getCounty());
            buffer.append(TextUtils.isEmpty(userBaseBean.getAddress()) ? "" : userBaseBean.getAddress());
            tvAddress.setText(buffer.toString());
            tvBusiness.setText(userBaseBean.getMainBussiness());
            tvCompany.setText(userBaseBean.getCompany());
            tvNick.setText(userBaseBean.getNickName());
            tvContact.setText(userBaseBean.getUserMobile());
            setHeadImg(userBaseBean.getUserFace());
            // Only the nickname and image address reach the local record; the other rows are
            // display only.
            updateUserBaseDB(userBaseBean);
        }

    }

    //上传成功
    @Override
    public void upHeadSuccess(String url) {
        DataContext dc = new DataContext();
        // The stored row is found by the user id kept through SpUtil. If no row matches, the new
        // address is not saved.
        UserBaseBean userBaseBean = dc.queryById(UserBaseBean.class, SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
        if (userBaseBean != null) {
            // The stored row takes the new image address.
            userBaseBean.setUserFace(url);
            // updateUserBaseDB reloads the same row and copies the nickname and image address from
            // this bean, so the nickname is written back unchanged.
            updateUserBaseDB(userBaseBean);
        }
    }

    //更新头像 昵称等
    @Override
    public void updateUserBaseDB(UserBaseBean userBaseBean) {
        DataContext dc = new DataContext();
        // The row is reloaded rather than saving the passed bean, so only the two copied fields
        // change and every other stored field keeps its value.
        UserBaseBean qcUserBaseBean = dc.queryById(UserBaseBean.class, SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
        if (qcUserBaseBean != null) {
            qcUserBaseBean.setNickName(userBaseBean.getNickName());
            qcUserBaseBean.setUserFace(userBaseBean.getUserFace());
            dc.update(qcUserBaseBean, UserBaseBean.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the picker, camera or crop
        // keeps the current head image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    uri = photoUtil.getTempUri();
                    // Gallery and camera both crop into a fresh temp uri saved in uri. The gallery
                    // source is the picked image in data; the camera source is tempUri.
                    startActivityForResult(photoUtil.cropPhoto(data.getData(), uri, 1, 1, 130, 130), CROP_REQUEST_CODE);
                    break;
                case CAMERA_REQUEST_CODE:
                    uri = photoUtil.getTempUri();
                    startActivityForResult(photoUtil.cropPhoto(tempUri, uri, 1, 1, 130, 130), CROP_REQUEST_CODE);
                    break;
                // The crop result's intent is not read; the file is taken from uri, which was set
                // before cropping started.
                case CROP_REQUEST_CODE:
                    //上传服务器更换头像
                    updateImgUrl(uri);
                    break;
            }
        }
    }

    @Override
    public void requestPermission() {
        // Asks for the camera, storage and phone-state permissions under PERMISSION_REQUEST_CODE.
        // Unlike the gallery path, this call does not wait for the answer or open anything itself.
        ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
    }
}
