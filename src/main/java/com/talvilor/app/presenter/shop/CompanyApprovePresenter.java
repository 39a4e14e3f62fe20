/*
 * Backs a company certification form. checkParam merges six text streams into a validity flag plus
 * the message for the first missing field, both stored in the model. spiltArea fills the province,
 * city and county. The three photos (licence picture, ID front, ID back) are uploaded one by one,
 * and each success records its URL by matching the file path to its position in the comma list.
 * Once the model reports all uploads done, shopCert builds the request from view fields, model
 * values and the stored user record, then submits it. upLoadPics does the same as upLoadHeadImg
 * but behind a loading dialog.
 */
package com.talvilor.app.presenter.shop;

import android.Manifest;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.data.DataContext;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.ApplyCertParam;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.shop.IShopService;
import com.talvilor.app.domain.apiservice.service.shop.ShopService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.model.shop.CompanyApproveMd;
import com.talvilor.app.util.qiniu.UpLoadHelper;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.shop.ICompanyApproveView;
import com.talvilor.app.widget.ActionSheet;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;
import rx.functions.Func6;

public class CompanyApprovePresenter {

    private ICompanyApproveView view;

    private CompanyApproveMd md;

    private Context context;

    private IShopService service;

    /**
     * Local data store, used only to look up the current user's record in shopCert.
     */
    private final DataContext dc;

    public CompanyApprovePresenter(Context context, ICompanyApproveView view) {
        this.view = view;
        this.md = new CompanyApproveMd();
        this.context = context;
        this.service = new ShopService(context);
        this.dc = new DataContext();

        // Built once here, shown by upLoadPics and dismissed only after every upload has
        // succeeded; setCancelable(true) lets the back key close it.
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                .setMessage("请稍候...")
                .setCancelable(true)
                .setCancelOutside(false);
        dailog = loadBuilder.create();
    }


