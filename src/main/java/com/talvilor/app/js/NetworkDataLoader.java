/*
 * Loads the given URL unchanged. Unlike the asset, SD card and personal loaders, its load skips a
 * null WebView.
 */
package com.talvilor.app.js;

import android.webkit.WebView;

public class NetworkDataLoader implements DataLoader {
	private String source = null;
	public NetworkDataLoader(String url) {
		source = url;
		
	}
	@Override
	public void load(WebView wv) {
		if (wv != null) {
			wv.loadUrl(source);
		}
	}
	@Override
	public String getUrl() {
		return source;
	}

}
