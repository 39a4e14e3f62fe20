/*
 * Request body for the token calls. It carries a bucket name and, optionally, an image extension
 * and a file key. The upload token request sets only the bucket, while the download token request
 * also sets the file key.
 */
package com.talvilor.app.util.qiniu;

public class UpLoadParam {

    private String bucketName; //名称
    private String imgExtend;
    private String fileKey;//文件的Key

    public UpLoadParam(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public UpLoadParam(String bucketName, String imgExtend) {
        this.bucketName = bucketName;
        this.imgExtend = imgExtend;
    }

    public String getImgExtend() {
        return imgExtend;
    }

    public void setImgExtend(String imgExtend) {
        this.imgExtend = imgExtend;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }
}
