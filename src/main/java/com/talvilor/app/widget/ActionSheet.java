/*
 * Builds and shows a bottom sheet of buttons. Builder collects the titles, the outside-touch flag
 * and a listener, packs all but the listener into fragment arguments and shows the fragment;
 * onCreateDialog then lays the buttons out in code from those arguments. The isCancel field
 * carries what happened to onDismiss.
 */
package com.talvilor.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of buttons at the bottom of the screen: the other buttons in one block, the cancel
 * button below them. A click on an other button reports its index (0 for the first title) and
 * closes the sheet; cancel, back or an allowed outside touch close it as cancelled.
 */
public class ActionSheet extends DialogFragment {

    /**
     * Keys shared by Builder.show, which writes the arguments, and onCreateDialog, which reads
     * them back.
     */
    private static final String ARG_CANCEL_TITLE = "cancel_title";
    private static final String ARG_OTHER_TITLES = "other_titles";
    private static final String ARG_CANCELABLE_OUTSIDE = "cancelable_outside";

    private ActionSheetListener listener;
    /**
     * Starts true, so every way of closing except an other button reports a cancel.
     */
    private boolean isCancel = true;

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Bundle args = getArguments();
        float density = context.getResources().getDisplayMetrics().density;
        // 10dp in pixels, used both as the outer padding and as the gap above cancel; at density 3
        // that is 30px.
        int pad = (int) (10 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout others = new LinearLayout(context);
        others.setOrientation(LinearLayout.VERTICAL);
        // White with 8dp corners, so the block of other buttons reads as one rounded card.
        others.setBackgroundDrawable(rounded(density));
        root.addView(others);
        String[] titles = args.getStringArray(ARG_OTHER_TITLES);
        // With no other titles this block stays empty and only the cancel button shows.
        for (int i = 0; i < titles.length; i++) {
            // A 1px grey line goes between buttons, never above the first one.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#dcdcdc"));
                others.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            // Copied into a final local so each listener reports its own position rather than the
            // loop counter.
            final int index = i;
            others.addView(button(context, titles[i], density, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before dismiss, because dismiss leads to onDismiss, which reads this
                    // flag.
                    isCancel = false;
                    if (listener != null) {
                        listener.onOtherButtonClick(ActionSheet.this, index);
                    }
                    dismiss();
                }
            }));
        }

        TextView cancel = button(context, args.getString(ARG_CANCEL_TITLE), density, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves isCancel true, so onDismiss reports a cancel.
                dismiss();
            }
        });
        cancel.setBackgroundDrawable(rounded(density));
        // Cancel is a fixed 48dp tall and sits pad below the block; at density 2 that is 96px with
        // a 20px gap.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density));
        lp.topMargin = pad;
        root.addView(cancel, lp);

        Dialog dialog = new Dialog(context);
        // Requested before setContentView, because window features must be requested before
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELABLE_OUTSIDE));
        Window window = dialog.getWindow();
        // A clear window background means only the two rounded white blocks show, with the gaps
        // between them.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full width; the root's side padding keeps the cards off the screen edges.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        return dialog;
    }

    private static GradientDrawable rounded(float density) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        return bg;
    }

    private static TextView button(Context context, String title, float density, View.OnClickListener click) {
        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#007cdc"));
        tv.setGravity(Gravity.CENTER);
        // A minimum rather than a fixed height, so a long title can wrap and make its button
        // taller.
        tv.setMinHeight((int) (48 * density));
        tv.setOnClickListener(click);
        return tv;
    }

    /**
     * Runs on every close, whether from an other button, cancel, back or an outside touch, and
     * passes the flag on to the listener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(this, isCancel);
        }
    }

    public static class Builder {
        private FragmentManager fragmentManager;
        private String cancelButtonTitle;
        /**
         * Empty by default, so onCreateDialog can loop over it even when no titles were set.
         */
        private String[] otherButtonTitles = new String[0];
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        private Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            this.cancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            this.otherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds the arguments, hands the listener over directly and shows the sheet under the tag
         * "ActionSheet". The returned sheet lets the caller close it.
         */
        public ActionSheet show() {
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_TITLE, cancelButtonTitle);
            args.putStringArray(ARG_OTHER_TITLES, otherButtonTitles);
            args.putBoolean(ARG_CANCELABLE_OUTSIDE, cancelableOnTouchOutside);
            ActionSheet sheet = new ActionSheet();
            sheet.setArguments(args);
            sheet.listener = listener;
            sheet.show(fragmentManager, "ActionSheet");
            return sheet;
        }
    }
}
