/*
 * Loads a WebView from a file URL formed by prefixing the given path with the sdcard root.
 */
package com.talvilor.app.js;

import android.webkit.WebView;

public class SDCardDataLoader implements DataLoader {
	private static final String PRIEX = "file:///sdcard/";
	private String source = null;
	
	public SDCardDataLoader(String filepath) {
		source = PRIEX + filepath;
	}
	
	@Override
	public void load(WebView wv) {
		wv.loadUrl(source);
	}

	@Override
	public String getUrl() {
		return source;
	}

}
