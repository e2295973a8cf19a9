// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index of each level (0 for absent levels) and the view given to show(View). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
