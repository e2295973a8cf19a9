// Stand-in for the Toasty library (es.dmoral.toasty), written from its callers.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Coloured toasts: a plain Toast whose view is a rounded label in the error / info / success
 * colour set through {@link Config}.
 */
public class Toasty {

    private static int errorColor = 0xFFD32F2F;
    private static int infoColor = 0xFF1976D2;
    private static int successColor = 0xFF388E3C;
    private static int textColor = 0xFFFFFFFF;
    private static Typeface typeface;
    private static int textSizeSp = 16;

    public static Toast error(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration, errorColor);
    }

    public static Toast info(Context context, CharSequence message) {
        return info(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return make(context, message, duration, infoColor);
    }

    public static Toast success(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, successColor);
    }

    private static Toast make(Context context, CharSequence message, int duration, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView label = new TextView(context);
        label.setText(message);
        label.setTextColor(textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        if (typeface != null) {
            label.setTypeface(typeface);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(20 * density);
        label.setBackground(background);
        int padding = (int) (12 * density);
        label.setPadding(padding * 2, padding, padding * 2, padding);
        // makeText keeps the message on the toast itself; the label only replaces its look.
        Toast toast = Toast.makeText(context, message, duration);
        toast.setView(label);
        return toast;
    }

    /** Collects the settings; {@link #apply()} makes them the ones every later toast uses. */
    public static class Config {
        private int errorColor = Toasty.errorColor;
        private int infoColor = Toasty.infoColor;
        private int successColor = Toasty.successColor;
        private int textColor = Toasty.textColor;
        private Typeface typeface = Toasty.typeface;
        private int textSize = Toasty.textSizeSp;

        public static Config getInstance() {
            return new Config();
        }

        public Config setErrorColor(int errorColor) {
            this.errorColor = errorColor;
            return this;
        }

        public Config setInfoColor(int infoColor) {
            this.infoColor = infoColor;
            return this;
        }

        public Config setSuccessColor(int successColor) {
            this.successColor = successColor;
            return this;
        }

        /** No warning toast is ever shown by the app, so the colour has no use here. */
        public Config setWarningColor(int warningColor) {
            return this;
        }

        public Config setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** These toasts carry no icon, so there is nothing to tint. */
        public Config tintIcon(boolean tintIcon) {
            return this;
        }

        public Config setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /** Text size in sp. */
        public Config setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public void apply() {
            Toasty.errorColor = errorColor;
            Toasty.infoColor = infoColor;
            Toasty.successColor = successColor;
            Toasty.textColor = textColor;
            Toasty.typeface = typeface;
            Toasty.textSizeSp = textSize;
        }
    }
}
