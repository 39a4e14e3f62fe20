package com.talvilor.app.js;

import android.webkit.WebView;

public class JsInterfaceCall {
    /***
     * @param wv wv
     * @param js 实现提供给js使用接口对象；
     * @param callJsName 供js调用的name,如：JavaScriptInterface.JavaMethod();
     *                   即：javascript 调用 Java类中的JavaMethod方法；
     *                 如果是null，默认name为JavaScriptInterface;
     */
    public static void addJsInterface(WebView wv, JsInterface js,
                                      String callJsName) {
        if (wv != null) {
            wv.addJavascriptInterface(js, callJsName == null ? JsInterfaceName.NAME
                    : callJsName);
        }
    }
    /***
     * @param wv wv
     * @param js 实现提供给js使用接口对象；
     * 使用默认的name：JavaScriptInterface;
     */
    public static void addJsInterface(WebView wv, JsInterface js) {
        addJsInterface(wv, js, null);
    }
}
