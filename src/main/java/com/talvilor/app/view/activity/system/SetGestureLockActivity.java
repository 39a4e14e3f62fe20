/*
 * Sets a gesture password in two passes of the same activity. The first pass, without the
 * check.sign extra, records the drawn block ids, stores them in the UserBaseBean and starts this
 * activity again with that bean and check.sign true. The second pass compares the new drawing with
 * the stored one. On a match it sets isOpen to 1, saves the bean through DataContext and goes to
 * MainActivity. A mismatch, or a drawing of fewer than four blocks, clears the input for another
 * try.
 */
package com.talvilor.app.view.activity.system;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.data.DataContext;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.widget.gesturelock.GestureLockViewGroup;

public class SetGestureLockActivity extends RxBaseActivity {
    @Bind(R.id.id_gestureLockViewGroup)
    GestureLockViewGroup idGestureLockViewGroup;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    /**
     * Comma-terminated list of the blocks touched in the current drawing, e.g. 1,5,9, and reset to
     * empty after each rejected attempt.
     */
    private String singAnswers = "";
    private UserBaseBean userBaseBean;
    private boolean isCheckSign;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_gesture_lock;
    }

    @Override
    public String getBarTitle() {
        return "设置手势密码";
    }

    @Override
    public void initView() {
        idGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {
                singAnswers += cId + ",";
            }

            @Override
            public void onGestureEvent(boolean matched, int tryTimes) {
                // Drops the trailing comma before splitting, so 1,5,9, becomes 1,5,9. That splits
                // into 3 ids, which is fewer than 4 and is rejected.
                String substring = singAnswers.substring(0, singAnswers.length() - 1);
                String[] split = substring.split(",");
                if (split.length < 4) {
                    ToastUtil.showMessage("至少链接4个点，请重新输入");
                    singAnswers = "";
                } else {
                    if (isCheckSign) {
                        updateSignPwd(substring);
                    } else {
                        userBaseBean.setSingAnswers(substring);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("user.base", userBaseBean);
                        bundle.putBoolean("check.sign", true);
                        // The bean already carries this first drawing, so the next pass can
                        // compare against it.
                        InterfaceJumpUtil.jumpToActivity(activity, SetGestureLockActivity.class, bundle, true);
                    }
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {

            }
        });
    }

    private void updateSignPwd(String singwd) {
        // The strings are compared exactly, so the same blocks drawn in another order do not
        // match.
        if (userBaseBean.getSingAnswers().equals(singwd)) {
            userBaseBean.setSingAnswers(singwd);
            userBaseBean.setIsOpen(1);
            DataContext dc = new DataContext();
            dc.update(userBaseBean, UserBaseBean.class);
            InterfaceJumpUtil.jumpToActivity(activity, MainActivity.class, null, true);
        } else {
            singAnswers = "";
            ToastUtil.showMessage("两次密码不一致，请重新输入");
        }
    }

    @Override
    public void initData() {
        // Both extras come from the first pass. Without check.sign the flag defaults to false and
        // the screen asks for a new password.
        userBaseBean = (UserBaseBean) getIntent().getSerializableExtra("user.base");
        isCheckSign = getIntent().getBooleanExtra("check.sign", false);
        if (isCheckSign) {
            tvPoint.setText("请输验证密码，至少链接4个点");
        } else {
            tvPoint.setText("请输入新密码，至少链接4个点");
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

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
