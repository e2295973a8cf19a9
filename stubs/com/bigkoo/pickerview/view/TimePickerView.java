// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): year to second wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Six wheels, year, month, day, hour, minute and second; setType chooses which are shown. Hidden
 * wheels keep the value of the start date. The year wheel spans the range, and the chosen time
 * is kept within it.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private OnTimeSelectChangeListener changeListener;
    private Calendar date = Calendar.getInstance();
    private Calendar start;
    private Calendar end;
    private boolean[] type = {true, true, true, true, true, true};
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setTimeSelectChangeListener(OnTimeSelectChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
    }

    public void setType(boolean[] type) {
        this.type = type;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fixDays();
                if (changeListener != null) {
                    changeListener.onTimeSelectChanged(current());
                }
            }
        };
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(row);
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            // Calendar months count from 0, the wheel from 1.
            wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener(change);
        }
        fixDays();
    }

    /** Limits the day wheel to the length of the month shown. */
    private void fixDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date current() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        // The range is applied only here, when the time is read: the month, day, hour, minute and
        // second wheels always span their full ranges. The library's own wheels stop at the bounds
        // of the range within its first and last year.
        if (start != null && c.before(start)) {
            return start.getTime();
        }
        if (end != null && c.after(end)) {
            return end.getTime();
        }
        return c.getTime();
    }

    @Override
    protected void onSubmit(View v) {
        listener.onTimeSelect(current(), v);
    }
}
