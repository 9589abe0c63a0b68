/*
 * Stand-in for the picker library com.bigkoo.pickerview (not served): a date picker, shown as
 * the platform's date dialog from the given day; without the day column the day is the 1st.
 */
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Context context;
    private final boolean withDay;
    private final Calendar date;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, boolean withDay, Calendar date, OnTimeSelectListener listener) {
        this.context = context;
        this.withDay = withDay;
        this.date = date;
        this.listener = listener;
    }

    public void show() {
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, withDay ? day : 1);
                listener.onTimeSelect(picked.getTime(), view);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, android.view.View v);
    }
}
