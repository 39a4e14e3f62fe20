package com.talvilor.app;

import com.talvilor.app.model.BaseMd;
import com.talvilor.app.model.order.BaseOrderMd;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The rules below the order screens: the (payStatus, status) mapping and list paging. */
public class OrderRulesTest {

    @Test
    public void orderStatusFollowsTheTradeStates() {
        BaseOrderMd md = new BaseOrderMd();
        assertEquals(0, md.getOrderStatus(0, 0));   // created, unpaid
        assertEquals(9, md.getOrderStatus(0, -1));  // cancelled
        assertEquals(1, md.getOrderStatus(1, 0));   // paid, to ship
        assertEquals(2, md.getOrderStatus(1, 1));   // shipped
        assertEquals(3, md.getOrderStatus(1, 2));   // receipt confirmed
        assertEquals(8, md.getOrderStatus(2, 0));   // refund asked before shipping
        assertEquals(8, md.getOrderStatus(2, 1));   // refund asked after shipping
        assertEquals(5, md.getOrderStatus(3, 1));   // refund agreed
        assertEquals(6, md.getOrderStatus(4, 0));   // refund refused
    }

    @Test
    public void pagingRestartsAtOne() {
        BaseMd md = new BaseMd();
        md.setFirst();
        md.incrPage();
        md.incrPage();
        assertEquals(3, md.getPage());
        md.setFirst();
        assertEquals(1, md.getPage());
    }
}
