/*
 * Base activity that hosts one Html5Webview. onCreate reads the url extra, normalises it and loads
 * it. A private WebViewClient turns page start and page finish into the abstract onLoadStart and
 * onFinished hooks that subclasses implement.
 */
package com.talvilor.app.js;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvilor.app.util.ToastUtil;

/***
 * WebView的加载界面
 */
public abstract class WebViewActivity extends AppCompatActivity {
    public Html5Webview webview;
    private Context context;
    public static final String URL = "url";
    public String mUrl;

    /***
     * 当页面开始加载的时候
     */
    public abstract void onLoadStart();

    /***
     * 当页面完成加载
     */
    public abstract void onFinished();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview = new Html5Webview(this);
        setContentView(webview.getLayout());

        if(getIntent()!=null){
            mUrl = getIntent().getStringExtra(URL);
        }
        // A missing extra shows a toast and calls finish. onCreate still returns normally, so
        // subclass code after super.onCreate runs with mUrl null.
        if(mUrl==null){
            ToastUtil.showMessage("无法打开该链接");
            finish();
        }else {
            if(!mUrl.startsWith("http")){
                mUrl = "http://"+mUrl;
            }
            initView(mUrl);
        }
    }

    private void initView(final String url) {
        context = this;
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.setHorizontalScrollBarEnabled(true);
        webview.setVerticalScrollBarEnabled(false);

        webview.loadUrl(url);
        webview.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Overrides only page start and finish; all other navigation keeps WebViewClient's default
     * behaviour.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            onLoadStart();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            onFinished();
        }
    }
}
