/*
 * Runs the settings screen: logging out behind a confirm dialog, changing the head image, and
 * loading the short profile. A new head image starts from an action sheet. Taking a photo first
 * asks for the camera permission, while picking from the album goes straight to the view.
 * upLoadHeadImg takes a local image path, uploads it, and stores the returned address on the
 * user's profile. Every service call uses the user id read once in the constructor.
 */
package com.talvilor.app.presenter.system;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.user.BaseUserInfo;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.qiniu.UpLoadHelper;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.system.ISettingView;
import com.talvilor.app.widget.ActionSheet;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.OnBtnClickL;
import com.tbruyelle.rxpermissions.RxPermissions;

public class SettingPresenter {
    private Context context;
    private ISettingView view;
    private IUserService service;
    /**
     * Kept as a final copy, so logout can still send the id after the stored user data has been
     * cleared.
     */
    private final int userId;

    public SettingPresenter(Context context, ISettingView view) {
        this.context = context;
        this.view = view;
        this.service = new UserService(context);
        this.userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
    }

    /**
     * 退出登录
     */
    public void logout(){
        // The stored user data is removed before the request is sent, so even a failed logout call
        // leaves it cleared. The request itself uses the userId field read at construction.
        SpUtil.clear(context, "sp.filename.userbase");
        service.logout(userId,
                new FYRsp<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        view.logoutSuccess();
                    }

                    @Override
                    public void onFailure(String error) {
                        view.showMessage(error);
                    }
                });
    }

    public void showActionSheet(FragmentManager supportFragmentManager) {
        ActionSheet.createBuilder(context, supportFragmentManager)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍摄照片", "从手机相册选择")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 is the first other button, taking a photo, which needs the
                        // camera permission first. Index 1 opens the album. Any other index does
                        // nothing, and the sheet is dismissed in every case.
                        switch (index){
                            case 0:
                                requestPermission();
                                break;
                            case 1:
                                view.gallery();
                                break;
                        }
                        actionSheet.dismiss();
                    }
                }).show();
    }

    /**
     * 检查相机权限
     *
     */
    public void requestPermission() {
        //request permission
        RxPermissions.getInstance(context)
                .request(Manifest.permission.CAMERA)
                .subscribe(new RxSubscribe<Boolean>(context) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        // A refused permission does nothing here, and _onError is empty.
                        if (aBoolean) {
                            view.camera();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected boolean showDialog() {
                        return false;
                    }
                });
    }

    /**
     * 上传头像
     *
     * @param path 图片地址
     */
    public void upLoadHeadImg(String path) {
        // The file goes to the user-face bucket through the shared UpLoadHelper instance, and the
        // reply's httpPath is then used for both the view and the profile.
        UpLoadHelper.getInstance().upImage(UpLoadHelper.USERFACE_BUCKET_NAME, path, new FYRsp<UpLoadHelper.UpRspBean>() {
            @Override
            public void onSuccess(UpLoadHelper.UpRspBean bean) {
                // The view shows the new image before the profile is updated. upHeadSuccess runs
                // whatever the setUserFace request reports, since that method only shows a toast
                // for its own result.
                view.setHeadImg(bean.httpPath);
                //把头像地址上传到个人信息里
                setUserFace(bean.httpPath);
                view.upHeadSuccess(bean.httpPath);
            }

            @Override
            public void onFailure(String error) {
                view.showMessage(error);
            }
        });
    }

    public void setUserFace(String httpPath) {
        service.setUserFace(userId, httpPath, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Both outcomes end in a toast only; the view is not told whether the profile was
                // updated.
                ToastUtil.showMessage(bean.getMsg());
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showMessage(error);
            }
        });
    }

    public void getUserShortInfo(){
        service.getUserShortInfo(userId, new FYRsp<BaseUserInfo>() {
            @Override
            public void onSuccess(BaseUserInfo bean) {
                if (bean != null){
                    // Only the nested user base part is passed on; a null outer bean is skipped.
                    view.setBaseInfo(bean.getUserBase());
                }
            }

            @Override
            public void onFailure(String error) {
                view.showMessage(error);
            }
        });
    }

    public void logoutPoint() {
        // Final so that the button listeners below can dismiss the same dialog.
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(true)//
                .style(1)//
                .bgColor(Color.parseColor("#ffffff"))//
                .cornerRadius(5)//
                .title("提示")//
                .titleTextSize(15.5f)//
                .titleTextColor(Color.parseColor("#000000"))//
                .titleLineHeight(0)//
                .content("确定退出？")//
                .btnText("取消", "确定")//
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#383838"))
                .contentTextSize(14.5f)
                .dividerColor(Color.parseColor("#DCDCDC"))//
                .btnTextSize(15.0f, 15.0f)//
                .btnTextColor(Color.parseColor("#097DFE"), Color.parseColor("#097DFE"))//
                .btnPressColor(Color.parseColor("#E3E3E3"))
                .widthScale(0.85f)//
                .show();

        // The first listener is the left button, cancel, which only closes the dialog. The second,
        // confirm, closes it and then calls logout.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {//left btn
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        logout();
                    }
                });
    }

}
