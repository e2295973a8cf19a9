// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The confirmed time and the view given to show(View). */
    void onTimeSelect(Date date, View v);
}
