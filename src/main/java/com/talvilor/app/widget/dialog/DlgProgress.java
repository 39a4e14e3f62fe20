/*
 * Shows a non-cancelable progress dialog whose bar and percentage label are driven through its
 * Builder. create() builds the dialog from the layout and caches the two views that setProgress
 * then updates.
 */
package com.talvilor.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvilor.app.R;

public class DlgProgress extends Dialog {


    public DlgProgress(Context context) {
        super(context);
    }

    public DlgProgress(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private ProgressBar progressBar;
        private TextView tvProgress;
        private int theme;


        public Builder(Context context) {
            this.context = context;
            this.theme = R.style.DlgStyle;
        }
        /**
         * Must be called after create(), since both views are null until then. Example: 45 moves
         * the bar to 45 and shows "45%".
         */
        public void setProgress(int progress){
            progressBar.setProgress(progress);
            tvProgress.setText(String.valueOf(progress)+"%");
        }



        public DlgProgress create() {
            final DlgProgress dialog = new DlgProgress(context, theme);
            // Neither the back key nor an outside tap closes it, so the caller has to dismiss it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.widget_pg_view);
            progressBar= (ProgressBar) dialog.findViewById(R.id.progress_bar);
            tvProgress= (TextView) dialog.findViewById(R.id.tv_progress);

            return dialog;
        }
    }

}
