/*
 * Uploads a local image to Qiniu storage through one shared instance. Each upload first asks the
 * app server for an upload token and file key for the named bucket. It then loads the image as a
 * bitmap and sends its bytes with the UploadManager. That manager targets the host part of
 * FYContants.UPLOAD_URL over plain HTTP. On success the caller gets the local path together with
 * the remote URL, which is built from the returned domain and key.
 */
package com.talvilor.app.util.qiniu;

import android.content.Context;
import android.graphics.Bitmap;

import com.dlit.tool.util.bossonz.image.ImgUtil;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.base.FYContants;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.ApiService;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpLoadHelper {
    /**
     * Bucket names that callers pass to upImage as bucketName.
     */
    public static final String SHOPCERT_BUCKET_NAME = "shopcert";//资质证书
    public static final String SHIPPING_BUCKET_NAME = "orderrefund";//退货凭证
    public static final String USERFACE_BUCKET_NAME = "userface";//用户头像

    private UpLoadHelper() {

    }
    /**
     * Content-type tags; upLoad compares them by reference, so the constant itself must be passed.
     */
    private static final String CONTENT_VOICE = "arm/*";
    private static final String CONTENT_IMAGE = "image/*";
    /**
     * 实例化一个上传器
     */
    private UploadManager uploadManager = new UploadManager(new Configuration.Builder()
            .zone(new FixedZone(new String[]{java.net.URI.create(FYContants.UPLOAD_URL).getAuthority()})).useHttps(false).build());
    private static UpLoadHelper instance;
    private ImgUtil imgUtil;
    /**
     * Upload token from the last successful getToken call; it is set before rsp.onSuccess, so
     * upLoad's callback reads the fresh value.
     */
    private String token;
    private QiNiuBaseBean qnBaseBean;
    /**
     * 单例模式
     */
    public static UpLoadHelper getInstance() {
        // Created lazily on the first call and reused for every later upload.
        if (null == instance) {
            instance = new UpLoadHelper();
        }
        return instance;
    }

    /**
     * 初始化图片工具
     */
    {
        // Instance initializer: it runs on construction, so imgUtil is ready before any upload.
        imgUtil = ImgUtil.getInstance();
    }

    private void getToken(Context context, String bucketName, final FYRsp<QiNiuBaseBean> rsp) {
        //获取token
        UpLoadParam param = new UpLoadParam(bucketName);
        // Results are observed on the main thread, so upLoad's token callback, including bitmap
        // decoding, runs there.
        ApiService.getSystemApi().getQNTokenByUpLoad(FYContants.ACCESS_TOKEN, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<QiNiuBaseBean>(context) {
                    @Override
                    protected void _onNext(QiNiuBaseBean qiNiuBaseBean) {
                        //成功获取token
                        if (1 == qiNiuBaseBean.getCode()) {
                            UpLoadHelper.this.token = qiNiuBaseBean.getUpToken();
                            UpLoadHelper.this.qnBaseBean = qiNiuBaseBean;
                            rsp.onSuccess(qiNiuBaseBean);
                        } else {
                            rsp.onFailure(qiNiuBaseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }

                    @Override
                    protected boolean showDialog() {
                        return false;
                    }
                });
    }

    /**
     * 上传图片
     */
    public void upImage(String bucketName, final String filePath, FYRsp<UpRspBean> rsp) {
        upLoad(filePath, bucketName, CONTENT_IMAGE, rsp);
    }

    /**
     * 上传
     */
    private void upLoad(final String filePath, String bucketName, final String contentType, final FYRsp<UpRspBean> rsp) {
        // Every upload fetches a new token for its bucket before any bytes are sent.
        getToken(FYApplication.mbContext, bucketName, new FYRsp<QiNiuBaseBean>() {
            @Override
            public void onSuccess(final QiNiuBaseBean qiNiuBaseBean) {
                if (CONTENT_IMAGE == contentType) {
                    Bitmap bmp;
                    if (filePath.startsWith("file://")) {
                        bmp = imgUtil.compressBitmapFromRes(filePath.replace("file://", ""), 480, 800);
                    } else {
                        bmp = imgUtil.getBitmapFromSd(filePath);
                    }
                    // A bitmap that could not be loaded fails the upload without contacting
                    // storage.
                    if (bmp == null) {
                        rsp.onFailure("上传失败，请稍后重试");
                    } else {
                        //将图片转换为字节数组
                        uploadManager.put(imgUtil.bitmap2Bytes(bmp), qiNiuBaseBean.getFileKey(), token,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        // On success the remote path is the domain, a slash and
                                        // the stored key; domain d and key k.jpg give d/k.jpg.
                                        if (info.isOK()) {
                                            rsp.onSuccess(new UpRspBean(filePath, qiNiuBaseBean.getDomain() + "/" + key));
                                        } else {
                                            // The failure text comes from the msg field of the
                                            // error body, or a fixed message when there is no
                                            // body.
                                            rsp.onFailure(response != null ? response.optString("msg") : "上传失败，请稍后再试");
                                        }
                                    }
                                }, new UploadOptions(null, null, false, null, null));
                        // The bytes were already taken from the bitmap before put, so freeing its
                        // memory does not affect the upload data.
                        bmp.recycle();
                    }
                }
            }
            @Override
            public void onFailure(String msg) {
                // A failed token request is reported to the caller as the upload's failure.
                rsp.onFailure(msg);
            }
        });
    }

    /**
     * 返回上传数据
     */
    public class UpRspBean {
        public String filePath;//本地文件路径
        public String httpPath;//远程文件路径

        /**
         * This is an inner, non-static class, so each instance belongs to an UpLoadHelper; upLoad
         * creates it.
         */
        public UpRspBean(String filePath, String httpPath) {
            this.filePath = filePath;
            this.httpPath = httpPath;
        }
    }

}
