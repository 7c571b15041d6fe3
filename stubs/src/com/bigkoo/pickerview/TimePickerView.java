/*
 * Stand-in for com.bigkoo:pickerview's TimePickerView, which no registry here serves: only the members
 * the app calls, picking a date (and for Type.ALL a time) with the framework's DatePicker and TimePicker
 * in a dialog.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type { ALL, YEAR_MONTH_DAY }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private final Calendar time = Calendar.getInstance();
    private int startYear = 1900, endYear = 2100;
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        time.setTime(date);
    }

    /** The framework pickers have no wrap-around setting; the wheels here never wrap. */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(cancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        Calendar bound = Calendar.getInstance();
        bound.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        datePicker.setMinDate(bound.getTimeInMillis());
        bound.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        datePicker.setMaxDate(bound.getTimeInMillis());
        datePicker.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        root.addView(datePicker);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(time.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(time.get(Calendar.MINUTE));
        if (type == Type.ALL) {
            root.addView(timePicker);
        }
        // Only a submit button is offered, where the library's picker has both cancel and submit
        // in its top bar; without a cancel button the dialog closes without a pick only by back or
        // an outside touch, and only while cancelable is true.
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            time.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    type == Type.ALL ? timePicker.getCurrentHour() : 0, type == Type.ALL ? timePicker.getCurrentMinute() : 0, 0);
            dialog.dismiss();
            if (listener != null) {
                listener.onTimeSelect(time.getTime());
            }
        });
        root.addView(submit);
        dialog.setContentView(root);
        dialog.show();
    }
}
