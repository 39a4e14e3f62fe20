/*
 * Holds one private token with no accessors, so only reflection can reach it.
 */
package com.talvilor.app.domain.bean.system;

public class QNBaseBean {

    private String token;
}
