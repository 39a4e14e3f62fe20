/*
 * Loads the path exactly as given, with no prefix, so it must already be a full URL. load does not
 * check wv for null.
 */
package com.talvilor.app.js;

import android.webkit.WebView;

public class PersonalDataLoader implements DataLoader {
	private static final String tag = "PersonalDataLoader";
	private String source = null;

	public PersonalDataLoader(String filepath) {
		source = filepath;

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
