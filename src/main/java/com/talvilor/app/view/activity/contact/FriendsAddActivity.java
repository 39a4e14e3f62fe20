/*
 * Lets the user look up another user by mobile number and send a friend request. Pressing Enter in
 * the search box hides the keyboard, checks the number and passes it through searchFriend to the
 * presenter. The presenter answers with friendInfo, which shows the result card, stores the found
 * user and styles the add button, or with userNotExits, which shows the empty layout. Tapping add
 * sends the stored user's partner id. addSuccess then returns RESULT_OK to the caller and closes
 * the screen.
 */
package com.talvilor.app.view.activity.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.validate.Validator;
import com.dlit.tool.util.widget.view.CircleImageView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.contact.ContactAddBean;
import com.talvilor.app.presenter.contact.FriendsAddPresenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.contact.IFriendsAddView;
import com.talvilor.app.widget.ClearEditText;

public class FriendsAddActivity extends RxBaseActivity implements IFriendsAddView {

    /**
     * Request code for opening this screen for a result; FriendsNewActivity uses it from its bar
     * button.
     */
    public static final int FRIENDS_ADD = 0x76;
    @Bind(R.id.edit_search)
    ClearEditText editSearch;//搜索
    @Bind(R.id.ivHead)
    CircleImageView ivHead;
    @Bind(R.id.tvFriend)
    TextView tvFriend;
    @Bind(R.id.tv_recommend_name)
    TextView tvRecommendName;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.rlt_friend)
    RelativeLayout rltFried;
    @Bind(R.id.lyt_empty)
    LinearLayout lytEmpty;

    private FriendsAddPresenter presenter;
    /**
     * The user found by the latest friendInfo; userNotExits hides the card but leaves this field
     * unchanged.
     */
    private ContactAddBean.UserPartnerItemBean userPartnerItemsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_add;
    }

    @Override
    public String getBarTitle() {
        return "添加朋友";
    }

    @Override
    public void initView() {
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The listener consumes only the Enter key's release; every other key event,
                // including the Enter press itself, is passed on.
                boolean flag = false;
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_UP == event.getAction()) {
                    closeInputMethod();
                    // Trimmed so that spaces around the number do not fail the mobile check.
                    String phone = editSearch.getText().toString().trim();
                    // An empty or invalid number shows a toast and sends nothing to the presenter.
                    if (TextUtils.isNotEmpty(phone) && Validator.checkMobile(phone)) {
                        searchFriend(phone);
                    } else {
                        showMessage("请输入正确手机号");
                    }
                    flag = true;
                }
                return flag;
            }
        });
        tvAdd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new FriendsAddPresenter(context, this);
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
            case R.id.tv_add:
                // Sends the partner id of the user shown by the most recent friendInfo.
                presenter.addFriend(userPartnerItemsBean.getPartnerId());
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


    /**
     * 关闭软键盘
     */
    @Override
    public void closeInputMethod() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 搜索好友
     */
    @Override
    public void searchFriend(String phone) {
        // The presenter's answer arrives in friendInfo or userNotExits.
        presenter.searchFriend(phone);
    }

    @Override
    public void friendInfo(ContactAddBean bean) {
        // Switches back from the empty layout in case an earlier search found nobody.
        rltFried.setVisibility(View.VISIBLE);
        lytEmpty.setVisibility(View.GONE);
        // Stored so that a tap on the add button can send this user's partner id.
        userPartnerItemsBean = bean.getUserPartnerItem();

        tvFriend.setText(userPartnerItemsBean.getNickName());
        tvRecommendName.setText(userPartnerItemsBean.getUserMobile());
        Glide.with(context)
                .load(userPartnerItemsBean.getUserFace())
                .centerCrop()
                .placeholder(R.mipmap.icon_mine_head2)
                .error(R.mipmap.icon_mine_head2)
                .into(ivHead);

        // Status sets the button. 0 shows "添加", 1 shows a grey, disabled "已添加", and 2 shows
        // "重新添加". 3 only makes the button visible, keeping the text and style from the previous
        // result. Any other value leaves the button as it was.
        switch (userPartnerItemsBean.getStatus()) {
            case 0:
                tvAdd.setVisibility(View.VISIBLE);
                tvAdd.setText("添加");
                tvAdd.setEnabled(true);
                tvAdd.setBackgroundResource(R.drawable.bg_007cdc_r5);
                tvAdd.setTextColor(context.getResources().getColor(R.color.color_white));
                break;
            case 1:
                tvAdd.setVisibility(View.VISIBLE);
                tvAdd.setText("已添加");
                tvAdd.setEnabled(false);
                tvAdd.setBackgroundResource(R.drawable.bg_f8f8f8_r5);
                tvAdd.setTextColor(context.getResources().getColor(R.color.color_656565));
                break;
            case 2:
                tvAdd.setVisibility(View.VISIBLE);
                tvAdd.setText("重新添加");
                tvAdd.setEnabled(true);
                tvAdd.setBackgroundResource(R.drawable.bg_007cdc_r5);
                tvAdd.setTextColor(context.getResources().getColor(R.color.color_white));
                break;
            case 3:
                tvAdd.setVisibility(View.VISIBLE);
                break;
        }
        //判断是否是自己
        String phone = SpUtil.getString(context, "sp.filename.userbase", "sp.key.phone");
        // This runs after the switch, so searching for one's own number hides the button whatever
        // the status is.
        if (bean.getUserPartnerItem().getUserMobile().equals(phone)) {
            tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void addSuccess() {
        // The caller receives RESULT_OK with no data.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void userNotExits() {
        // Hides the previous result card and shows the empty layout.
        rltFried.setVisibility(View.GONE);
        lytEmpty.setVisibility(View.VISIBLE);
    }
}
