/*
 * Drives the buyer's appeal screen: picking photos, uploading them, loading the order and
 * submitting the appeal. The image list lives in ApplyForExplainMd and is shared by addImage,
 * getUploadList, clearImages, upLoadHeadImg and the adapter created after the order detail loads.
 * upLoadHeadImg uploads each picked image separately. Once the model reports every upload done, it
 * calls addRefundMediate with the model's joined server URLs and the reason typed in the view.
 */
package com.talvilor.app.presenter.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.order.IOrderService;
import com.talvilor.app.domain.apiservice.service.order.OrderService;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.order.ApplyForExplainMd;
import com.talvilor.app.model.order.UploadImgBean;
import com.talvilor.app.util.qiniu.UpLoadHelper;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.order.IApplyForExplainView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;

import java.util.List;

import rx.functions.Action1;

/**
 * 买家申诉
 */

public class ApplyForExplainPresenter {
    private Context context;
    private IApplyForExplainView view;
    private ApplyForExplainMd md;
    private IOrderService service;
    private String uploadImgUrl;

    public ApplyForExplainPresenter(Context context, IApplyForExplainView view) {
        this.context = context;
        this.view = view;
        md = new ApplyForExplainMd();
        service = new OrderService(context);
    }

    /**
     * 选择图片
     */
    public void selectPhoto(final int count) {
        // RxPermissions emits one boolean for the whole request, true only when every listed
        // permission is granted; otherwise nothing happens and no picker opens.
        RxPermissions rxPermission = RxPermissions.getInstance(context);
        rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            UCrop.Options options = new UCrop.Options();
                            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                            options.setCompressionQuality(80);//压缩质量
                            // The cast requires the context to be an Activity, otherwise it throws
                            // ClassCastException; count caps how many photos can be picked.
                            new PickConfig.Builder((Activity) context)
                                    .actionBarcolor(Color.parseColor("#213d53"))//ActionBar背景颜色
                                    .statusBarcolor(Color.parseColor("#213d53"))// 状态栏背景颜色
                                    .isneedcamera(true)//是否需要相机
                                    .setUropOptions(options)//UCrop配置
                                    .maxPickSize(count)//最多选择照片数量
                                    .spanCount(3)//列表每行显示个数
                                    .pickMode(PickConfig.MODE_MULTIP_PICK)//配置选择模式 单选 多选
                                    .build();
                        }
                    }
                });

    }

    /**
     * 上传申诉图片
     */
    public void upLoadHeadImg(final int orderId) {
        // Entries whose filePath is "add" are skipped. If the list holds only such entries, no
        // upload starts and addRefundMediate is never called. Each image uploads on its own, its
        // httpPath from an earlier attempt cleared first, so only the last completion of this
        // attempt finds them all set.
        for (final UploadImgBean uploadImgBean : md.getUpLoadList()) {
            if (!"add".equals(uploadImgBean.filePath)) {
                uploadImgBean.httpPath = null;
                UpLoadHelper.getInstance().upImage(UpLoadHelper.SHIPPING_BUCKET_NAME, uploadImgBean.filePath, new FYRsp<UpLoadHelper.UpRspBean>() {
                    @Override
                    public void onSuccess(UpLoadHelper.UpRspBean upRspBean) {
                        // The path is stored before the check below so that this image already
                        // counts as uploaded when the check runs.
                        uploadImgBean.httpPath = upRspBean.httpPath;
                        uploadImgUrl = uploadImgUrl + upRspBean.httpPath + ",";
                        if (md.isUpLoadSuccess()) {
                            addRefundMediate(orderId, md.getUpLoadServerUrls());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed upload only shows the message and the appeal is not sent for
                        // this attempt. Calling upLoadHeadImg again re-uploads every image, not
                        // just the failed one.
                        view.showMessage(msg);
                    }
                });
            }
        }
    }

    /**
     * add upload image
     *
     * @param uploadImgBean
     */
    public void addImage(UploadImgBean uploadImgBean) {
        // Adds through the model, so the image joins the same list that the adapter shows and
        // upLoadHeadImg uploads.
        md.immgAdd(uploadImgBean);
    }

    /**
     * 获取上传图片列表
     */
    public List<UploadImgBean> getUploadList() {
        // Hands out the list held by the model, the one that upLoadHeadImg iterates.
        return md.getUpLoadList();
    }


    /**
     * 获取订单详情
     *
     * @param userId
     */
    public void getOrderDetail(int orderId, int userId) {
        service.getOrderDetail(userId, orderId, new FYRsp<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                view.setOrderInfo(orderDetailBean.getUserOrderItem());
                // The refund fee is turned into a Double and formatted with two decimals in the
                // default locale; for example, 12.5 shows as 12.50.
                view.setRefundFree(String.format("%.2f", Double.valueOf(orderDetailBean.getUserOrderRefundItem().getRefundFee())));
                view.setOrderAddress(orderDetailBean.getUserOrderAddressItem());
                // The image adapter is created only after the order detail arrives, bound to the
                // model's upload list.
                view.creatDeliveAdapter(md.getUpLoadList());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 提交申诉
     *
     * @param orderId
     * @param pics
     */
    public void addRefundMediate(int orderId, String pics) {
        // The first argument is always 0, the reason text is read from the view at submit time,
        // and the user id comes from preferences.
        service.addRefundMediate(0, orderId, pics, view.getExplainReason(), SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"), new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.addRefundMediateSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * clear images
     */
    public void clearImages() {
        // Clears the model's image list, which upLoadHeadImg reads.
        md.clearImages();
    }
}
