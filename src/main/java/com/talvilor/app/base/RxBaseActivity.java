/*
 * Screen base with a fixed order: onCreate registers the screen, sets getLayoutId() and wires the
 * bar, then onPostCreate calls initView and initData. The back key and the bar buttons are routed
 * to the abstract hooks.
 */
package com.talvilor.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.R;

/**
 * Base of every screen: sets the layout, fills the shared title bar and joins the application's
 * activity stack. initView and initData run from onPostCreate, after the subclass's onCreate has
 * bound its views and before the first onResume.
 */
public abstract class RxBaseActivity extends AppCompatActivity implements View.OnClickListener, IBaseView {

    /**
     * Both are set to this in onCreate, so they are null before it runs.
     */
    protected Context context;
    protected Activity activity;
    protected TextView tvBarTitle;
    protected TextView tvBarRight;

    public abstract int getLayoutId();

    public abstract String getBarTitle();

    public abstract void initView();

    public abstract void initData();

    /**
     * Runs instead of the default back-key handling; the screen stays open unless this closes it.
     */
    public abstract void onKeyBack();

    /**
     * Called from lyt_back and img_back clicks.
     */
    public abstract void doBack();

    /**
     * Called from img_bar_right and tv_bar_right clicks.
     */
    public abstract void barRightAction();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // Joins the stack that FYApplication.finishActivity and exit walk; onDestroy takes it out
        // again.
        FYApplication.getInstance().addActivity(this);
        setContentView(getLayoutId());
        initBar();
    }

    private void initBar() {
        tvBarTitle = (TextView) findViewById(R.id.tv_bar_title);
        tvBarRight = (TextView) findViewById(R.id.tv_bar_right);
        String title = getBarTitle();
        // Each bar view may be absent from a layout, and a null title keeps whatever text the
        // layout sets.
        if (tvBarTitle != null && title != null) {
            tvBarTitle.setText(title);
        }
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        };
        View.OnClickListener right = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barRightAction();
            }
        };
        // Either back view, when present, triggers doBack; a layout without them gets no back
        // click.
        setBarClick(R.id.lyt_back, back);
        setBarClick(R.id.img_back, back);
        setBarClick(R.id.img_bar_right, right);
        setBarClick(R.id.tv_bar_right, right);
    }

    private void setBarClick(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish never runs here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        FYApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
