/*
 * Binds each partner item of a contact list into a row showing nickname, mobile number and avatar.
 * Taps on the row's add button go to a registered OnBtnClickListener as the partner's id. The
 * listener is optional and may be set at any time, because the click handler reads the field only
 * when tapped.
 */
package com.talvilor.app.view.adapter.contact;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvilor.app.R;
import com.talvilor.app.domain.bean.contact.ContactNewBean;

import java.util.List;

public class FriendsNewAdapter extends BaseQuickAdapter<ContactNewBean.UserPartnerItemsBean, BaseViewHolder> {

    private Context context;
    /**
     * Null until setOnBtnClickListenner is called; taps made before then do nothing.
     */
    private OnBtnClickListener listener;

    public FriendsNewAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ContactNewBean.UserPartnerItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ContactNewBean.UserPartnerItemsBean item) {
        helper.setText(R.id.tvFriend, item.getNickName());
        helper.setText(R.id.tv_recommend_name, item.getUserMobile());
        ImageView imgHead = helper.getView(R.id.ivHead);
        //加载头像
        Glide.with(context).load(item.getUserFace()).centerCrop().thumbnail(0.6f).into(imgHead);

        // A fresh click handler replaces the old one on each bind, so a recycled row always
        // reports the partner it currently shows.
        helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.addFriend(item.getPartnerId());
                }
            }
        });
    }



    public void setOnBtnClickListenner(OnBtnClickListener listenner) {
    this.listener = listenner;
}

    public interface OnBtnClickListener {

      void addFriend(int partnerId);

}
}
