// Stand-in for the CustomDialog library (com.siberiadante.customdialoglib), written from its callers.
package com.siberiadante.customdialoglib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * A dialog showing the given layout; taps on the views with the given ids are reported to the
 * {@link OnCustomDialogItemClickListener}.
 */
public class CustomDialog extends Dialog {

    public interface OnCustomDialogItemClickListener {
        void OnCustomDialogItemClick(CustomDialog dialog, View view);
    }

    private final int layoutResId;
    private final int[] listenedItems;
    private OnCustomDialogItemClickListener listener;

    public CustomDialog(Context context, int layoutResId, int[] listenedItems) {
        super(context);
        this.layoutResId = layoutResId;
        this.listenedItems = listenedItems;
    }

    public void setOnDialogItemClickListener(OnCustomDialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
        for (int id : listenedItems) {
            View item = findViewById(id);
            if (item != null) {
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnCustomDialogItemClick(this, v);
                    }
                });
            }
        }
    }
}
