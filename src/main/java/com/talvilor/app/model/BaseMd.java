/*
 * Holds state shared by the models: a page number for paged loading, set to 1 by setFirst and
 * raised by one by incrPage, plus a flag and a message for input checks.
 */
package com.talvilor.app.model;

public class BaseMd {

    private int page;

    private String checkMsg;

    private boolean isCheck;

    public void setFirst() {
        this.page = 1;
    }

    public void incrPage() {
        page++;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCheckMsg() {
        return checkMsg;
    }

    public void setCheckMsg(String checkMsg) {
        this.checkMsg = checkMsg;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
