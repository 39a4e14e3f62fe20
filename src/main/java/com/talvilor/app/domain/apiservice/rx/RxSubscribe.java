/*
 * Base RxJava Subscriber that wraps one request in a loading dialog and turns errors into text a
 * user can read. When showDialog() returns true, onStart shows a cancelable dialog, and cancelling
 * that dialog unsubscribes; onCompleted or onError dismisses it. onNext passes straight to
 * _onNext. onError chooses one message (no network, a ServerException's own message, or a generic
 * retry text) before it calls _onError. Subclasses implement _onNext and _onError, and they can
 * override showDialog() to run without a dialog.
 */
package com.talvilor.app.domain.apiservice.rx;

import android.content.Context;
import android.content.DialogInterface;

import com.android.tu.loadingdialog.LoadingDailog;
import com.talvilor.app.util.NetWorkUtil;

import rx.Subscriber;

public abstract class RxSubscribe<T> extends Subscriber<T> {

    private Context mContext;
    private String msg;
    private LoadingDailog dialog;

    /**
     * 是否显示加载对话框，子类可重写
     */
    protected boolean showDialog() {
        return true;
    }
    public RxSubscribe(Context context, String msg) {
        mContext = context;
        this.msg = msg;
    }

    public RxSubscribe(Context context) {
        this(context, "请稍后...");
    }

    @Override
    public void onCompleted() {
        if (showDialog() && dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog()) {
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(mContext)
                    .setMessage("请稍候...")
                    .setCancelable(true)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            // A back-press cancel unsubscribes this subscriber, which stops further delivery to
            // it. Because setCancelOutside(false) is set, a touch outside the dialog does not
            // cancel it.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (!isUnsubscribed()){
                        unsubscribe();
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // The dialog stays open after onNext and closes only in onCompleted or onError.
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // If anything in this block throws, including the subclass's own _onError, the catch sends
        // the generic text to _onError again and still dismisses the dialog.
        try {
            //网络
            if (!NetWorkUtil.isNetworkAvailable(mContext.getApplicationContext())) {
                _onError("无法连接到服务器，请检查您的网络连接");
            } else if (e instanceof ServerException){
                _onError(e.getMessage());
            } else {
                _onError("请求失败，请稍后再试...");
            }
            if (showDialog() && dialog != null) {
                dialog.dismiss();
            }
        }catch (Exception e1){
            _onError("请求失败，请稍后再试...");
            if (showDialog() && dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public boolean cancelable(){
        return true;
    }

    /**
     * 成功返回的数据
     */
    protected abstract void _onNext(T t);

    /**
     * 网络不存在 或者 是失败的回调
     */
    protected abstract void _onError(String message);
}
