/*
 * Checks a drawn gesture against the answer stored locally for the user passed in the "user.base"
 * extra. initData reads that user's id, looks up the saved record through DataContext and gives
 * the comma-separated answer to the gesture grid. The grid's listener then opens MainActivity on a
 * match or shows an error toast otherwise. The two links lead to the forgot-gesture screen,
 * carrying the same user, or to login, and the view callbacks show messages and fill in the avatar
 * and masked phone number.
 */
package com.talvilor.app.view.activity.system;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.data.DataContext;
import com.dlit.tool.util.widget.view.CircleImageView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.presenter.system.GestureLockPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.activity.user.ForgetSignPwdActivity;
import com.talvilor.app.view.activity.user.LoginActivity;
import com.talvilor.app.view.iview.system.IGestureLockView;
import com.talvilor.app.widget.gesturelock.GestureLockViewGroup;

/**
 * 手势密码
 */
public class GestureLockActivity extends RxBaseActivity implements IGestureLockView {
    @Bind(R.id.id_gestureLockViewGroup)
    GestureLockViewGroup idGestureLockViewGroup;
    @Bind(R.id.tv_forget_sign)
    TextView tvForgetSign;
    @Bind(R.id.tv_other_account)
    TextView tvOtherAccount;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    private UserBaseBean userBaseBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_lock;
    }

    @Override
    public String getBarTitle() {
        return "手势密码";
    }

    @Override
    public void initView() {
        // Both links route to this activity's onClick, which tells them apart by view id.
        tvForgetSign.setOnClickListener(this);
        tvOtherAccount.setOnClickListener(this);
        // 监听手势验证结果
        idGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {

            }

            @Override
            public void onGestureEvent(boolean matched, int tryTimes) {
                if (matched) {
                    InterfaceJumpUtil.jumpToActivity(GestureLockActivity.this.activity, MainActivity.class, null, true);
                } else {
                    // tryTimes from the grid is shown as the number of attempts left.
                    ToastUtil.showMessage("手势密码错误，还剩" + tryTimes + "次机会！");
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                ToastUtil.showMessage("手势密码验证已超过五次，请重新设置");
            }
        });

    }

    @Override
    public void initData() {
        // No reference to the presenter is kept here.
        new GestureLockPresenter(context, this);
        DataContext dc = new DataContext();
        String[] splitAnswers;
        // The extra must be present, since its user id is read on the next line.
        userBaseBean = (UserBaseBean) getIntent().getSerializableExtra("user.base");
        UserBaseBean myUserBaseBean = dc.queryById(UserBaseBean.class, userBaseBean.getUserId());
        // Without a saved record, or with empty answers, setAnswer is never called here.
        if (myUserBaseBean != null && TextUtils.isNotEmpty(myUserBaseBean.getSingAnswers())) {
            // An answer stored as "1,5,9" becomes the array {"1","5","9"}.
            splitAnswers = myUserBaseBean.getSingAnswers().split(",");
            idGestureLockViewGroup.setAnswer(splitAnswers);
        }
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
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_forget_sign:
                bundle = new Bundle();
                // The forgot-gesture screen receives the same user bean this screen was started
                // with.
                bundle.putSerializable("user.base", userBaseBean);
                InterfaceJumpUtil.jumpToActivity(activity, ForgetSignPwdActivity.class, bundle, true);
                break;
            case R.id.tv_other_account:
                InterfaceJumpUtil.jumpToActivity(activity, LoginActivity.class, null, true);
                break;
        }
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
    public void setBaseUserInfo(UserBaseBean userInfo) {
        // If the face image fails to load, the default head icon is shown.
        Glide.with(context).load(userInfo.getUserFace()).centerCrop().error(R.mipmap.icon_mine_head2).into(imgHead);
        // Masks the middle four of eleven digits, so 12345678901 becomes 123****8901. A name with
        // no run of eleven digits is shown unchanged.
        tvPhone.setText(userInfo.getUserName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }
}
