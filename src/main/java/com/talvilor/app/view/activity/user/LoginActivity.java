/*
 * Login screen that sends the typed account and password to LoginPresenter, reacts to its
 * callbacks and chooses the next screen. On success it registers the user name as a JPush alias,
 * retrying after a timeout through a Handler message, hands the user to local storage, and reloads
 * the user whose id is kept in shared preferences to choose between the gesture lock screen and
 * the main screen. Users already stored locally feed a drop-down history list that fills the
 * account field, and an eye icon switches the password field between hidden and visible text.
 */
package com.talvilor.app.view.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.collect.CollectsUtil;
import com.dlit.tool.util.bossonz.data.DataContext;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.dlit.tool.util.widget.view.CircleImageView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.presenter.user.LoginPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.activity.system.GestureLockActivity;
import com.talvilor.app.view.activity.system.MainActivity;
import com.talvilor.app.view.activity.system.RegisterActivity;
import com.talvilor.app.view.adapter.order.LoginHistoryAdapter;
import com.talvilor.app.view.iview.user.ILoginView;
import com.talvilor.app.widget.dialog.BaseServiceDialog;
import com.talvilor.app.widget.popup.BaseServicePopup;

import java.util.List;
import java.util.Set;

public class LoginActivity extends RxBaseActivity implements ILoginView{

