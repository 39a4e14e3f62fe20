package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the Android-PickerView 2.x time picker (com.bigkoo.pickerview): a bottom dialog
 * with year and month wheels. Confirming reports the first day of the chosen month.
 */
public class TimePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Context context;
    private final Calendar calendar = Calendar.getInstance();
    private boolean cyclic = true;
    private OnTimeSelectListener listener;

    /**
     * Only the year-and-month layout the app uses is offered.
     */
    public enum Type {
        YEAR_MONTH
    }

    /**
     * The type argument is ignored, since YEAR_MONTH is the only one offered, unlike the library,
     * which uses it to choose which wheels the dialog shows.
     */
    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTime(Date date) {
        calendar.setTime(date);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final NumberPicker year = PickerDialog.wheel(context, START_YEAR, END_YEAR, calendar.get(Calendar.YEAR), cyclic);
        final NumberPicker month = PickerDialog.wheel(context, 1, 12, calendar.get(Calendar.MONTH) + 1, cyclic);
        PickerDialog.show(context, null, new View[]{year, month}, new PickerDialog.OnConfirm() {
            @Override
            public void onConfirm() {
                calendar.clear();
                calendar.set(year.getValue(), month.getValue() - 1, 1);
                if (listener != null) {
                    listener.onTimeSelect(calendar.getTime());
                }
            }
        });
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
