// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder): configures a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final TimePickerView view;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        view = new TimePickerView(context, listener);
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        view.setTimeSelectChangeListener(listener);
        return this;
    }

    /** true shows the picker centred instead of at the bottom. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        view.setDialog(isDialog);
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        view.setDate(date);
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        view.setRangDate(start, end);
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        view.setTitleText(text);
        return this;
    }

    /** Which of year, month, day, hour, minute and second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        view.setType(type);
        return this;
    }

    public TimePickerView build() {
        return view;
    }
}
