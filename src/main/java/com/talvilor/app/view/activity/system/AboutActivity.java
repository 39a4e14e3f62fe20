/*
 * Shows a static about screen whose only changing content is the app's current version name.
 * initData reads that name through VersionUtil and writes it into tvVersion after a label prefix.
 * The key-back hook and the bar-back hook both simply finish the activity.
 */
package com.talvilor.app.view.activity.system;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.util.updateutil.VersionUtil;

/**
 * 关于我们（版本号）
 */
public class AboutActivity extends RxBaseActivity {
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public String getBarTitle() {
        return "关于我们";
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvVersion.setText("版本号：" + VersionUtil.getCurrentVersionName(context));
    }

    @Override
    public void onKeyBack() {
        finish();
    }

    @Override
    public void doBack() {
        finish();
    }

    @Override
    public void barRightAction() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the layout must already be set by then or
        // the required tv_version lookup fails.
        ButterKnife.bind(this);
    }
}
