/*
 * String codes for three message display styles: top popup, jump from notification, and direct
 * jump.
 */
package com.talvilor.app.util.jpush;

public interface ShowStyle {
    String WINDOWN_TOP    = "0";    //顶部弹窗样式
    String CONTENT_JUMP   = "1";    //消息通知跳转至详情
    String DISPLAY_DIRECTLY = "2";    //消息直接跳转至详情
}
