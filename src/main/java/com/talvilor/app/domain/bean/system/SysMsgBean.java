/*
 * Holds a reply listing system messages. Each message carries an id, title, content, post time,
 * read flag, module and business id, plus a select flag that callers can change.
 */
package com.talvilor.app.domain.bean.system;

import java.util.List;

public class SysMsgBean {
    private int code;
    private String msg;
    private List<SysMessagesBean> sysMessages;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SysMessagesBean> getSysMessages() {
        return sysMessages;
    }

    public static class SysMessagesBean {
        private int msgId;
        private String title;
        private String msgContent;
        private String postTime;
        /**
         * The read flag is an int, not a boolean, and its values are not defined here.
         */
        private int isRead;
        private String module;
        private String businessId;
        /**
         * The only field with a setter. A caller can toggle it after loading, for example to mark
         * a message as chosen, without touching the other values.
         */
        private boolean select;

        public int getMsgId() {
            return msgId;
        }

        public String getTitle() {
            return title;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getPostTime() {
            return postTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getModule() {
            return module;
        }

        public String getBusinessId() {
            return businessId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
