/*
 * Binds each saved trade contact's nickname, mobile number and avatar into a row of a list whose
 * items the base adapter can drag. The avatar is center-cropped, and the default head image shows
 * while it loads or if it fails.
 */
package com.talvilor.app.view.adapter.order;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvilor.app.R;
import com.talvilor.app.domain.bean.order.UserPartnerItemBean;

import java.util.List;

/**
 * 常用交易联系人
 */

public class TradeContactAdapter extends BaseItemDraggableAdapter<UserPartnerItemBean, BaseViewHolder> {

    private Context context;

    public TradeContactAdapter(int layoutResId, List<UserPartnerItemBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserPartnerItemBean bean) {

        baseViewHolder.setText(R.id.tv_name, bean.getNickName());
        baseViewHolder.setText(R.id.tv_phone, bean.getUserMobile());
        ImageView imHead = baseViewHolder.getView(R.id.img_head);

        // Uses the context passed to the constructor rather than the base adapter's.
        Glide.with(context).load(bean.getUserFace()).centerCrop()
                .placeholder(R.mipmap.login_normal_head)
                .error(R.mipmap.login_normal_head)
                .into(imHead);
    }
}
