// Stand-in base of Android-PickerView's pickers (com.bigkoo.pickerview.view): a Dialog with a title bar and wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Shows cancel, title and submit above a row of framework NumberPickers that the subclass adds.
 * By default the dialog sits at the bottom across the screen; with setDialog(true) it is centred.
 */
public abstract class BasePickerView {
    protected final Context context;
    private String title = "";
    private String cancelText = "取消";
    private String submitText = "确定";
    private boolean dialog;
    private int dividerColor = Color.LTGRAY;
    /** 0 keeps the NumberPicker's own colour and size. */
    private int textColorCenter;
    private int textSizeSp;

    BasePickerView(Context context) {
        this.context = context;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    public void setDialog(boolean dialog) {
        this.dialog = dialog;
    }

    /** Colour of the line between the title bar and the wheels. */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setContentTextSize(int sp) {
        this.textSizeSp = sp;
    }

    public void show() {
        show(null);
    }

    /** Builds the wheels afresh and shows them; v is handed back to the listener on submit. */
    public void show(final View v) {
        final Dialog d = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(cancelText);
        Button submit = new Button(context);
        submit.setText(submitText);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(submit);
        root.addView(bar);

        View line = new View(context);
        line.setBackgroundColor(dividerColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        addWheels(wheels);
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
                onSubmit(v);
            }
        });
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.show();
        if (!dialog) {
            d.getWindow().setGravity(Gravity.BOTTOM);
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Adds this picker's wheels to the row, set to the current choice. */
    protected abstract void addWheels(LinearLayout row);

    /** Hands the wheels' choice to the listener. */
    protected abstract void onSubmit(View v);

    protected NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        if (textColorCenter != 0) {
            wheel.setTextColor(textColorCenter);
        }
        if (textSizeSp != 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    context.getResources().getDisplayMetrics()));
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }
}
