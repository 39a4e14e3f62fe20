/*
 * Runs JavaScript expressions in a WebView by loading "javascript:" URLs, with Java strings quoted
 * into script string literals.
 */
package com.talvilor.app.js;

import android.webkit.WebView;

import org.json.JSONObject;

public class JavaCallJs {
	public static void call(WebView wv, String jsMethodName) {
		if (wv == null || jsMethodName == null) {
			return;
		}
		// JavaScript is switched on at every call so that the javascript: URL can run.
		wv.getSettings().setJavaScriptEnabled(true);
		wv.loadUrl("javascript:" + jsMethodName);
	}
	
	public static void setHostAndVersion(WebView wv, String host, String version) {
		// JSONObject.quote escapes and wraps each value, so a host a"b arrives as the literal
		// "a\"b".
		call(wv, "set("+JSONObject.quote(host)+","+JSONObject.quote(version)+")");
	}
	public static void setInstaller(WebView wv, String id,String mid) {
		call(wv, "setInstaller("+ JSONObject.quote(id)+","+JSONObject.quote(mid)+")");
	}
	public static void getShoppingCarNum(WebView wv,String userid){
		call(wv,"getCartNum("+JSONObject.quote(userid)+")");
	}

}
