/*
 * Displays a list of image URL strings, one explain_reason_item cell per URL, loading each into
 * its ImageView with Glide, center-cropped.
 */
package com.talvilor.app.view.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dlit.tool.ui.base.adapter.BaseArrayAdapter;
import com.talvilor.app.R;

import java.util.List;

//订单详情图片
public class OrderDetailPicAdapter extends BaseArrayAdapter<String> {
    private Context context;

    public OrderDetailPicAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and keeps its ImageView in a tag-stored ViewHolder; a
        // recycled row takes the holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.explain_reason_item, null);
            holder.img = (ImageView) convertView.findViewById(R.id.img);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String imgUrl = getItem(position);
        // The load is issued on every call, so a recycled cell is pointed at the current URL and
        // shows the placeholder until the image arrives, or keeps it if loading fails.
        Glide.with(context)
                .load(imgUrl)
                .centerCrop()
                .error(R.mipmap.placeholder)  //图片加载出错时显示
                .placeholder(R.mipmap.placeholder)//图片加载等待时显示
                .into(holder.img);
        return convertView;
    }

    class ViewHolder {
        /**
         * 图片
         */
        ImageView img;
    }
}