    @Bind(R.id.edit_account)
    EditText editAccount;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForget;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.img_pwd_view)
    ImageView imgPwdView;
    @Bind(R.id.img_history)
    ImageView imgHistory;

    private LoginPresenter presenter;
    private BaseServicePopup historyPopu;

    /**
     * False at start, so the first tap on the eye icon shows the password.
     */
    private boolean isViewPwd;

    /**
     * Marks Handler messages that carry an alias to register again.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    /**
     * Only code 6002 gets a retry, 60 s later (1000 * 60 = 60000 ms), with the same alias. Any
     * other code is only logged.
     */
    private TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            // Logs the alias for every result code.
            Log.e("JPush", "Login:" + alias);


            switch (code) {
                case 6002:
                    // 设置别名超时，一分钟后重试
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

            }
        }

    };

    /**
     * Calls setAlias again with the alias held in msg.obj and the same callback, so each further
     * timeout schedules another retry one minute later; messages with any other what value are
     * ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:

                    JPushInterface.setAlias(getApplicationContext(), (String) msg.obj, mAliasCallback);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public String getBarTitle() {
        return "登录";
    }

    @Override
    public void initView() {
        // The activity itself listens to all five views, and onClick tells them apart by id.
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        imgPwdView.setOnClickListener(this);
        imgHistory.setOnClickListener(this);

        // Builds the history popup once, from the users stored at this point.
        initLoginHistoryPop();
    }

    @Override
    public void initData() {

        // Created with this activity as its view, so the presenter reports back through the
        // ILoginView methods below.
        presenter = new LoginPresenter(context, this);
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
        switch (v.getId()){

            //登录
            case R.id.tv_login:
                // Both values are read again and trimmed for the call, and login only starts when
                // checkParam accepts them.
                if(presenter.checkParam(getAccount(), getPwd())){
                    presenter.login(getAccount(),getPwd());
                }
                break;
            //注册
            case R.id.tv_register:
                InterfaceJumpUtil.jumpToActivity(activity, RegisterActivity.class, null, false);
                break;
            //忘记密码
            case R.id.tv_forget_pwd:
                InterfaceJumpUtil.jumpToActivity(activity, ForgetPwdActivity.class, null, false);
                break;
            //查看密码
            case R.id.img_pwd_view:
                // Flips the flag, then sets the input type and the eye icon to match the new
                // state.
                isViewPwd = isViewPwd?false:true;
                if(isViewPwd){
                    editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    imgPwdView.setBackgroundResource(R.mipmap.ic_view);
                }else {
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgPwdView.setBackgroundResource(R.mipmap.ic_pwd_hide);
                }
                break;
            //登录历史
            case R.id.img_history:
                // historyPopu stays null when no users were stored, so the history icon then does
                // nothing.
                if(historyPopu != null){
                    // Anchored below the icon's parent view rather than the icon itself.
                    historyPopu.showAsDropDown((View) imgHistory.getParent());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through LoginActivity$$ViewBinder; those fields are null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    public String getAccount() {
        return editAccount.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        // Trimmed like the account, so leading or trailing spaces in a password are dropped.
        return editPwd.getText().toString().trim();
    }

    @Override
    public void loginSuccess(UserBaseBean userBaseBean) {

        // The user name becomes the push alias; a timeout is retried by mAliasCallback and
        // mHandler.
        JPushInterface.setAlias(context, userBaseBean.getUserName(), mAliasCallback);

        DataContext dc = new DataContext();
        dc.addIfNotExists(userBaseBean, UserBaseBean.class);

        // The lookup id comes from shared preferences, not from the bean just returned by login;
        // if nothing matches, refreshBean is null and no screen is opened.
        UserBaseBean refreshBean = dc.queryById(UserBaseBean.class, SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));

        if(refreshBean != null){

            // An isOpen of 1 leads to GestureLockActivity; any other value, such as 0, goes
            // straight to MainActivity.
            if(refreshBean.getIsOpen() == 1){

                Bundle bundle = new Bundle();
                // The bundle carries the bean from the login result, not refreshBean.
                bundle.putSerializable("user.base", userBaseBean);
                InterfaceJumpUtil.jumpToActivity(activity, GestureLockActivity.class, bundle, false);
            }else {
                InterfaceJumpUtil.jumpToActivity(activity, MainActivity.class, null, false);
            }
        }
    }

    @Override
    public void setUserBaseInfo(UserBaseBean userBaseInfo) {
        // A null bean or an empty face URL falls back to the default head image; otherwise a 4 dp
        // border is drawn and the URL is loaded.
        if(userBaseInfo != null && TextUtils.isNotEmpty(userBaseInfo.getUserFace())){

            imgHead.setBorderWidth(DipUtil.dip2px(context, 4.0F));
            imgHead.setBorderColor(context.getResources().getColor(R.color.color_b3ffffff));

            displayHeadImg(userBaseInfo.getUserFace());
        }else {
            imgHead.setBackgroundResource(R.mipmap.login_normal_head);
        }
    }

    @Override
    public void displayHeadImg(String headUrl) {
        // Glide loads asynchronously and shows the default head if the load fails.
        Glide.with(context).load(headUrl)
                .centerCrop()
                .error(R.mipmap.login_normal_head)
                .into(imgHead);
    }

    @Override
    public void showPointDialog(String msg) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.login_point_dialog, null);
        // dialog is final so the cancel listener below can dismiss it.
        final BaseServiceDialog dialog = new BaseServiceDialog(context, inflate);

        TextView tvPoint = (TextView)inflate.findViewById(R.id.tv_point);
        tvPoint.setText(msg);

        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    private void initLoginHistoryPop(){

        DataContext dc = new DataContext();
        // Every stored UserBaseBean; an empty list leaves historyPopu null.
        final List<UserBaseBean> baseBeanList = dc.queryForAll(UserBaseBean.class);

        if(CollectsUtil.isNotEmpty(baseBeanList)){

            View inflate = LayoutInflater.from(context).inflate(R.layout.login_history_pop, null);
            ListView lvLogin = (ListView)inflate.findViewById(R.id.rlv_login);

            LoginHistoryAdapter loginHistoryAdapter = new LoginHistoryAdapter(context, baseBeanList);
            lvLogin.setAdapter(loginHistoryAdapter);

            int maxHeight = DipUtil.dip2px(context, 120.0F);//三行高度
            int singleHeight = DipUtil.dip2px(context, 40.0F);//一行高度

            // Rows are 40 dp each up to three rows, then the height is capped at 120 dp: 2 users
            // give 80 dp, 5 users give 120 dp.
            lvLogin.getLayoutParams().height = (baseBeanList.size() <= 3 ? baseBeanList.size() * singleHeight : maxHeight);

            historyPopu = new BaseServicePopup(activity, inflate, false, 10);
            lvLogin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // baseBeanList is the same list given to the adapter, so position indexes it
                    // directly.
                    UserBaseBean userBaseBean = baseBeanList.get(position);

                    // Only the mobile number is filled in; the password field is left untouched.
                    editAccount.setText(userBaseBean.getUserMobile());
                }
            });
        }
    }
}
