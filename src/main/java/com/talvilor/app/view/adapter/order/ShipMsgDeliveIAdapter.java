/*
 * Shows delivery-note photos, where an item whose file path is the literal "add" is drawn as the
 * upload button and every other item is loaded as a photo from its path. Each bind resets
 * background, image size and image source for the branch it takes. A recycled cell switching
 * between the two kinds therefore never keeps the other kind's look.
 */
package com.talvilor.app.view.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dlit.tool.ui.base.adapter.BaseArrayAdapter;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.talvilor.app.R;
import com.talvilor.app.model.order.UploadImgBean;

import java.util.List;

//交货单照片
public class ShipMsgDeliveIAdapter extends BaseArrayAdapter<UploadImgBean> {
    private Context context;

    public ShipMsgDeliveIAdapter(Context context, List<UploadImgBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.ship_delive_item, null);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.lytImg = (LinearLayout) convertView.findViewById(R.id.lyt_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UploadImgBean item = getItem(position);
        // The "add" check is a sentinel on the path, so a real file with exactly that path would
        // be shown as the upload button.
        if ("add".equals(item.getFilePath())) {
            holder.lytImg.setBackgroundColor(context.getResources().getColor(R.color.color_dcdcdc));
            // Layout params are edited in place, converted to pixels with DipUtil: 31x30 dp for
            // the icon here and 60x58 dp for photos below.
            holder.img.getLayoutParams().width = DipUtil.dip2px(context, 31);
            holder.img.getLayoutParams().height = DipUtil.dip2px(context, 30);
            // A photo still loading into a recycled cell must not replace the upload icon later.
            Glide.clear(holder.img);
            holder.img.setImageResource(R.mipmap.ic_upimg);
        } else {
            holder.lytImg.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
            holder.img.getLayoutParams().width = DipUtil.dip2px(context, 60);
            holder.img.getLayoutParams().height = DipUtil.dip2px(context, 58);
            Glide.with(context)
                    .load(item.getFilePath())
                    .centerCrop()
                    .into(holder.img);
        }

        return convertView;
    }

    class ViewHolder {
        /**
         * 图片
         */
        ImageView img;
        LinearLayout lytImg;
    }
}
