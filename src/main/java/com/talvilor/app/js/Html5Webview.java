/*
 * Builds a self-contained web view. The constructor sets up the view and its clients, then wraps
 * it in a FrameLayout with a horizontal progress bar on top. Page loading drives that bar through
 * onProgressChanged, and titles go to the hosting Activity. Callers must add getLayout() to their
 * screen, not the view itself, because the view already has the frame as its parent.
 */
package com.talvilor.app.js;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView with scripts and DOM storage on, held in a frame (getLayout) with a thin loading
 * bar on top. The page title is passed to the hosting activity's setTitle.
 */
public class Html5Webview extends WebView {

    private FrameLayout layout;
    private ProgressBar progressBar;

    public Html5Webview(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode makes the page honour its viewport tag and
        // start zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this view. Without a client, a
        // WebView hands new URLs to another app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // progressBar is assigned later in this constructor. This callback only runs once
                // a page loads after construction, so the field is already set when it fires.
                progressBar.setProgress(newProgress);
                // At 100 the bar is hidden, and at any lower value it is shown. For example, 42
                // shows it, and the final 100 hides it.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The context may be a wrapper rather than an Activity. In that case the title is
                // dropped instead of causing a cast failure.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).setTitle(title);
                }
            }
        });

        layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This view now has the frame as its parent. Adding it to another parent would throw
        // IllegalStateException, which is why getLayout() is the view to insert.
        layout.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // Added after the web view, so it is drawn over the page's top edge. The height is 3 dp in
        // pixels: density 2.0 gives 6 px, and 1.5 gives 4.5, which the cast truncates to 4.
        layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density), Gravity.TOP));
    }

    public View getLayout() {
        return layout;
    }
}
