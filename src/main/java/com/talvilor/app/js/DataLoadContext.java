/*
 * Chooses a DataLoader once, in the constructor, from the from code, then forwards load and getUrl
 * to it.
 */
package com.talvilor.app.js;

import android.webkit.WebView;

public class DataLoadContext {
	public static final int FROM_ASSETS = 0;
	public static final int FROM_SDCARD = 1;
	public static final int FROM_NETWORK = 2;
	public static final int FROM_PERSONAL=3;
	
	DataLoader mLoader = null;
	public DataLoadContext(int from, String filepath) {
		// Only the four FROM_ constants select a loader. Any other value leaves mLoader null, so
		// later load or getUrl calls throw NullPointerException.
		switch(from) {
		case FROM_ASSETS:
			mLoader = new AssetsDataLoader(filepath);//filepath，是在assets中的相对 路径
			break;
		case FROM_SDCARD:
			mLoader = new SDCardDataLoader(filepath);
			break;
		case FROM_NETWORK:
			mLoader = new NetworkDataLoader(filepath);
			break;
		case FROM_PERSONAL:
			mLoader = new PersonalDataLoader(filepath);
			break;
		}
	}
	
	public void load(WebView wv) {
		mLoader.load(wv);
	}
	
	public String getUrl() {
		return mLoader.getUrl();
	}
}
