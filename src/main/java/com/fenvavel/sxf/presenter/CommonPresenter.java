/*
 * Loads the about text and the user agreement with parameterless GET requests and shows one string
 * from either through CommonView.getCommon. Both methods clear the inherited isToast flag before
 * sending, post their result handling to the UI thread with activity.runOnUiThread, and on a
 * network error hide loading and post the activity's network-error toast.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.AboutResp;
import com.fenvavel.sxf.model.response.AgreementResp;
import com.fenvavel.sxf.view.CommonView;

import java.util.HashMap;

/**
 * Function: 关于我们、用户协议
 */
public class CommonPresenter extends BasePresenter<CommonView> {
    public CommonPresenter(BaseActivity activity, CommonView mView) {
        super(activity, mView);
    }

    public void aboutMe() {
        // isToast is reset on every call, before the request starts.
        isToast = false;
        OkHttpProxy.httpGet("https://api.app.example/setting/about",
                new HashMap<String, String>(),
                new OkHttpCallback<AboutResp>() {
                    @Override
                    public void onResult(final AboutResp result) {
                        // Result handling, including checkResult, runs on the UI thread before the
                        // view is touched.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first entry of the body list is shown; a failed check,
                                // a null body or an empty list leaves the view untouched. With a
                                // body of two items, item 0 is passed on.
                                if (checkResult(result) && result.getBody() != null && result.getBody().size() > 0) {
                                    mView.getCommon(result.getBody().get(0));
                                }
                            }
                        });
                    }

                    @Override
                    public void netError(String s) {
                        // hideLoading runs on the callback's own thread, while the toast is posted
                        // to the UI thread.
                        hideLoading();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.toastNetError();
                            }
                        });
                    }
                });
    }

    public void agreement() {
        isToast = false;
        OkHttpProxy.httpGet("https://api.app.example/setting/userAgreement",
                new HashMap<String, String>(),
                new OkHttpCallback<AgreementResp.Result>() {
                    @Override
                    public void onResult(final AgreementResp.Result result) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On a passing check the view gets the body's user_agreement text;
                                // a failed check skips the view.
                                if (checkResult(result)) {
                                    mView.getCommon(result.getBody().getUser_agreement());

                                }
                            }
                        });
                    }

                    @Override
                    public void netError(String s) {
                        hideLoading();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.toastNetError();
                            }
                        });
                    }
                });
    }

}
