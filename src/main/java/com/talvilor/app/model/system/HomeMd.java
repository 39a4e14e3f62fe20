/*
 * Holds one int, isCert, through a plain getter and setter.
 */
package com.talvilor.app.model.system;

public class HomeMd {

    private int isCert;

    public int getIsCert() {
        return isCert;
    }

    public void setIsCert(int isCert) {
        this.isCert = isCert;
    }
}
