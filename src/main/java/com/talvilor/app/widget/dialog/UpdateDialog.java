/*
 * Builds a non-cancelable update prompt. Builder collects a title, body text and listener through
 * chained setters. create() sets the layout, fills the two text views, wires three actions and
 * returns the dialog without showing it.
 */
package com.talvilor.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvilor.app.R;

/**
 * 用于提示用户更新版本
 *
 */
public class UpdateDialog extends Dialog {

	public UpdateDialog(Context context) {
		super(context);
	}

	public UpdateDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * 更新按钮点击回调
	 */
	public interface OnUpdateClickListener {
		public void onClick();
	}

	public static class Builder {
		private Context context;
		private String title; // 标题
		private String info; // 内容
		private OnUpdateClickListener listener;
		private int theme;

		public Builder(Context context) {
			this.context = context;
			theme = R.style.DlgStyle;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setInfo(String info) {
			this.info = info;
			return this;
		}

		public Builder setOnClickListener(OnUpdateClickListener listener) {
			this.listener = listener;
			return this;
		}

		// 创建 Dialog 并设置
		public UpdateDialog create() {
			final UpdateDialog dialog = new UpdateDialog(context, theme);
			// Back and outside taps are disabled, so one of the three actions has to close it.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.bdp_update_activity_confirm_dialog);

			TextView tv = (TextView) dialog
					.findViewById(R.id.txt_title);
			TextView tvInfo = (TextView) dialog
					.findViewById(R.id.txt_main_tip);
			Button btnUpdate = (Button) dialog.findViewById(R.id.btn_action_1);
			TextView tvAct1 = (TextView) dialog.findViewById(R.id.txt_action_2);
			TextView tvAct2 = (TextView) dialog.findViewById(R.id.txt_action_3);


			// A title or info that was never set is null and shows as empty text.
			tv.setText(title);
			tvInfo.setText(info);
			btnUpdate.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no listener set, the update button does nothing, not even dismiss; with
					// one, the listener runs before the dialog closes.
					if (listener != null) {
						listener.onClick();
						dialog.dismiss();
					}
				}
			});

			// Both secondary actions only dismiss, without telling the listener.
			tvAct1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			tvAct2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			return dialog;
		}


	}

}
