/*
 * Handles a refund screen: it keeps the chosen pictures in an ApplyToRefundMd list, uploads each
 * real picture to the shipping bucket, and then sends a refund application or a refund denial
 * through IOrderService. Results and errors go back to IApplyToRefundView as messages or the
 * ApplyRefundSuccess callback. The list from md.getUpLoadList() is given to the view's adapter in
 * the constructor, and addImage adds entries through the same model. denyRefund sends the id
 * stored by setRefundId, so that must be set before a denial. upLoadHeadImg drives the follow-up
 * request with plain callbacks, while uploadPics runs the same upload loop inside an RxJava
 * Observable.
 */
package com.talvilor.app.presenter.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.order.IOrderService;
import com.talvilor.app.domain.apiservice.service.order.OrderService;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.order.ApplyToRefundMd;
import com.talvilor.app.model.order.UploadImgBean;
import com.talvilor.app.util.qiniu.UpLoadHelper;
import com.talvilor.app.view.iview.order.IApplyToRefundView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 申请退款的presenter
 */

public class ApplyToRefundPresenter {
    /**
     * Cast to Activity in selectPhoto, so the picker only works when an Activity is passed in.
     */
    private Context context;
    private IApplyToRefundView view;
    private ApplyToRefundMd md;
    private IOrderService service;
    /**
     * Comma-joined list of uploaded image URLs. Each successful upload appends "url,", so two
     * uploads give "u1,u2," with a trailing comma. uploadPics clears it when it starts.
     */
    private String uploadImgUrl = "";
    //动作[退款还是拒绝退款]
    private int action;

    public ApplyToRefundPresenter(Context context, IApplyToRefundView view, int action) {
        this.context = context;
        this.view = view;
        md = new ApplyToRefundMd();
        service = new OrderService(context);
        // The adapter is built from the model's list at construction, before any picture has been
        // added.
        view.creatDeliveAdapter(md.getUpLoadList());

        // upLoadHeadImg and uploadPics take their own action parameter, which shadows this field
        // inside them.
        this.action = action;
    }

