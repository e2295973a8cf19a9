/*
 * Presenter base holding the view and a BaseActivity, turning a BaseResult into a success or
 * failure verdict with an error toast. The callback variants hop to the UI thread through the
 * activity before calling back. They therefore need a presenter built with an activity; the
 * view-only constructor leaves activity null. The getErrorMes overloads pick display text from a
 * result without toasting.
 */
package com.fenvavel.common.base;

import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.util.network.HttpMessage;

/**
 * presenter基类
 *
 * @param <V>
 */
public abstract class BasePresenter<V extends BaseView> {
    /**
     * When false, checkResult still returns its verdict but shows no toast.
     */
    public boolean isToast = true;
    protected V mView;
    protected BaseActivity activity;

    public BasePresenter(BaseActivity activity, V mView) {
        this.mView = mView;
        this.activity = activity;
    }

    public BasePresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public BasePresenter(V mView) {
        this.mView = mView;
    }


    /**
     * A null result toasts the fixed default text. A failed result toasts the server message, or
     * the default when that message is empty; for example, isSuccess false with an empty msg shows
     * the default.
     */
    public boolean checkResult(BaseResult result) {
        String defaultErrorMes = "数据异常";
        if (result == null) {
            if (isToast)
                activity.toastError(defaultErrorMes);
            return false;
        }
        if (result.isSuccess()) {
            return true;
        } else {
            String errorMes = result.getMsg();
            defaultErrorMes = StringUtil.isEmpty(errorMes) ? defaultErrorMes : errorMes;
            if (isToast)
                activity.toastError(defaultErrorMes);
            return false;
        }
    }

    public void checkResult(final BaseResult result, final OkHttpBack back) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exceptions thrown by the callback are printed and swallowed so they do not crash
                // the UI thread.
                try {
                    if (checkResult(result)) {
                        back.onSuccess();
                    } else {
                        back.onFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface OkHttpBack {
        void onSuccess();

        void onFail();
    }

    public interface OkHttpErrorBack {
        void onFail();
    }

    public void htttpError(final String msg, final OkHttpErrorBack back) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    activity.toastError(msg);
                    // back may be null, in which case only the toast is shown; any exception is
                    // discarded silently.
                    if (back != null) back.onFail();
                } catch (Exception e) {
                }
            }
        });
    }


    public void showLoading(String msg) {
        // Each loading helper delegates only when an activity is present and otherwise does
        // nothing.
        if (activity != null) activity.showLoading(msg);
    }

    public void showLoading() {
        if (activity != null) activity.showLoading();
    }

    public void hideLoading() {
        if (activity != null) activity.hideLoading();
    }

    /**
     * A null result maps to HttpMessage.DATA_ERROE.MSG; an empty message maps to
     * HttpMessage.RESPONE_FALE.MSG.
     */
    public String getErrorMes(BaseResult result) {
        if (result == null)
            return HttpMessage.DATA_ERROE.MSG;
        return getErrorMes(result.getMsg());
    }

    public String getErrorMes(String errorMes) {
        return StringUtil.isEmpty(errorMes) ? HttpMessage.RESPONE_FALE.MSG : errorMes;
    }

    public String getErrorMes(BaseResult result, String defaultErrorMes) {
        String errorMes = getErrorMes(result);
        // Only a message that resolves to RESPONE_FALE.MSG is replaced by the caller's default, so
        // a result with an empty msg yields defaultErrorMes, while the null-result text passes
        // through unchanged.
        return errorMes.equals(HttpMessage.RESPONE_FALE.MSG) ? defaultErrorMes : errorMes;
    }
}
