package com.talvilor.app.js;

import android.webkit.WebView;

public class AssetsDataLoader implements DataLoader {
	private static final String PRIEX = "file:///android_asset/";
	private String source = null;
	
	public AssetsDataLoader(String filepath) {
		source = PRIEX + filepath;
	}
	
	@Override
	public void load(WebView wv) {
		// wv must be non-null.
		wv.loadUrl(source);
	}

	@Override
	public String getUrl() {
		return source;
	}

}
