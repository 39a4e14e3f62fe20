package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The bottom dialog shared by this stand-in's pickers: a bar with cancel, title and confirm over
 * a row of wheels.
 */
class PickerDialog {

    interface OnConfirm {
        void onConfirm();
    }

    static NumberPicker wheel(Context context, int min, int max, int value, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(cyclic);
        return wheel;
    }

    static void show(Context context, String title, View[] wheels, final OnConfirm onConfirm) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button(context, "取消", padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bar.addView(cancel);
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.BLACK);
        if (title != null) {
            titleView.setText(title);
        }
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = button(context, "确定", padding);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm.onConfirm();
            }
        });
        bar.addView(confirm);
        content.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (View wheel : wheels) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(row);

        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    private static TextView button(Context context, String text, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xFF057DFF);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
