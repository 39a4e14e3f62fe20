package com.talvilor.app.js;

/**
 * 
* @ClassName: WebView 中addJavaScriptInterface 默认绑定的name
 */
public class JsInterfaceName {
	public static final String NAME = "JavaScriptInterface";
}
