// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder): configures an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final OptionsPickerView view;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        view = new OptionsPickerView(context, listener);
    }

    /** true shows the picker centred instead of at the bottom. */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        view.setDialog(isDialog);
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        view.setTitleText(text);
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        view.setCancelText(text);
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        view.setSubmitText(text);
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        view.setDividerColor(color);
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        view.setTextColorCenter(color);
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        view.setContentTextSize(sp);
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        view.setSelectOptions(option1);
        return this;
    }

    /**
     * Returns the one view made in the constructor, so every call gives the same picker; the
     * library's build() makes a new OptionsPickerView from the collected options each time.
     */
    @SuppressWarnings("unchecked")
    public <T> OptionsPickerView<T> build() {
        return view;
    }
}
