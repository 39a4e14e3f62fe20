/*
 * Declares the no-argument click callback that NormalDialogUtil attaches to NormalDialog buttons.
 */
package com.talvilor.app.widget.dialog;

/**
 * 点击事件
 */
public interface OnBtnClickL {
	public void onBtnClick();
}
