// Stand-in for the ImmersionBar library (com.gyf.barlibrary), written from its callers.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status-bar settings for one activity's window, collected by chained calls and applied by
 * {@link #init()}. Each {@link #with(Activity)} starts a fresh set of settings.
 */
public class ImmersionBar {

    private final Activity activity;
    /** Colour resource id; 0 keeps the window's current colour. */
    private int statusBarColorRes;
    private float statusBarAlpha = 1f;
    private boolean darkFont;
    private boolean fullScreen;
    private boolean fitsSystemWindows;
    private View statusBarView;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Back to the defaults, dropping what earlier calls of this chain set. */
    public ImmersionBar reset() {
        statusBarColorRes = 0;
        statusBarAlpha = 1f;
        darkFont = false;
        fullScreen = false;
        fitsSystemWindows = false;
        statusBarView = null;
        return this;
    }

    /** Takes a colour resource id (R.color.…). */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    public ImmersionBar statusBarAlpha(float alpha) {
        statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** The alpha would only darken the bar where dark icons are unsupported (before API 23). */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        return this;
    }

    /** Lays the content out behind a transparent status bar. */
    public ImmersionBar fullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /** Pads the content view below the status bar. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** A view of the layout that is sized and coloured to stand where the status bar is. */
    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        Integer color = null;
        if (statusBarColorRes != 0) {
            int c = ContextCompat.getColor(activity, statusBarColorRes);
            color = Color.argb(Math.round(Color.alpha(c) * statusBarAlpha), Color.red(c), Color.green(c), Color.blue(c));
        }
        if (fullScreen || statusBarView != null) {
            // Content goes under the bar; a given status bar view takes the bar's place and colour.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (color != null) {
            window.setStatusBarColor(color);
        }
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            if (params != null) {
                params.height = statusBarHeight();
                statusBarView.setLayoutParams(params);
            }
            if (color != null) {
                statusBarView.setBackgroundColor(color);
            }
        }
        if (fitsSystemWindows) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            View root = content == null ? null : content.getChildAt(0);
            if (root != null) {
                root.setFitsSystemWindows(true);
                root.requestApplyInsets();
            }
        }
    }

    /** Nothing to release: no settings outlive the chain that made them. */
    public void destroy() {
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
