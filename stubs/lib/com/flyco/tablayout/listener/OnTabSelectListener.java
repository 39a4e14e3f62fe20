package com.flyco.tablayout.listener;

/**
 * Stand-in for the FlycoTabLayout selection listener (com.flyco.tablayout).
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
