package com.flyco.tablayout.listener;

/**
 * Stand-in for the FlycoTabLayout tab description (com.flyco.tablayout): a title and the icons
 * shown when the tab is selected or not.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
