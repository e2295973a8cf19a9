// Stand-in for the CustomDialog library (com.siberiadante.customdialoglib), written from its callers.
package com.siberiadante.customdialoglib;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** A list of coloured items shown at the bottom of the screen; a tap reports the item's index. */
public class BottomPopupWindow {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private final List<CharSequence> items = new ArrayList<>();
    private final List<OnSheetItemClickListener> listeners = new ArrayList<>();
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public BottomPopupWindow(Context context) {
        this.context = context;
    }

    public BottomPopupWindow builder() {
        return this;
    }

    /** Whether the back key closes the list. */
    public BottomPopupWindow setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Whether a tap outside the list closes it. */
    public BottomPopupWindow setCanceled(boolean canceled) {
        canceledOnTouchOutside = canceled;
        return this;
    }

    /** colorRes is a colour resource id (R.color.…) for the item's text. */
    public BottomPopupWindow addSheetItem(String text, int colorRes, OnSheetItemClickListener listener) {
        SpannableString item = new SpannableString(text);
        item.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, item.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        items.add(item);
        listeners.add(listener);
        return this;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(items.toArray(new CharSequence[0]), (d, which) -> {
                    if (listeners.get(which) != null) {
                        listeners.get(which).onClick(which);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (!cancelable) {
            // Swallow the back key only: setCancelable(false) would also stop touch-outside closing.
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
