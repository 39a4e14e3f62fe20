package com.talvilor.app.model.order;

import com.talvilor.app.model.BaseMd;

/**
 * Filters of the appeal list. Nothing sets them, so every request asks for all of the user's
 * appeals: no time range, orderId 0 and a null status.
 */
public class AppealRecodeMd extends BaseMd {

    private String startTime;

    private String endTime;

    private int orderId;

    private Integer status;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getOrderId() {
        return orderId;
    }

    public Integer getStatus() {
        return status;
    }
}
