// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): one to three linked option wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * The second wheel shows the children of the first wheel's item and the third those of the
 * second's. Items are labelled by their toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private int selected1;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /** The first-level index the wheel opens on. */
    public void setSelectOptions(int option1) {
        selected1 = option1;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        wheel1 = addWheel(row);
        setLabels(wheel1, options1);
        wheel1.setValue(selected1);
        wheel2 = options2 != null ? addWheel(row) : null;
        wheel3 = options3 != null ? addWheel(row) : null;
        refill();
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill();
            }
        };
        wheel1.setOnValueChangedListener(change);
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(change);
        }
    }

    /** Refills the second and third wheels from what the wheels before them show. */
    private void refill() {
        if (wheel2 != null) {
            setLabels(wheel2, child(options2, wheel1.getValue()));
        }
        if (wheel3 != null) {
            setLabels(wheel3, child(child(options3, wheel1.getValue()), wheel2.getValue()));
        }
    }

    private static <E> List<E> child(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() ? lists.get(index) : null;
    }

    /** An empty or absent list shows one blank row. */
    private static void setLabels(NumberPicker wheel, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(n, 1)];
        labels[0] = "";
        for (int i = 0; i < n; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
    }

    @Override
    protected void onSubmit(View v) {
        listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                wheel3 == null ? 0 : wheel3.getValue(), v);
    }
}
