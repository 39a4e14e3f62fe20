/*
 * Concrete web screen built on WebViewActivity. It moves the base class's web view into its own
 * layout with a title bar and back controls, loads mUrl through a FROM_PERSONAL DataLoadContext,
 * and binds a PersonalCommInterfaceImpl for scripts. The base class's page callbacks, onLoadStart
 * and onFinished, show and hide a loading dialog.
 */
package com.talvilor.app.js;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.talvilor.app.R;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.widget.statusbar.StatusBarUtil;

public class MyWebActivity extends WebViewActivity {

    private LoadingDailog mLoadingDialog;

    private TextView mTvTitle;
    private LinearLayout mRootView;
    private ImageView mImgBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the layout installed by the base onCreate. That detaches the web view's layout,
        // so it can be added under root_view below.
        setContentView(R.layout.activity_my_webview);
        mRootView = (LinearLayout) findViewById(R.id.root_view);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mTvTitle  = (TextView) findViewById(R.id.tv_bar_title);
        mRootView.addView(webview.getLayout());
        initLoadingDialog();
        setStatus();

        // The base onCreate has already set mUrl, given it an http prefix and loaded it once; this
        // loads the same address again.
        DataLoadContext dataLoadContext = new DataLoadContext(DataLoadContext.FROM_PERSONAL,mUrl);
        dataLoadContext.load(webview);
        PersonalCommInterfaceImpl mInterface = new PersonalCommInterfaceImpl(this,webview,this);
        // Because no name is passed, JsInterfaceCall binds the object as JavaScriptInterface.
        JsInterfaceCall.addJsInterface(webview,mInterface);

        mImgBack.setVisibility(View.VISIBLE);
        findViewById(R.id.lyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through page history first, and finishes with RESULT_OK only when no
                // history is left.
                if(webview.canGoBack()){
                    webview.goBack();
                }else {
                    InterfaceJumpUtil.finish(MyWebActivity.this,RESULT_OK,null);
                }
            }
        });
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon skips page history and finishes at once.
                InterfaceJumpUtil.finish(MyWebActivity.this,RESULT_OK,null);
            }
        });
    }

    /***
     * 设置状态栏
     */
    private void setStatus() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_213d53),0);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTvTitle.setText(title);
    }

    private void initLoadingDialog() {
        // The back key cancels the dialog, but touches outside it do not.
        LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(this)
                .setMessage("请稍候...")
                .setCancelable(true)
                .setCancelOutside(false);
        mLoadingDialog = loadBuilder.create();
        mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onLoadStart() {
        // Guards against the dialog not having been created yet.
        if(mLoadingDialog!=null){
            mLoadingDialog.show();
        }
    }

    @Override
    public void onFinished() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismissing here keeps a dialog that is showing from outliving the activity's window.
        if(mLoadingDialog!=null){
            mLoadingDialog.dismiss();
        }
    }

}
