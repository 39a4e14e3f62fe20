// Stand-in for com.dlit.tool.ui.base.adapter.BaseArrayAdapter of the maker's helper library (not available):
// a list adapter over a caller-owned List; subclasses implement getView.
package com.dlit.tool.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseArrayAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    /**
     * Kept by reference: callers change the list and then call notifyDataSetChanged.
     */
    private List<T> data;

    public BaseArrayAdapter(Context context, List<T> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
