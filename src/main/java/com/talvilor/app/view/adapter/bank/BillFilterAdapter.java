/*
 * List adapter for bill-type filter labels that marks one selected row. getView reuses convert
 * views through a ViewHolder tag, then paints the row at clickPosition with the highlight color
 * and white text, and every other row white with dark text.
 */
package com.talvilor.app.view.adapter.bank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dlit.tool.ui.base.adapter.BaseArrayAdapter;
import com.talvilor.app.R;

import java.util.List;

public class BillFilterAdapter extends BaseArrayAdapter<String> {
private Context context;
    /**
     * Starts at 0, so the first label is highlighted until setClickPosition is called.
     */
    private int clickPosition;


    public BillFilterAdapter(Context context, List<String> datas) {
        super(context, datas);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bill_filter_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvBillType = (TextView) convertView.findViewById(R.id.tv_bill_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set background and text color because a reused view may still carry the
        // other state.
        if (position == clickPosition) {
            viewHolder.tvBillType.setBackgroundColor(context.getResources().getColor(R.color.color_007cdc));
            viewHolder.tvBillType.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            viewHolder.tvBillType.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            viewHolder.tvBillType.setTextColor(context.getResources().getColor(R.color.color_282828));
        }
        viewHolder.tvBillType.setText(getItem(position));
        return convertView;
    }

    public void setClickPosition(int clickPosition) {
        // Only stores the index; the highlight moves when the list next redraws its rows.
        this.clickPosition = clickPosition;
    }

    class ViewHolder {
        TextView tvBillType;
    }
}
