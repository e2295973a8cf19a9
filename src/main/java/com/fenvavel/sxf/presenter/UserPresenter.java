/*
 * Sends profile requests through OkHttpProxy and routes each response to the hosting activity, to
 * the user info stored by MyApplication, or to the MyView callback. Each request method builds a
 * string parameter map and sends it. In onResult it passes the typed response to the inherited
 * checkResult and acts only on success. The three profile update methods show a loading indicator
 * before the call and hide it in both the result and network-error callbacks. updateImage chains
 * into updateUser: once the image upload succeeds, it sets the new avatar address on the stored
 * user and posts that user as a profile update.
 */
package com.fenvavel.sxf.presenter;

import android.widget.ImageView;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.UploadImageResp;
import com.fenvavel.sxf.model.response.UserResp;
import com.fenvavel.sxf.view.MyView;

import java.util.HashMap;
import java.util.Map;

public class UserPresenter extends BasePresenter<MyView> {


    /**
     * Takes no MyView; of the methods below, only userInfo calls mView.
     */
    public UserPresenter(BaseActivity activity) {
        super(activity);
    }

    public UserPresenter(BaseActivity activity, MyView mView) {
        super(activity, mView);
    }


    public void updateUser(UserResp userResp, boolean finish) {
        // isToast is a BasePresenter field; this class sets it to true for the update calls and to
        // false for userInfo.
        isToast = true;

        // Only non-null fields are sent, so a UserResp with just the avatar set updates only
        // avatarUrl; the user id is not put in the map here.
        Map<String, String> params = new HashMap<>();
        if (userResp.getGender() != null) {
            params.put("gender", userResp.getGender());
        }
        if (userResp.getMobile() != null) {
            params.put("mobile", userResp.getMobile());
        }
        if (userResp.getAge() != null) {
            params.put("age", userResp.getAge());
        }
        if (userResp.getAvatar_url() != null) {
            params.put("avatarUrl", userResp.getAvatar_url());
        }
        if (userResp.getNick_name() != null) {
            params.put("nickName", userResp.getNick_name());
        }
        showLoading();
        OkHttpProxy.httpPost("https://app.learnhub.example/user/updateByApp", params, new OkHttpCallback<UserResp.Result>() {
            @Override
            public void onResult(UserResp.Result result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        activity.toastSuccess();
                        // The id from the caller's object is copied onto the returned body before
                        // it replaces the stored user info, so the stored user keeps that id.
                        result.getBody().setId(userResp.getId());
                        MyApplication.getApplication().setUserInfo(result.getBody());
                        // updateImage passes false, so the screen stays open after an avatar
                        // change.
                        if (finish) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(String msg) {
                hideLoading();
                // Network failures go to the inherited htttpError with no extra callback.
                htttpError(msg, null);
            }
        });
    }


    /**
     * 更新用户信息.
     */
    public void updateInfo(String id, String gender, String mobile, String age, String avatarUrl, String nickName) {
        isToast = true;

        // An empty string means the field is left out, and every argument must be non-null because
        // equals is called on it; for example gender "" with age "18" sends only user_id and age.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", id);
        if (!gender.equals("")) {
            params.put("gender", gender);
        }
        if (!mobile.equals("")) {
            params.put("mobile", mobile);
        }
        if (!age.equals("")) {
            params.put("age", age);
        }
        if (!avatarUrl.equals("")) {
            params.put("avatarUrl", avatarUrl);
        }
        if (!nickName.equals("")) {
            params.put("nickName", nickName);
        }
        showLoading();
        OkHttpProxy.httpPost("https://app.learnhub.example/user/updateByApp", params, new OkHttpCallback<UserResp.Result>() {
            @Override
            public void onResult(UserResp.Result result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        activity.toastSuccess();
                        // The id argument is set on the returned body before storing it; unlike
                        // updateUser, this never finishes the activity.
                        result.getBody().setId(id);
                        MyApplication.getApplication().setUserInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(String msg) {
                hideLoading();
                htttpError(msg, null);
            }
        });
    }

    public void updateMobile(UserResp userResp, String mobile, String code) {
        isToast = true;

        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("mobile", mobile);
        // The user type picks which id accompanies code and mobile: 0 sends user_id, 1 the ship's
        // ship_id, 2 the agent's agent_id; any other type sends no id.
        switch (userResp.getType()) {
            case 0:
                params.put("user_id", userResp.getId());
                break;
            case 1:
                params.put("ship_id", userResp.getShip().getShip_id());
                break;
            case 2:
                params.put("agent_id", userResp.getAgent().getAgent_id());
                break;
        }
        showLoading();
        // Uses GET with the verification code as a parameter, and the result is a plain BaseResult
        // with no user body.
        OkHttpProxy.httpGet("https://app.learnhub.example/user/mobile", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        activity.toastSuccess();
                        // The new mobile is written into the caller's object because the response
                        // carries no user data; that object is then stored and the screen closed.
                        userResp.setMobile(mobile);
                        MyApplication.getApplication().setUserInfo(userResp);
                        activity.finish();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(String msg) {
                hideLoading();
                htttpError(msg, null);
            }
        });
    }

    public void userInfo() {
        isToast = false;

        Map<String, String> params = new HashMap<>();
        // Sends an empty parameter map and shows no loading indicator.
        OkHttpProxy.httpGet("https://app.learnhub.example/user/info", params, new OkHttpCallback<UserResp.Result>() {
            @Override
            public void onResult(final UserResp.Result result) {
                // runOnUiThread moves the check, the stored-user update and the mView.getInfo call
                // onto the activity's UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The one-argument checkResult returns a boolean that gates both the
                        // storing and the view update.
                        if (checkResult(result)) {
                            MyApplication.getApplication().setUserInfo(result.getBody());
                            mView.getInfo(result.getBody());
                        }
                    }
                });
            }

            @Override
            public void netError(String msg) {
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

    /**
     * The image string is sent as the image parameter to the base64 upload endpoint, and the
     * response body holds the stored image path.
     */
    public void updateImage(String image, final ImageView ivHeader) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("image", image);
        OkHttpProxy.httpPost("https://app.learnhub.example/_qup/base64Upload", params, new OkHttpCallback<UploadImageResp.Result>() {
            @Override
            public void onResult(final UploadImageResp.Result result) {
                hideLoading();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (checkResult(result)) {
                            UserResp userResp = MyApplication.getApplication().getUserInfo();
                            // The avatar address is the image host prefix followed by the returned
                            // path, so a path of a/b.png gives the host plus a/b.png.
                            userResp.setAvatar_url("https://img.learnhub.example/" + result.getBody().getImage());
                            // The header view is refreshed from the new address before the profile
                            // update request starts.
                            GlideHelper.loadImageAllUrl(activity, userResp.getAvatar_url(), ivHeader);
                            // Passing false keeps the screen open; updateUser then shows its own
                            // loading indicator and success toast.
                            updateUser(userResp, false);
                        }
                    }
                });
            }

            @Override
            public void netError(String msg) {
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
