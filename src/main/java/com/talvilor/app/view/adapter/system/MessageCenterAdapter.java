/*
 * Lists system messages with title, time and content, and dims the title once a message is marked
 * read. An edit flag shows a checkbox on each row. Selection is stored on each message bean, not
 * in the adapter, so toggling a checkbox, AllSelect and AllCancel all change the beans and then
 * refresh the list. getMsgId then joins the selected ids for a caller, and isAllSelect and
 * isAllCancel report the bulk state.
 */
package com.talvilor.app.view.adapter.system;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.collect.CollectsUtil;
import com.talvilor.app.R;
import com.talvilor.app.domain.bean.system.SysMsgBean;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<SysMsgBean.SysMessagesBean, BaseViewHolder> {

    private Context context;
    /**
     * convert reads this flag, so a change shows or hides the checkboxes only after the list is
     * rebound.
     */
    private boolean isEdit;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }


    public MessageCenterAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<SysMsgBean.SysMessagesBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMsgBean.SysMessagesBean sysMessage) {
        helper.setText(R.id.tv_title, sysMessage.getTitle());
        helper.setText(R.id.tv_time, sysMessage.getPostTime());
        helper.setText(R.id.tv_content, sysMessage.getMsgContent());

        int unreadColor = context.getResources().getColor(R.color.color_282828);
        int readColor = context.getResources().getColor(R.color.color_989898);
        TextView tvTitle = helper.getView(R.id.tv_title);

        // A read flag of exactly 1 gives the grey title; any other value keeps the dark unread
        // colour.
        tvTitle.setTextColor(sysMessage.getIsRead() == 1 ? readColor : unreadColor);

        CheckBox checkDel = helper.getView(R.id.check_del);
        checkDel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The checked state comes from the bean on every bind, because the recycled checkbox may
        // still hold another row's state.
        checkDel.setChecked(sysMessage.isSelect());
        checkDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean's flag, then refreshes the whole list so the change shows and any
                // select-all state the screen derives can be recomputed.
                if (sysMessage.isSelect()) {
                    sysMessage.setSelect(false);
                } else {
                    sysMessage.setSelect(true);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void AllSelect(){
        // On an empty list nothing changes and no refresh is sent.
        if (CollectsUtil.isNotEmpty(getData())){
            for (SysMsgBean.SysMessagesBean msgBean : getData()) {
                msgBean.setSelect(true);
            }
            notifyDataSetChanged();
        }
    }

    public void AllCancel(){
        if (CollectsUtil.isNotEmpty(getData())){
            for (SysMsgBean.SysMessagesBean msgBean : getData()) {
                msgBean.setSelect(false);
            }
            notifyDataSetChanged();
        }
    }

    public String getMsgId() {
        StringBuffer buffer = new StringBuffer();
        for (SysMsgBean.SysMessagesBean msgBean : getData()) {
            if (msgBean.isSelect()) {
                buffer.append(msgBean.getMsgId());
                buffer.append("|");
            }
        }
        // The trailing separator is cut off: if ids 5 and 9 are selected the buffer is 5|9| and
        // the result is 5|9. With nothing selected, an empty string is returned.
        return TextUtils.isEmpty(buffer.toString()) ? "" : buffer.toString().substring(0, buffer.toString().length() - 1);
    }

    /**
     * On an empty list this returns true, and isAllCancel below does too.
     */
    public boolean isAllSelect(){
        for (SysMsgBean.SysMessagesBean msgBean : getData()) {
            if (!msgBean.isSelect()) {
                return false;
            }
        }

        return true;
    }

    public boolean isAllCancel(){
        for (SysMsgBean.SysMessagesBean msgBean : getData()) {
            if (msgBean.isSelect()) {
                return false;
            }
        }

        return true;
    }

}
