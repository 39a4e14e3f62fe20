package com.talvilor.app.js;

import android.webkit.WebView;

public class JavaCallJs {
	public static void call(WebView wv, String jsMethodName) {
		if (wv == null || jsMethodName == null) {
			return;
		}
		wv.getSettings().setJavaScriptEnabled(true);
		wv.loadUrl("javascript:" + jsMethodName);
	}
	
	public static void setHostAndVersion(WebView wv, String host, String version) {
		call(wv, "set("+host+","+version+")");
	}
	public static void setInstaller(WebView wv, String id,String mid) {
		call(wv, "setInstaller("+ id+","+mid+")");
	}
	public static void getShoppingCarNum(WebView wv,String userid){
		call(wv,"getCartNum("+userid+")");
	}

}
