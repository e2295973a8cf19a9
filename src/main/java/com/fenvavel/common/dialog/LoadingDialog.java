/*
 * Builds a borderless, undimmed loading dialog. Builder collects whether to show a message, the
 * message text and back-key cancelability, and create() applies them to a fresh dialog in one
 * pass. Each create() call gives a new dialog from the same settings.
 */
package com.fenvavel.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenvavel.sxf.R;

/**
 * A modal spinner with an optional message, built through its Builder.
 */
public class LoadingDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create.
     */
    private LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private boolean showMessage = true;
        private String message;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Whether the back key dismisses it (default true); touching outside never does.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // This must precede setContentView, since requesting a window feature after content is
            // set throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.common_dialog_loading);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The transparent background and zero dim leave just the layout's own views over
                // the screen.
                window.setDimAmount(0f);
            }
            TextView text = dialog.findViewById(R.id.tv_loading_message);
            text.setText(message);
            // Hidden when message display is off or no message was given, so a null message leaves
            // no blank text line.
            text.setVisibility(showMessage && message != null ? View.VISIBLE : View.GONE);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
