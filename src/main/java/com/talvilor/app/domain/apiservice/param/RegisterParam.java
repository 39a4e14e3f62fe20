/*
 * Holds a name and password; registration sends the phone number as name.
 */
package com.talvilor.app.domain.apiservice.param;

public class RegisterParam {
    private String name;
    private String pwd;

    public void setName(String name) {
        this.name = name;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
