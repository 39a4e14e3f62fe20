package com.talvilor.app.util.qiniu;

/**
 * Reply of the token calls. code 1 is success; upToken and fileKey are the token and key of
 * one upload, and the file's url is domain + "/" + key.
 */
public class QiNiuBaseBean {

    private int code;

    private String msg;

    private String upToken;

    private String fileKey;

    private String domain;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUpToken() {
        return upToken;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getDomain() {
        return domain;
    }
}
