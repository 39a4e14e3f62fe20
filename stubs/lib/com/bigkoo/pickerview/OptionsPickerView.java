package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Stand-in for the Android-PickerView 2.x options picker (com.bigkoo.pickerview): a bottom dialog
 * with one wheel of items. Confirming reports the chosen index as options1.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private String title;
    private ArrayList<T> items = new ArrayList<>();
    private boolean cyclic = true;
    private int selected;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicker(ArrayList<T> items) {
        this.items = items;
        selected = 0;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog is built here rather than in the constructor, which may get a context that
     * cannot show windows.
     */
    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        final NumberPicker wheel = PickerDialog.wheel(context, 0, labels.length - 1, selected, cyclic);
        wheel.setDisplayedValues(labels);
        PickerDialog.show(context, title, new View[]{wheel}, new PickerDialog.OnConfirm() {
            @Override
            public void onConfirm() {
                selected = wheel.getValue();
                if (listener != null) {
                    listener.onOptionsSelect(selected, 0, 0);
                }
            }
        });
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
