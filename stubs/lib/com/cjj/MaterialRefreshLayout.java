package com.cjj;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Stand-in for the MaterialRefreshLayout library (com.cjj): pull to refresh on the support
 * library's SwipeRefreshLayout.
 */
public class MaterialRefreshLayout extends SwipeRefreshLayout {

    public MaterialRefreshLayout(Context context) {
        super(context);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaterialRefreshListener(final MaterialRefreshListener listener) {
        setOnRefreshListener(listener == null ? null : new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(MaterialRefreshLayout.this);
            }
        });
    }

    public void finishRefresh() {
        setRefreshing(false);
    }
}
