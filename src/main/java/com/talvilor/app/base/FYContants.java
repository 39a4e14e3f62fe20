package com.talvilor.app.base;

public class FYContants {
    /**
     * token 查询参数
     */
    public static String ACCESS_TOKEN = "";

    /**
     * 接口地址，以 / 结尾；系统属性 talvilor.api.url 可改
     */
    public static String BASE_URL = System.getProperty("talvilor.api.url", "http://127.0.0.1:8089/");

    /**
     * 图片上传地址（七牛 SDK 以 http 上传到其根路径）；系统属性 talvilor.upload.url 可改，默认同接口地址
     */
    public static String UPLOAD_URL = System.getProperty("talvilor.upload.url", BASE_URL);
}