    public void checkParam(Observable<CharSequence> companyNameOb, Observable<CharSequence> licenseOb,
                           Observable<CharSequence> areaOb, Observable<CharSequence> streetOb,
                           Observable<CharSequence> legalOb, Observable<CharSequence> idCardOb) {
        // combineLatest emits only after each of the six streams has emitted at least once, so
        // until then the model's check flag keeps its earlier value.
        Observable.combineLatest(companyNameOb, licenseOb, areaOb, streetOb, legalOb, idCardOb,
                new Func6<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence companyName, CharSequence license, CharSequence area, CharSequence street, CharSequence legal, CharSequence idCard) {
                        boolean check = true;
                        // Fields are checked in form order, and only the first empty one sets a
                        // message. When every field is filled, the message is not reset, so
                        // checkMsg is meaningful only while check() is false.
                        if (TextUtils.isEmpty(companyName)) {
                            check = false;
                            md.setCheckMsg("请输入企业名称");
                        } else if (TextUtils.isEmpty(license)) {
                            check = false;
                            md.setCheckMsg("请输入执照号码");
                        } else if (TextUtils.isEmpty(area)) {
                            check = false;
                            md.setCheckMsg("请选择经营地区");
                        } else if (TextUtils.isEmpty(street)) {
                            check = false;
                            md.setCheckMsg("请填写详细地址");
                        } else if (TextUtils.isEmpty(legal)) {
                            check = false;
                            md.setCheckMsg("请输入法人姓名");
                        } else if (TextUtils.isEmpty(idCard)) {
                            check = false;
                            md.setCheckMsg("请输入法人身份证");
                        }
                        return check;
                    }
                }).subscribe(new RxSubscribe<Boolean>(context) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                md.setCheck(aBoolean);
            }

            // Validation errors are ignored, leaving the last flag and message in the model.
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected boolean showDialog() {
                return false;
            }
        });
    }


    public void showActionSheet(FragmentManager fm) {
        ActionSheet.createBuilder(context, fm)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍摄照片", "从手机相册选择")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 opens the camera only after the permission is granted, and index
                        // 1 opens the gallery directly.
                        switch (index) {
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


    public void requestPermission() {
        // The camera is opened from the permission callback, once the permission is granted.
        RxPermissions.getInstance(context)
                .request(Manifest.permission.CAMERA)
                .subscribe(new RxSubscribe<Boolean>(context) {
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        // Only a granted result opens the camera; a refusal silently does nothing.
                        if (aBoolean) {
                            view.camera();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    /**
     * 上传照片
     */
    public void upLoadHeadImg(String url) {
        // url must hold at least three comma-separated paths, in the order licence picture, ID
        // front, ID back. With fewer, a result that misses the earlier comparisons indexes past
        // the array. For example, in "a.jpg,b.jpg,c.jpg" the result for b.jpg sets idFront.
        final String[] split = url.split(",");
        for (String upUrl : split) {
            UpLoadHelper.getInstance().upImage(UpLoadHelper.SHOPCERT_BUCKET_NAME, upUrl, new FYRsp<UpLoadHelper.UpRspBean>() {
                @Override
                public void onSuccess(UpLoadHelper.UpRspBean upRspBean) {
                    // Results are matched by exact path equality; if two entries share a path, the
                    // first matching branch wins.
                    if (upRspBean.filePath.equals(split[0])) {
                        md.setPicUrl(upRspBean.httpPath);
                    } else if (upRspBean.filePath.equals(split[1])) {
                        md.setIdFront(upRspBean.httpPath);
                    } else if (upRspBean.filePath.equals(split[2])) {
                        md.setIdBack(upRspBean.httpPath);
                    }
                    // Results can arrive in any order, so each success asks the model whether the
                    // set is complete before submitting.
                    if (md.isUpLoadSuccess()) {
                        shopCert();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // A failed upload only shows its message, so submission waits until the model
                    // reports every URL present.
                    view.showMessage(msg);
                }
            });
        }
    }

    /**
     * 提交商铺信息
     */
    public void shopCert() {

        // The shop id and user id sent come from the local user record found by the stored user
        // id, not directly from preferences.
        UserBaseBean ubb = dc.queryById(UserBaseBean.class, SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
        ApplyCertParam param = new ApplyCertParam();
        // Text fields are read from the view at submission time, the location parts come from
        // spiltArea, and the picture URLs come from the uploads.
        param.setBusinessLicense(view.getBusinessLicense());
        param.setCity(md.getCity());
        param.setCounty(md.getCounty());
        param.setProvince(md.getProvince());
        param.setPicUrl(md.getPicUrl());
        param.setDeviceInfo(md.getDeviceInfo());
        param.setIdBack(md.getIdBack());
        param.setIdFront(md.getIdFront());
        param.setShopId(ubb.getShopId());
        param.setShopAddress(view.getStreet());
        param.setLegal(view.getLegalName());
        param.setShopTitle(view.getCompany());
        param.setIdCard(view.getIdCard());
        param.setUserId(ubb.getUserId());
        service.applyCert(param, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.applyCertSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }


    public boolean check() {
        return md.isCheck();
    }

    public String checkMsg() {
        return md.getCheckMsg();
    }

    /**
     * Expects "province-city-county"; for "A-B-C" it sets A, B and C, and fewer than three parts
     * throws.
     */
    public void spiltArea(String area) {
        String[] split = area.split("-");
        md.setProvince(split[0]);
        md.setCity(split[1]);
        md.setCounty(split[2]);
    }

    private LoadingDailog dailog;


    /**
     * 上传照片
     */
    public void upLoadPics(String url) {
        // The dialog is shown before the task starts and is dismissed only in the completion
        // branch, so a failed upload leaves it showing.
        dailog.show();
        new MyAsyncTask().execute(url);
    }

    public class MyAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            final String[] split = params[0].split(",");
            for (String upUrl : split) {
                UpLoadHelper.getInstance().upImage(UpLoadHelper.SHOPCERT_BUCKET_NAME, upUrl, new FYRsp<UpLoadHelper.UpRspBean>() {
                    @Override
                    public void onSuccess(UpLoadHelper.UpRspBean upRspBean) {
                        if (upRspBean.filePath.equals(split[0])) {
                            md.setPicUrl(upRspBean.httpPath);
                        } else if (upRspBean.filePath.equals(split[1])) {
                            md.setIdFront(upRspBean.httpPath);
                        } else if (upRspBean.filePath.equals(split[2])) {
                            md.setIdBack(upRspBean.httpPath);
                        }
                        if (md.isUpLoadSuccess()) {
                            // The dialog is dismissed before submission, so the request runs
                            // without the loading indicator.
                            dailog.dismiss();
                            shopCert();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showMessage(msg);
                    }
                });
            }
            // Returns as soon as all uploads have been started, without waiting for their results.
            return null;
        }
    }


}
