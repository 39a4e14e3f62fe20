/*
 * Renders each receipt address as a row showing contact name, phone, the full address and a
 * default-address marker, and sends the row's delete, set-default and edit taps to the
 * IReceiptAddressListView. During binding, convert fills the row's widgets and attaches one
 * listener per row that keeps that row's item.
 */
package com.talvilor.app.view.adapter.user;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvilor.app.R;
import com.talvilor.app.domain.bean.user.ReceiptAddressBean;
import com.talvilor.app.view.iview.user.IReceiptAddressListView;

import java.util.List;

/**
 * 收货地址适配器
 */
public class ReceiptAddressAdapter extends BaseQuickAdapter<ReceiptAddressBean.UserAddressItemsBean, BaseViewHolder> {

    /**
     * Used only to look up the two colors for the default label.
     */
    private Context context;

    /**
     * The view receives every button action from the rows; the context is kept for resource
     * lookups.
     */
    public ReceiptAddressAdapter(@LayoutRes int layoutResId, @Nullable List<ReceiptAddressBean.UserAddressItemsBean> data, IReceiptAddressListView view, Context context) {
        super(layoutResId, data);
        this.view = view;
        this.context = context;
    }

    private IReceiptAddressListView view;

    @Override
    protected void convert(BaseViewHolder helper, ReceiptAddressBean.UserAddressItemsBean item) {
        ImageView isDefault = helper.getView(R.id.check_normal);
        TextView tvDefault = helper.getView(R.id.tv_normal);

        helper.setText(R.id.tv_name,item.getContactName());
        helper.setText(R.id.tv_phone,item.getContactPhone());

        // The four parts are joined with no separator, and a null part is added as the text
        // "null".
        StringBuffer addressAll = new StringBuffer();
        addressAll.append(item.getProvince());
        addressAll.append(item.getCity());
        addressAll.append(item.getCounty());
        addressAll.append(item.getAddress());

        helper.setText(R.id.tv_address, addressAll.toString());

        // Only the string "false", in any case, shows the unselected icon and grey text. For
        // example, "FALSE" gives address_default_n, while "true", null or any other value gives
        // address_default and orange text.
        isDefault.setBackgroundResource(("false".equalsIgnoreCase(item.getIsDefault())) ? R.mipmap.address_default_n : R.mipmap.address_default);
        tvDefault.setTextColor("false".equalsIgnoreCase(item.getIsDefault()) ? context.getResources().getColor(R.color.color_656565) : context.getResources().getColor(R.color.color_ff8e00));

        // A new listener is made on every bind, so a recycled row always acts on the item it
        // currently shows.
        BtnClickListener clickListener = new BtnClickListener(item);
        isDefault.setOnClickListener(clickListener);
        helper.getView(R.id.tv_edit).setOnClickListener(clickListener);
        helper.getView(R.id.tv_del).setOnClickListener(clickListener);
    }

    class BtnClickListener implements View.OnClickListener {

        ReceiptAddressBean.UserAddressItemsBean userAddress;

        public BtnClickListener(ReceiptAddressBean.UserAddressItemsBean userAddress) {
            this.userAddress = userAddress;
        }

        @Override
        public void onClick(View v) {
            // Taps are sorted by view id: delete passes only the two ids, while set-default and
            // edit pass the whole item.
            switch (v.getId()) {
                case R.id.tv_del:
                    view.addrDel(userAddress.getAddressId(), userAddress.getUserId());
                    break;
                case R.id.check_normal:
                    view.setDefaulAddress(userAddress);
                    break;
                case R.id.tv_edit:
                    view.editAddr(userAddress);
                    break;
                default:
                    break;
            }
        }
    }
}
