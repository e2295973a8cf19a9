/*
 * Base activity that registers itself with the shared ActivityManager on creation and unregisters
 * on destruction, owns one lazily built loading dialog, and offers error, success and info toasts.
 * Each showLoading variant builds the dialog only when none exists yet. Later calls reuse that
 * same dialog, so a different message or cancelable flag passed afterwards is ignored. onDestroy
 * dismisses the dialog before unregistering the activity.
 */
package com.fenvavel.common.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvavel.common.dialog.LoadingDialog;
import com.fenvavel.common.util.StringUtil;

import es.dmoral.toasty.Toasty;

/**
 * Implements BaseView so an activity can be handed to presenters as their view.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {
    private LoadingDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the finishActivity call in onDestroy.
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showLoading() {
        if (loading == null) {
            loading = new LoadingDialog.Builder(this)
                    .setShowMessage(true)
                    .setMessage("处理中...")
                    .create();
        }
        // The isShowing check keeps repeated calls from showing the same dialog twice.
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void showLoading(boolean cancelable) {
        if (loading == null) {
            loading = new LoadingDialog.Builder(this)
                    .setShowMessage(true)
                    .setMessage("处理中...")
                    .setCancelable(cancelable)
                    .create();
        }
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void showLoading(String msg) {
        if (loading == null) {
            // A null or empty message falls back to the default text, but only when the dialog is
            // first built.
            msg = StringUtil.isEmpty(msg) ? "处理中..." : msg;
            loading = new LoadingDialog.Builder(this)
                    .setShowMessage(true)
                    .setMessage(msg)
                    .create();
        }
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying attached to a window that is being
        // destroyed.
        hideLoading();
        ActivityManager.getInstance().finishActivity(this);
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-initialises the immersion status bar after a rotation or other configuration change.
        ImmersionBar.with(this).init();
    }

    public Handler getUIHandler() {
        // The decor view has no handler until it is attached; in that case a new Handler bound to
        // the calling thread's looper is returned instead.
        Handler handler = getWindow().getDecorView().getHandler();
        return handler == null ? new Handler() : handler;
    }

    /*---------------通用提示-----------------*/


    public void toastError(String msg) {
        // Null becomes an empty string before it is passed to Toasty.
        msg = StringUtil.isEmpty(msg) ? "" : msg;
        Toasty.error(this, msg, Toast.LENGTH_LONG).show();
    }

    public void toastNetError() {
        Toasty.error(this, "网络异常", Toast.LENGTH_LONG).show();
    }

    /**
     * 数据异常
     */
    public void toastDataError() {
        Toasty.error(this, "数据错误", Toast.LENGTH_LONG).show();
    }

    public void toastSuccess() {
        Toasty.success(this, "操作成功").show();
    }

    public void toastInfo(String desc) {
        desc = StringUtil.isEmpty(desc) ? "" : desc;
        Toasty.info(this, desc).show();
    }
}
