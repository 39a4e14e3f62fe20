package com.talvilor.app.view.activity.order;

/**
 * Payment method keys for card and balance.
 */
public interface PayType {
    String CARD="app_card";
    String Balance="app_balance";
}
