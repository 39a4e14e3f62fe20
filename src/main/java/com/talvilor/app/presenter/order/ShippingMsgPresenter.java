/*
 * Backs the form for adding shipping details to an order. checkParam watches four text inputs and
 * records in the shared BaseMd whether all are filled, plus a prompt for the first empty one;
 * isCheck and checkMsg read that state back. A photo is chosen from an action sheet that first
 * asks for camera or storage permission before calling the view. upLoadHeadImg then uploads the
 * photo under a loading dialog and, on success, addDelive sends the shipment with the uploaded
 * image path. addDelive reads the user and shop ids from shared preferences and the other fields
 * from the view.
 */
package com.talvilor.app.presenter.order;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.order.IOrderService;
import com.talvilor.app.domain.apiservice.service.order.OrderService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.BaseMd;
import com.talvilor.app.util.qiniu.UpLoadHelper;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.order.IShippingMsgView;
import com.talvilor.app.widget.ActionSheet;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;
import rx.functions.Func4;

public class ShippingMsgPresenter {

    private Context context;

    private IShippingMsgView view;
    /**
     * Holds the latest validation result and message from checkParam, and isCheck and checkMsg
     * return them.
     */
    private BaseMd md;
    private IOrderService service;
    /**
     * Built once and reused for every upload.
     */
    private final LoadingDailog dailog;

    public ShippingMsgPresenter(Context context, IShippingMsgView view) {
        this.context = context;
        this.view = view;
        md = new BaseMd();
        service = new OrderService(context);
        // The dialog can be cancelled, but a touch outside it does not close it.
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                .setMessage("请稍候...")
                .setCancelable(true)
                .setCancelOutside(false);
        dailog = loadBuilder.create();
    }

    /**
     * Fields are checked in form order, and only the first empty one sets the message. For
     * example, with the company filled but the phone and number empty, the message becomes
     * "请填写物流公司电话". Once all fields are filled, the check becomes true but the old message is not
     * cleared.
     */
    public void checkParam(Observable<CharSequence> companyOb,
                           Observable<CharSequence> phoneOb
            , Observable<CharSequence> shipmentNumOb,
                           Observable<CharSequence> goodsNumOb) {
        // combineLatest stores nothing until each input has emitted once, then re-checks on
        // every change.
        Observable.combineLatest(companyOb, phoneOb, shipmentNumOb, goodsNumOb, new Func4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4) {
                // Starts true, and only an empty field sets it to false.
                Boolean isCheck = true;
                if (TextUtils.isEmpty(charSequence)) {
                    md.setCheckMsg("请填写物流公司");
                    isCheck = false;
                } else if (TextUtils.isEmpty(charSequence2)) {
                    md.setCheckMsg("请填写物流公司电话");
                    isCheck = false;
                } else if (TextUtils.isEmpty(charSequence3)) {
                    md.setCheckMsg("请填写物流单号");
                    isCheck = false;
                } else if (TextUtils.isEmpty(charSequence4)) {
                    md.setCheckMsg("请填写货品件数");
                    isCheck = false;
                }
                return isCheck;
            }
        }).subscribe(new RxSubscribe<Boolean>(context) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                // Stores each new result so that isCheck always reflects the latest input.
                md.setCheck(aBoolean);
            }

            // Errors are ignored, so md keeps its last result.
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected boolean showDialog() {
                // No progress dialog is shown for this validation stream.
                return false;
            }
        });
    }

    /**
     * 添加物流
     *
     * @param uploadImgUrl
     * @param isDelive
     */
    public void addDelive(String uploadImgUrl, int isDelive) {
        // Both ids come from the same preferences file under the keys shown.
        int userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
        int shopId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.shop.id");
        // Argument order: company, tracking number, delivery flag, image URL, phone, goods count,
        // order id, shop id, user id.
        service.addDeliver(view.getDeliveCompany(), view.getDeliveOrderNo(), isDelive, uploadImgUrl,
                view.getDelivePhone(), view.getGoosNum(), view.getOrderId(), shopId, userId, new FYRsp<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only the view is told of success; the server message is not shown.
                        view.addDeliveSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    public boolean isCheck() {
        return md.isCheck();
    }

    public String checkMsg() {
        return md.getCheckMsg();
    }

    /**
     * 选择拍摄照片或从相册选择
     */
    public void showActionSheet(FragmentManager fragmentManager) {
        // The two other buttons get indexes 0 ("拍摄照片") and 1 ("从手机相册选择"), which the listener
        // switches on.
        ActionSheet.createBuilder(context, fragmentManager)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍摄照片", "从手机相册选择")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                // The camera path asks only for the camera permission.
                                requestPermission();
                                break;
                            case 1:
                                // The gallery path asks for the storage and phone-state
                                // permissions, using the context field.
                                requestPermission(context);
                                break;
                        }
                        // The sheet closes after either choice, whatever the permission outcome.
                        actionSheet.dismiss();
                    }
                })
                .show();


    }

    /**
     * 请求相机权限
     */
    public void requestPermission() {
        // A denial is silent on this path, unlike the gallery path, which shows a message.
        RxPermissions.getInstance(context)
                .request(Manifest.permission.CAMERA).subscribe(new RxSubscribe<Boolean>(context) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                // The camera opens only when the permission is granted.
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
     * 此处要获取读写权限
     */
    public void requestPermission(Context context) {
        // RxPermissions' request emits a single true only when every listed permission is granted,
        // so the gallery opens only then. The context parameter here hides the field.
        RxPermissions.getInstance(context)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new RxSubscribe<Boolean>(context) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            view.gallery();
                        } else {
                            view.showMessage("获取权限失败");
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
     * 此处上传照片
     */
    public void upLoadHeadImg(String url, final int isDelive) {
        // The loading dialog is closed when the upload ends; on failure the message is shown too.
        dailog.show();
        // The image goes to the bucket named by USERFACE_BUCKET_NAME, and the returned httpPath
        // becomes the delivery image URL.
        UpLoadHelper.getInstance().upImage(UpLoadHelper.USERFACE_BUCKET_NAME, url, new FYRsp<UpLoadHelper.UpRspBean>() {
            @Override
            public void onSuccess(UpLoadHelper.UpRspBean upRspBean) {
                //上传成功之后。
                addDelive(upRspBean.httpPath, isDelive);
                if (dailog != null) {
                    if (dailog.isShowing()) {
                        dailog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // The dialog closes before the failure message is shown.
                if (dailog != null) {
                    if (dailog.isShowing()) {
                        dailog.dismiss();
                    }
                }
                view.showMessage(msg);
            }
        });
    }


}
