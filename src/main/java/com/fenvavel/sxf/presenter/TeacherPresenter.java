/*
 * Loads a teacher's details for TeacherView and sends a course request to the order/listen
 * endpoint, both as GET requests under a loading indicator. teacherDetail hands the reply body to
 * the view on success. subscribeCourse never calls the view: it opens SuccessActivity with the
 * reply body, or shows a network-error toast.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.activity.common.SuccessActivity;
import com.fenvavel.sxf.model.response.SubscribleResp;
import com.fenvavel.sxf.model.response.TeacherDetailResp;
import com.fenvavel.sxf.view.TeacherView;

import java.util.HashMap;
import java.util.Map;

public class TeacherPresenter extends BasePresenter<TeacherView> {
    public TeacherPresenter(BaseActivity activity, TeacherView view) {
        super(activity, view);
    }

    /**
     * Sends both mech_id and teacher_id. A failed reply hits an empty onFail, so the view is
     * called only with a successful body.
     */
    public void teacherDetail(String mech_id , String teacher_id) {
        //拿到数据
        Map<String,String> params = new HashMap<>();
        params.put("mech_id", mech_id);
        params.put("teacher_id", teacher_id);
        showLoading();
        OkHttpProxy.httpGet("https://app.tutor-portal.example/teacher/info", params, new OkHttpCallback<TeacherDetailResp.Result>() {
            @Override
            public void onResult(TeacherDetailResp.Result result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getTeacherDetail(result.getBody());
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

    public void subscribeCourse(String mech_id , String course_id) {
        //拿到数据
        Map<String,String> params = new HashMap<>();
        params.put("mech_id", mech_id);
        params.put("course_id",course_id);
        showLoading();
        OkHttpProxy.httpGet("https://app.tutor-portal.example/order/listen", params, new OkHttpCallback<SubscribleResp.Result>() {
            @Override
            public void onResult(SubscribleResp.Result result) {
                hideLoading();
                // The reply check and the navigation are posted with runOnUiThread. They use the
                // boolean checkResult overload instead of the callback form used elsewhere.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (checkResult(result)) {
                            // The reply body travels to SuccessActivity through
                            // IntentUtil.putSerializable. When checkResult returns false, nothing
                            // further happens.
                            IntentUtil.getInstance()
                                    .putSerializable(result.getBody())
                                    .goActivity(activity, SuccessActivity.class);
                        }
                    }
                });
            }
            @Override
            public void netError(String msg) {
                hideLoading();
                // A network error only hides the loader and shows activity.toastNetError on the UI
                // thread; htttpError is not used on this path.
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
