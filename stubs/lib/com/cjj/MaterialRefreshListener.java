package com.cjj;

/**
 * Stand-in for the MaterialRefreshLayout library's listener (com.cjj): told when the user pulls
 * to refresh.
 */
public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);
}
