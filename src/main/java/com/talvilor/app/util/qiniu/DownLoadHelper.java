/*
 * Downloads a file by URL into the app cache folder and reports the saved path, or a failure
 * message, through an FYRsp callback. It can also ask the server for a download token. onDownLoad
 * subscribes to the streamed download and hands the body to saveFile, which copies it to disk
 * unless a cached file of the same length is already there. Download callbacks run on IO threads,
 * while getDownLoadToken delivers its result on the main thread.
 */
package com.talvilor.app.util.qiniu;

import com.talvilor.app.base.FYApplication;
import com.talvilor.app.base.FYContants;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.ApiService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownLoadHelper {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DownLoadHelper instance;
    /**
     * Share of the current download written so far, from 0 to 100, recomputed after each chunk in
     * saveFile.
     */
    int updatePercent;
    public static DownLoadHelper getInstance() {
        if (instance == null) {
            instance = new DownLoadHelper();
        }
        return instance;
    }

    /**
     * 下载
     */
    public void onDownLoad(final String url, final FYRsp<String> rsp) {
        // Both schedulers are IO, so the request, the file writing in saveFile and every rsp call
        // happen off the main thread.
        ApiService.getDownLoadApi().download(url)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<ResponseBody>(FYApplication.mbContext) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {
                        // The file is saved in the app's cache folder under the last part of the
                        // url, e.g. http://h/a/app.apk gives <cache>/app.apk.
                        saveFile(new File(FYApplication.mbContext.getCacheDir(), new File(url).getName()).getPath(), responseBody, rsp);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The message from RxSubscribe is passed on unchanged.
                        rsp.onFailure(message);
                    }
                });
    }

    /**
     * 保存文件
     */
    private void saveFile(String fileName, ResponseBody responseBody, FYRsp<String> rsp) {
        File downLoadFile = new File(fileName);
        File dir = downLoadFile.getParentFile();
        FileOutputStream fos = null;
        InputStream is = null;
        int len;
        int sum = 0;
        // OkHttp gives -1 here when the server sends no length, so a cached file can then never
        // match and is always rewritten.
        long total = responseBody.contentLength();
        // A file whose size equals the announced length counts as complete: with a total of 5000
        // bytes and a 5000-byte file, the path is returned without reading the body.
        if (downLoadFile.exists() && total == downLoadFile.length()) {//文件已经下载 直接返回
            rsp.onSuccess(downLoadFile.toString());
        } else {
            // An existing file of another size is treated as stale and removed before the new copy
            // is written.
            if (downLoadFile.exists()) {
                downLoadFile.delete();
            }
            // The cache folder is created if it is missing; if that fails, nothing is written and
            // the call fails.
            if (dir.exists() || dir.mkdirs()) {
                try {
                    fos = new FileOutputStream(downLoadFile);
                    is = responseBody.byteStream();
                    byte[] buf = new byte[409200];
                    // read returns -1 at the end of the stream, which ends the loop.
                    while ((len = is.read(buf)) > 0) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Float arithmetic avoids integer overflow of 100 * sum; for example,
                        // 204600 of 409200 bytes gives 50.
                        updatePercent = (int) (100.0F * sum / total);
                    }
                    // Success is reported only after the whole stream has been copied.
                    rsp.onSuccess(downLoadFile.toString());
                } catch (FileNotFoundException e) {
                    // This is raised when the output file cannot be opened, so there is no partial
                    // file to remove.
                    e.printStackTrace();
                    rsp.onFailure("下载失败");
                } catch (IOException e) {
                    e.printStackTrace();
                    // A partly written file is removed, so it is not taken for a finished one.
                    downLoadFile.delete();
                    rsp.onFailure("下载失败");
                } finally {
                    // Both streams are closed whether or not the copy succeeded; close errors are
                    // only printed.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                rsp.onFailure("下载失败");
            }
        }
    }

    /**
     * 获取token
     */
    public void getDownLoadToken(String bucketName, String fileKey, final FYRsp<QiNiuBaseBean> rsp) {
        // The token request names the bucket and the key of the file to be fetched.
        UpLoadParam param = new UpLoadParam(bucketName);
        param.setFileKey(fileKey);
        // Results are observed on the main thread, so rsp runs on the UI thread.
        ApiService.getSystemApi().getQNTokenByDownLoad(FYContants.ACCESS_TOKEN, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<QiNiuBaseBean>(FYApplication.mbContext) {
                    @Override
                    protected void _onNext(QiNiuBaseBean qiNiuBaseBean) {
                        // A code of 1 means success; any other code reports the server's message.
                        if (qiNiuBaseBean.getCode() == 1) {
                            rsp.onSuccess(qiNiuBaseBean);
                        } else {
                            rsp.onFailure(qiNiuBaseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }
}
