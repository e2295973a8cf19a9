/*
 * Drives phone-number login: it requests an SMS verification code, runs a countdown on the resend
 * button, and submits phone and code to log in. The countdown keeps its state in codeTime and
 * taskUtil, which stopTime clears. Both network calls show a loading indicator before sending and
 * hide it on a response or network error. A successful login stores the user info in the
 * application, then opens category selection on the first login or finishes the screen.
 */
package com.fenvavel.sxf.presenter;

import android.text.Html;
import android.widget.TextView;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.SPUtil;
import com.fenvavel.common.util.TimedTaskUtil;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.Config;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.activity.ChooseCategoryActivity;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.model.response.UserResp;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter {
    /**
     * Handle of the running countdown; null when no countdown is active, which lets stopTime be
     * called at any time.
     */
    TimedTaskUtil taskUtil;

    public LoginPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Remaining count shown on the button; it is decremented after every tick, including the tick
     * that stops the task.
     */
    int codeTime;

    public void downTimeView(final TextView textView) {
        codeTime = Config.VERTIF_CODE;
        // The button is disabled until the count reaches zero so a new code cannot be requested
        // mid-countdown.
        textView.setClickable(false);
        taskUtil = new TimedTaskUtil().setOnTaskListener(new TimedTaskUtil.OnTaskListener() {
            @Override
            public void runTask() {

                // Trace with a start value of 3: ticks show 3, 2 and 1, the fourth tick sees 0,
                // stops the task and restores the button, and codeTime ends at -1 until the next
                // call resets it.
                if (codeTime == 0) {
                    stopTime();
                    textView.setClickable(true);
                    textView.setText("重新获取");
                } else {
                    textView.setText(Html.fromHtml("<font color='#EA2000'>" +
                            codeTime + "</font>" + "秒"));
                }
                codeTime--;


            }
        }).setDelayTime(0).setPeriodTime(1).startTask();
    }

    public void stopTime() {
        if (taskUtil != null) {
            taskUtil.stopTask();
            taskUtil = null;
        }
    }

    /***
     * @description 获取验证码
     */
    public void getVerificationCode(String phoneNum) {

        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);
        showLoading();
        OkHttpProxy.httpGet("https://app.example/user/sendSms", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(final BaseResult result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // On success only the server's message is shown; the failure branch does
                        // nothing here beyond what checkResult does itself.
                        activity.toastInfo(result.getMsg());
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(final String msg) {
                hideLoading();
                htttpError(msg, null);
            }
        });
    }

    /***
     * @description 发送登录请求
     */
    public void login(String telephone, String verificationCode, final boolean isFromHome) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", telephone);
        params.put("code", verificationCode);
        showLoading();
        OkHttpProxy.httpGet("https://app.example/user/loginPhone", params, new OkHttpCallback<UserResp.Result>() {
            @Override
            public void onResult(final UserResp.Result result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        activity.toastSuccess();
                        MyApplication.getApplication().setUserInfo(result.getBody());

                        //判断是否为第一次登录，是则跳转到引导页选择行业
                        Boolean isFirstTime = (Boolean) SPUtil.getParam("is_first_login", true);
                        // The flag defaults to true when unset, so a fresh install counts as a
                        // first login; it is saved as false before leaving so later logins take
                        // the else branch.
                        if (isFirstTime) {
                            SPUtil.saveParam("is_first_login", false);
                            IntentUtil.getInstance().putBoolean(true).goActivityKill(activity, ChooseCategoryActivity.class);
                        } else {
                            // When the login screen was opened from home, MainActivity is started
                            // first; either way this screen is then finished.
                            if (isFromHome) {
                                IntentUtil.getInstance().goActivity(activity, MainActivity.class);
                            }
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(final String msg) {
                hideLoading();
                htttpError(msg, null);
            }
        });
    }
}
