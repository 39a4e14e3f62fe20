/*
 * Hosts the three bottom tabs and their fragments. initView builds one tab entry per title from
 * three parallel arrays. initFragments, called from initData after the permission request, hands
 * those entries and the matching home, contact and mine fragments to the tab layout, with flt_main
 * as the container. Back presses go through a two-press exit guarded by isExit and reset by a
 * delayed Handler message.
 */
package com.talvilor.app.view.activity.system;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvilor.app.R;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.fragment.ContactFragment;
import com.talvilor.app.view.fragment.HomeFragment;
import com.talvilor.app.view.fragment.MineFragment;
import com.talvilor.app.view.iview.system.IMainView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MainActivity extends RxBaseActivity implements IMainView {

    /**
     * Tags the permission request made in requestPermission so its result can be matched by this
     * code.
     */
    public static final int PERMISSION_REQUEST_CODE = 23;

    @Bind(R.id.tb_slide)
    CommonTabLayout tbSlide;
    @Bind(R.id.flt_main)
    FrameLayout fltMain;

    /**
     * fragment底部的导航栏标题
     */
    private String[] tabTitles = {"首页", "联系人", "我的"};

    /**
     * fragment默认时显示的图标
     */
    private int[] icons = {R.mipmap.ic_home, R.mipmap.ic_contact, R.mipmap.ic_mine};

    /**
     * fragment选中时的图标
     */
    private int[] selectIcons = {R.mipmap.ic_home_select, R.mipmap.ic_contact_select, R.mipmap.ic_mine_select};

    /**
     * 底部导航栏标签管理类
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * fragment管理类
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * True from the first back press until a delayed handler message resets it; a second press
     * while true exits the app.
     */
    private boolean isExit;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public String getBarTitle() {
        return null;
    }

    @Override
    public void initView() {
        //TabEntity管理
        for (int i = 0; i < tabTitles.length; i++) {
            // j is a final copy of the index so each anonymous entry keeps its own position;
            // tabTitles, icons and selectIcons must share that index and length.
            final int j = i;
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabTitles[j];
                }

                @Override
                public int getTabSelectedIcon() {
                    return selectIcons[j];
                }

                @Override
                public int getTabUnselectedIcon() {
                    return icons[j];
                }
            });
        }
        tbSlide.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initData() {
        requestPermission();
        initFragments();

    }

    @Override
    public void onKeyBack() {
        // Example: a press at 0 s shows the toast and sets isExit, and a press at 4 s exits. With
        // no second press, the message queued at 0 s clears the flag at 10 s, so a press at 12 s
        // only shows the toast again. Every press queues another reset message.
        if (isExit) {
            //退出
            FYApplication.getInstance().exit();
        } else {
            ToastUtil.showMessage("再按一次退出");
            isExit = true;
        }
        //延时重置退出标记
        handler.sendEmptyMessageDelayed(1, 10 * 1000);
    }

    @Override
    public void doBack() {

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
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void initFragments() {
        fragments.add(new HomeFragment());
        fragments.add(new ContactFragment());
        fragments.add(new MineFragment());

        // tabEntities must already hold the entries built by initView, and fragments must match
        // them by position: tab 0 shows HomeFragment, tab 1 ContactFragment and tab 2
        // MineFragment, inside flt_main.
        tbSlide.setTabData(tabEntities, this, R.id.flt_main, fragments);
    }

    private void requestPermission() {
        // Asks for camera, external storage read and write, and phone state in one request under
        // PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                PERMISSION_REQUEST_CODE);
    }

}
