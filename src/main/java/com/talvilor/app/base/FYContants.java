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
}
