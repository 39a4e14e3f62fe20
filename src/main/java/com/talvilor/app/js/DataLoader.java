/*
 * Strategy for putting content into a WebView; getUrl reports the address that load uses.
 */
package com.talvilor.app.js;

import android.webkit.WebView;

public interface DataLoader {
	public void load(WebView wv);
	public String getUrl();
}
