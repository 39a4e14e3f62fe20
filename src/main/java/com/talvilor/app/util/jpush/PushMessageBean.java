package com.talvilor.app.util.jpush;

/**
 * The extra JSON of a push: module names the screen ("orderView", "pay", "webUrl",
 * "withdraw"), businessId what it shows ("orderId=1&userId=2", an id or a url).
 */
public class PushMessageBean {

    private String module;

    private String businessId;

    public String getModule() {
        return module;
    }

    public String getBusinessId() {
        return businessId;
    }
}
