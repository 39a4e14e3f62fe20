/*
 * Holds a code, a message and a token string in private fields, with no accessors in this class.
 */
package com.talvilor.app.domain.bean.system;

public class TokenBean {
    private int code;
    private String msg;
    private String token;
}
