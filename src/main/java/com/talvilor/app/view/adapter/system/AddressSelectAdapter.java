/*
 * Shows each WorldPlaces entry as a single row holding its name, for picking a place from a list.
 */
package com.talvilor.app.view.adapter.system;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvilor.app.R;
import com.talvilor.app.domain.bean.system.WorldPlaces;

import java.util.List;

public class AddressSelectAdapter extends BaseQuickAdapter<WorldPlaces, BaseViewHolder> {

    /**
     * Holds the same list reference given to the base adapter; the raw List parameter is assigned
     * to it unchecked.
     */
    private List<WorldPlaces> data;

    public AddressSelectAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorldPlaces item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