    /**
     * 申请退款
     * @param orderItemBean 订单信息
     * @param pics 图片集合
     */
    public void addRefund(OrderDetailBean.UserOrderItemBean orderItemBean,String pics){
        // Description and amount are read from the view when the call is made, not from
        // orderItemBean. pics is passed through unchanged; from upLoadHeadImg it is
        // md.getUpLoadServerUrls().
        service.addRefund(0,
                orderItemBean.getOrderId(),
                view.getrefundDesc(),
                view.getRefundAmount(),
                "APP",
                orderItemBean.getUserId(),
                pics,
                orderItemBean.getStatus(),
                1,
                1,
                new FYRsp<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The server's message is shown before the view is told the refund was
                        // applied.
                        view.showMessage(baseBean.getMsg());
                        view.ApplyRefundSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * 打开相册
     */
    public void selectPhoto(final int count) {
        // The callback gets one Boolean for both permissions together; when it is false nothing
        // happens and no message is shown.
        RxPermissions.getInstance(context).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    UCrop.Options options = new UCrop.Options();
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                    // Cropped pictures are written as JPEG at quality 80.
                    options.setCompressionQuality(80);
                    // maxPickSize(count) caps how many pictures can be picked. Nothing in this
                    // class receives the picker's result; pictures enter the model only through
                    // addImage.
                    new PickConfig.Builder((Activity) context)
                            .actionBarcolor(Color.parseColor("#213d53"))
                            .statusBarcolor(Color.parseColor("#213d53"))
                            .isneedcamera(true)
                            .setUropOptions(options)
                            .maxPickSize(count)
                            .spanCount(3).pickMode(PickConfig.MODE_MULTIP_PICK).build();
                }
            }
        });
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(int orderId,int userId){
        // The service takes userId first, while this method takes orderId first.
        service.getOrderDetail(userId, orderId, new FYRsp<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                // No null check on the response here, unlike ConfirmPayPresenter.getOrderDetail;
                // each section of the detail goes to its own view setter.
                view.setOrderAddress(orderDetailBean.getUserOrderAddressItem());
                view.setOrderDeliver(orderDetailBean.getUserOrderDeliverItem());
                view.setOrderInfo(orderDetailBean.getUserOrderItem());
                view.setOrderRefund(orderDetailBean.getUserOrderRefundItem());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 添加图片关联
     */
    public void addImage(UploadImgBean uploadImgBean){
        md.immgAdd(uploadImgBean);
    }

    /**
     * 获取图片集合
     */
    public List<UploadImgBean> getUploadList(){
        return md.getUpLoadList();
    }

    /**
     * 上传图片
     */
    public void upLoadHeadImg(final OrderDetailBean.UserOrderItemBean orderItemBean,final int action) {
        // All uploads start at once and may complete in any order. So the follow-up request
        // depends on md.isUpLoadSuccess(), not on the loop position. Each picture's httpPath from
        // an earlier attempt is cleared before its upload starts, so only the last completion of
        // this attempt finds them all set.
        for (final UploadImgBean uploadImgBean : md.getUpLoadList()) {
            if ("add".equals(uploadImgBean.filePath)) {
                continue;
            }
            uploadImgBean.httpPath = null;
            UpLoadHelper.getInstance().upImage(UpLoadHelper.SHIPPING_BUCKET_NAME, uploadImgBean.filePath, new FYRsp<UpLoadHelper.UpRspBean>() {
                @Override
                public void onSuccess(UpLoadHelper.UpRspBean upRspBean) {
                    uploadImgBean.httpPath = upRspBean.httpPath;
                    uploadImgUrl += upRspBean.httpPath + ",";
                    if (md.isUpLoadSuccess()) {
                        // action 1 sends a denial; any other value, for example 0 or 2, sends a
                        // refund application.
                        if(action == 1){
                            //拒绝退款
                            denyRefund(orderItemBean.getOrderId(),orderItemBean.getShopId());
                        }else {
                            //申请退款
                            addRefund(orderItemBean,md.getUpLoadServerUrls());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // A failed upload leaves this picture's httpPath null, so no follow-up request
                    // is sent for the attempt; only the message is shown.
                    view.showMessage(msg);
                }
            });
        }
    }

    /**
     * 拒绝退款
     */
    public void denyRefund(int orderId,int shopId){
        // The deny reason comes from the view and the refund id from the model. On success only
        // ApplyRefundSuccess is called, without showing the server message.
        service.denyRefund(view.getDenyReason(),
                0,
                orderId,
                md.getRefundId(),
                shopId,
                "APP",
                new FYRsp<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        view.ApplyRefundSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showMessage(msg);
                    }
                });
    }


    /**
     * Stored in the model and sent by denyRefund as the refund id.
     */
    public void setRefundId(int refundId){
        md.setRefundId(refundId);
    }

    /**
     * 上传全部图片后用图片地址申请退款
     */
    public void uploadPics(final OrderDetailBean.UserOrderItemBean orderItemBean,final int action){
        // Same upload loop as upLoadHeadImg, wrapped in an Observable. Every attempt uploads all
        // pictures again from a clean start, so only its last completed upload finds
        // md.isUpLoadSuccess() true; it emits this attempt's URL string once, which becomes one
        // refund request, and completes.
        uploadImgUrl = "";
        // Clears every entry, including "add" entries, before subscription, so that httpPath
        // values left from an earlier attempt cannot satisfy md.isUpLoadSuccess().
        for (UploadImgBean uploadImgBean : md.getUpLoadList()) {
            uploadImgBean.httpPath = null;
        }
        // The upload loop runs on an io thread because of subscribeOn, and it runs only when
        // subscribe is called at the end of this chain.
        Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(final Subscriber<? super String> subscriber) {
                for (final UploadImgBean uploadImgBean : md.getUpLoadList()) {
                    if ("add".equals(uploadImgBean.filePath)) {
                        continue;
                    }
                    UpLoadHelper.getInstance().upImage(UpLoadHelper.SHIPPING_BUCKET_NAME, uploadImgBean.filePath, new FYRsp<UpLoadHelper.UpRspBean>() {
                        @Override
                        public void onSuccess(UpLoadHelper.UpRspBean upRspBean) {
                            uploadImgBean.httpPath = upRspBean.httpPath;
                            uploadImgUrl += upRspBean.httpPath + ",";
                            if (md.isUpLoadSuccess()) {
                                // After onCompleted, later callbacks of this attempt do not reach
                                // the subscriber.
                                subscriber.onNext(uploadImgUrl);
                                subscriber.onCompleted();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            // Failures are not passed to the subscriber: the stream then neither
                            // emits nor completes, so no refund is sent and _onError is not
                            // called.
                            view.showMessage(msg);
                        }
                    });
                }
            }
        }).concatMap(new Func1<String, Observable<BaseBean>>() {
            // concatMap starts the refund request only after the URL string has been emitted, so
            // the request follows the last successful upload.
            @Override
            public Observable<BaseBean> call(String strings) {
                // As in addRefund, the amount is the view input. The pictures are uploadImgUrl,
                // trailing comma included, rather than md.getUpLoadServerUrls().
                return service.addRefund(0, orderItemBean.getOrderId(),
                        view.getrefundDesc(),
                        view.getRefundAmount(),
                        "APP",orderItemBean.getUserId(),
                        strings,
                        orderItemBean.getStatus(),
                        1,
                        1);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        // Only code 1 counts as success; any other code shows the server message
                        // and leaves the screen open.
                        if (baseBean.getCode() == 1) {
                            view.ApplyRefundSuccess();
                        } else {
                            view.showMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Receives errors from the addRefund Observable; upload failures are
                        // reported earlier, in the upload callback.
                        view.showMessage(message);
                    }
                });
    }

    /**
     * Delegates to the model, which maps the two status values to a single order status.
     */
    public int orderStatus(int payStatus,int status){
        return md.getOrderStatus(payStatus,status);
    }

}
