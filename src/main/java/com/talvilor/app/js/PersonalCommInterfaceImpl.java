/*
 * Object bound into the web view for scripts. It keeps the context, web view and activity it is
 * given, builds an OptionsPickerView from the context, and holds one optional loca callback in
 * mloc.
 */
package com.talvilor.app.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.bigkoo.pickerview.OptionsPickerView;

public class PersonalCommInterfaceImpl implements PersonalCommInterface {

	private Context mContext;
	private  Activity activity;
	OptionsPickerView pvOptions;
	private WebView webView;



	public PersonalCommInterfaceImpl(Context context, WebView view, Activity activity) {
		mContext = context;
		this.webView=view;
		this.activity=activity;
		pvOptions = new OptionsPickerView<>(mContext);
	}
	/**
	 * Leaves every field null, including pvOptions.
	 */
	public  PersonalCommInterfaceImpl() {
	}
	public interface loca {
		public String locae(String latlag);


	}

	public  loca mloc;

	public  loca getMloc() {
		return mloc;
	}

	public  void setMloc(loca mloc) {
		this.mloc = mloc;
	}
}
