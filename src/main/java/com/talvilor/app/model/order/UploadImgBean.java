package com.talvilor.app.model.order;

/**
 * One picture of a form: filePath is the local file ("add" for the add placeholder), httpPath
 * the url it got once uploaded.
 */
public class UploadImgBean {

    public String filePath;

    public String httpPath;

    public UploadImgBean(String filePath, String httpPath) {
        this.filePath = filePath;
        this.httpPath = httpPath;
    }

    public String getFilePath() {
        return filePath;
    }
}
