package com.talvilor.app.model.system;

import com.talvilor.app.model.BaseMd;

/**
 * msgType is never set, so the message list asks for messages of every type.
 */
public class MessageCenterMd extends BaseMd {

    private String msgType;

    public String getMsgType() {
        return msgType;
    }
}
