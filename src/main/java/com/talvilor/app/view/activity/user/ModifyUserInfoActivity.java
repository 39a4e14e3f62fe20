/*
 * Screen that edits one text attribute of the user, chosen by the title string passed in the
 * intent. initData reads the title and the current value, picks the hint and the empty-input
 * message, and prefills the field. The modify button then sends the trimmed text to the matching
 * ModifyUserInfoPresenter call. On success, moidfySuccess writes the value into the locally stored
 * UserBaseBean and hands it back to the caller as the activity result. The title field is shared
 * state that initData, onClick and updateDB all switch on, so it must be set before any click.
 */
package com.talvilor.app.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.data.DataContext;
import com.talvilor.app.R;
import com.talvilor.app.view.activity.contact.ContactDetailActivity;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.presenter.user.ModifyUserInfoPresenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.IModifyUserInfoView;
import com.talvilor.app.widget.ClearEditText;

public class ModifyUserInfoActivity extends RxBaseActivity implements IModifyUserInfoView {

    /**
     * Intent extra key that carries the current value in, and result extra key that carries the
     * saved trimmed value back out.
     */
    public static final String MODIFY_USER_INFO = "modify.user.info";
    /**
     * Intent extra key for the title; its exact string selects which attribute this screen edits.
     */
    public static final String MODIFY_TITLE = "modify.title";

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.edit_user_info)
    ClearEditText editUserInfo;
    @Bind(R.id.tv_modify)
    TextView tvModify;
    @Bind(R.id.tv_nick_point)
    TextView tvNickPoint;


    private String title;
    private String userInfo;
    private ModifyUserInfoPresenter presenter;
    /**
     * Toast text for an empty submit; it stays null for titles that set no hint, so those submits
     * show nothing.
     */
    private String msg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    public String getBarTitle() {
        return "昵称";
    }

    @Override
    public void initView() {
        tvModify.setOnClickListener(this);

        editUserInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData() {

        title = getIntent().getStringExtra(MODIFY_TITLE);
        userInfo = getIntent().getStringExtra(MODIFY_USER_INFO);

        tvBarTitle.setText(title);
        presenter = new ModifyUserInfoPresenter(context, this);

        // tvNickPoint is shown only when editing 昵称; every other title hides it.
        if ("昵称".equals(title)) {
            tvNickPoint.setVisibility(View.VISIBLE);
        } else {
            tvNickPoint.setVisibility(View.GONE);
        }

        switch (title) {
            case "昵称":
                editUserInfo.setHint("请输入昵称");
                msg = "昵称不能为空";
                break;
            case "经营地址":
                break;
            case "联系方式":
                break;
            case "业务范围":
                editUserInfo.setHint("请输入业务范围");
                msg = "业务范围不能为空";
                break;
            case "备注信息":
                editUserInfo.setHint("请输入备注信息");
                msg = "备注信息不能为空";
                break;
            case "企业名称":
                editUserInfo.setHint("请输入企业名称");
                msg = "企业名称不能为空";
                break;
            default:
                break;
        }
        // The value is prefilled after the hint is set, so an empty value leaves the hint visible.
        editUserInfo.setText(userInfo);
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

        switch (v.getId()) {
            case R.id.tv_modify:
                // Validation uses the trimmed text, so input of only spaces counts as empty and
                // shows msg instead of calling the presenter.
                if (TextUtils.isNotEmpty(getUserInfo())) {
                    switch (title) {
                        case "昵称":
                            presenter.updateNick();
                            break;
                        case "经营地址":
                            break;
                        case "联系方式":
                            break;
                        case "业务范围":
                            presenter.setBusiness();
                            break;
                        case "备注信息":
                            // The remark needs the partner id from the launching intent; without
                            // that extra the id falls back to 0.
                            presenter.setRemark(getIntent().getIntExtra(ContactDetailActivity.PARTNER_ID, 0));
                            break;
                        case "企业名称":
                            presenter.setCompany();
                            break;
                        default:
                            break;
                    }
                } else {
                    if (TextUtils.isNotEmpty(msg))
                        showMessage(msg);
                }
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
    public String getUserInfo() {
        // Returns the trimmed current text; onClick, moidfySuccess and updateDB each read it
        // afresh rather than caching it.
        return editUserInfo.getText().toString().trim();
    }

    @Override
    public void setModifyBtnBg(boolean isEnable) {
        // Switches the modify button between its active and greyed look; only the background and
        // text colour change, not clickability.
        if (isEnable) {
            tvModify.setBackgroundResource(R.drawable.btn_next_bg);
            tvModify.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            tvModify.setBackgroundResource(R.drawable.btn_next_nor_bg);
            tvModify.setTextColor(getResources().getColor(R.color.color_a8a8a8));
        }
    }

    @Override
    public void moidfySuccess() {
        // The local record is updated before the result is set, so the caller and the stored
        // UserBaseBean agree when this screen closes. Example: entering "  abc  " returns "abc"
        // under MODIFY_USER_INFO with RESULT_OK.
        updateDB(getUserInfo());
        Bundle bundle = new Bundle();
        bundle.putString(MODIFY_USER_INFO, getUserInfo());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void updateDB(String update) {
        DataContext dc = new DataContext();
        // Loads the current user's record by the id saved in shared preferences, then changes only
        // the field that matches title.
        UserBaseBean userBaseBean = dc.queryById(UserBaseBean.class, SpUtil.getInt(context,
                "sp.filename.userbase", "sp.key.user..id"));

        // Guards on the view's trimmed text, not on the update argument; when that text is empty,
        // nothing is written.
        if (TextUtils.isNotEmpty(getUserInfo())) {
            switch (title) {
                case "昵称":
                    userBaseBean.setNickName(update);
                    break;
                case "经营地址":
                    break;
                case "联系方式":
                    break;
                case "业务范围":
                    userBaseBean.setMainBussiness(update);
                    break;
                case "备注信息":
                    break;
                case "企业名称":
                    userBaseBean.setCompany(update);
                    break;
                default:
                    break;
            }
            // Runs for any non-empty text, including titles that change no field such as 备注信息,
            // which writes the record back unchanged.
            dc.update(userBaseBean, UserBaseBean.class);
        }
    }
}
