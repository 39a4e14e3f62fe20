/*
 * Shows a splash image with the launcher animation, stretched to three seconds, and routes the
 * user when it ends. Routing reads shared preferences. If the guide flag is unset, it sets the
 * flag and opens the guide. Otherwise a stored user id of -1 opens login, and any other id looks
 * up the local user record. That record opens the gesture lock screen when its isOpen is 1, and
 * the main screen otherwise.
 */
package com.talvilor.app.view.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.data.DataContext;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.presenter.system.LauncherPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.activity.user.LoginActivity;
import com.talvilor.app.view.iview.system.ILauncherView;

public class LauncherActivity extends RxBaseActivity implements ILauncherView {

    @Bind(R.id.img_launcher)
    ImageView imgLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public String getBarTitle() {
        return null;
    }

    @Override
    public void initView() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.launcher);
        // Overrides any duration set in the anim resource, so routing starts about 3000 ms after
        // the animation begins.
        animation.setDuration(3000);
        imgLauncher.setAnimation(animation);
        animation.start();
        // All routing happens in onAnimationEnd, so nothing leaves this screen until the animation
        // finishes.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //判断SpUtil是否第一次进入控制台
                if (SpUtil.getBoolean(context, "sp.system", "to.guide.key")) {
                    //判断是否登录过
                    if (SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id") != -1) {
                        //若不为空，证明已登陆过
                        DataContext dc = new DataContext();
                        // Looks up the row whose id is the stored user id checked just above. With no
                        // such row there is no gesture setting, so it goes to main.
                        UserBaseBean userBaseBean = dc.queryById(UserBaseBean.class, SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
                        // Only isOpen equal to 1 opens the lock screen, which receives the whole
                        // record under "user.base"; any other value opens main.
                        if (userBaseBean != null && userBaseBean.getIsOpen() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("user.base", userBaseBean);
                            //跳转手势页
                            InterfaceJumpUtil.jumpToActivity(activity, GestureLockActivity.class, bundle, true);
                        } else {

                            InterfaceJumpUtil.jumpToActivity(activity, MainActivity.class, null, true);
                        }
                    } else {
                        //没登录过，跳登录页
                        InterfaceJumpUtil.jumpToActivity(activity, LoginActivity.class, null, true);
                    }
                } else {
                    // The flag is written before leaving, so the next launch skips the guide and
                    // takes the user-id branch instead.
                    SpUtil.putBoolean(context, "sp.system", "to.guide.key", true);
                    InterfaceJumpUtil.jumpToActivity(activity, GuideActivity.class, null, true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void initData() {
        new LauncherPresenter(this, this);

    }

    @Override
    public void onKeyBack() {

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
        // When the starting intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // right after binding its views.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void setSignConfing(int isOpen) {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }
}
