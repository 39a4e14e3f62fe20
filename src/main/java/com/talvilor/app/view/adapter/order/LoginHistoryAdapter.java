/*
 * Lists previously used accounts, showing each UserBaseBean's mobile number in a
 * login_history_item row.
 */
package com.talvilor.app.view.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dlit.tool.ui.base.adapter.BaseArrayAdapter;
import com.talvilor.app.R;
import com.talvilor.app.domain.bean.user.UserBaseBean;

import java.util.List;

public class LoginHistoryAdapter extends BaseArrayAdapter<UserBaseBean> {

    public LoginHistoryAdapter(Context context, List<UserBaseBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates the layout and caches its TextView in a ViewHolder; a recycled
        // row takes the holder back from the view's tag and skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.login_history_item, null);
            holder.tvAcount = (TextView) convertView.findViewById(R.id.tv_phone);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserBaseBean bean = getItem(position);
        // Runs for both new and recycled rows, so a reused view always shows the current item's
        // number.
        holder.tvAcount.setText(bean.getUserMobile());


        return convertView;
    }


    class ViewHolder {
        TextView tvAcount;
    }

}
