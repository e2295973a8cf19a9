/*
 * Backs the course detail screen. It fetches a course, adding the user's location when known,
 * records the visit, submits a course booking, claims coupons, shares, adds or cancels favourites
 * and loads a short list of user reviews, reporting to CourseDetailView. The detail, booking and
 * coupon requests show loading first and hide it at the start of both their result and error
 * callbacks. A successful detail load triggers addBrowsingHistory with the id from the response,
 * and a successful booking opens SuccessActivity instead of calling the view.
 */
package com.fenvavel.sxf.presenter;

import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.model.LocationItem;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.activity.common.SuccessActivity;
import com.fenvavel.sxf.model.entity.CouponBean;
import com.fenvavel.sxf.model.response.CollectResp;
import com.fenvavel.sxf.model.response.CourseDetailResp;
import com.fenvavel.sxf.model.response.MechUserCommentResp;
import com.fenvavel.sxf.model.response.SubscribleResp;
import com.fenvavel.sxf.view.CourseDetailView;

import java.util.HashMap;
import java.util.Map;

/**
 * Function: 课程
 */
public class CoursePresenter extends BasePresenter<CourseDetailView> {

    /**
     * Takes no view; of the request methods below, all except addBrowsingHistory, subscribeCourse
     * and goShare call mView.
     */
    public CoursePresenter(BaseActivity activity) {
        super(activity);
    }

    public CoursePresenter(BaseActivity activity, CourseDetailView mView) {
        super(activity, mView);
    }

    /**
     * 获取课程详情
     */
    public void courseDetail(String mech_id, String course_id) {
        Map<String, String> params = new HashMap<>();
        params.put("mech_id", mech_id);
        params.put("course_id", course_id);
        // Coordinates are added only when the application has a location, sent as the text form of
        // getLongitude() and getLatitude(); without a location the request carries just the two
        // ids.
        LocationItem locationItem = MyApplication.getApplication().getLocation();
        if (locationItem != null) {
            params.put("longitude", locationItem.getLongitude() + "");
            params.put("latitude", locationItem.getLatitude() + "");
        }
        showLoading();
        OkHttpProxy.httpGet("https://api.app.example/course/getInfo",
                params,
                new OkHttpCallback<CourseDetailResp.Result>() {
                    @Override
                    public void onResult(final CourseDetailResp.Result result) {
                        // Loading is hidden before the check, which covers both branches.
                        hideLoading();
                        checkResult(result, new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                // The view is updated first, then the visit is recorded with the
                                // id from the returned body rather than the course_id argument.
                                mView.getCourseDetail(result.getBody());
                                //请求成功，添加最近访问
                                addBrowsingHistory(result.getBody().getId());
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }

                    @Override
                    public void netError(String s) {
                        hideLoading();
                        // htttpError gets no callback, so a network error only hides loading and
                        // leaves the view as it was.
                        htttpError(s, null);
                    }
                });
    }

    /**
     * 添加最近访问
     */
    public void addBrowsingHistory(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("info_id", id);
        // Sends type "3", where CommunityPresenter sends "4" to the same endpoint; both callbacks
        // are empty, so the outcome is never reported.
        params.put("type", "3");
        OkHttpProxy.httpGet("https://api.app.example/show/update", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(final BaseResult result) {

            }

            @Override
            public void netError(String s) {

            }
        });
    }

    /**
     * 课程预约
     */
    public void subscribeCourse(String mech_id, String course_id, String name, String mobile, String school_id) {
        // All five fields are sent with a GET and none is checked here, so the caller must supply
        // usable values, including name and mobile.
        Map<String, String> params = new HashMap<>();
        params.put("mech_id", mech_id);
        params.put("course_id", course_id);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("school_id", school_id);
        showLoading();
        OkHttpProxy.httpGet("https://api.app.example/order/listen",
                params,
                new OkHttpCallback<SubscribleResp.Result>() {
                    @Override
                    public void onResult(final SubscribleResp.Result result) {
                        hideLoading();
                        checkResult(result, new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                // Success opens SuccessActivity with an is_subcrible flag of true
                                // and the response body as a serializable extra. The view is not
                                // called, and a failed check does nothing.
                                IntentUtil.getInstance()
                                        .putBoolean("is_subcrible", true)
                                        .putSerializable(result.getBody())
                                        .goActivity(activity, SuccessActivity.class);
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                    }

                    @Override
                    public void netError(String s) {
                        hideLoading();
                        htttpError(s, null);
                    }
                });
    }

    /**
     * 领取优惠券
     */
    public void getCoupon(final CouponBean.ListBean courseBean) {
        Map<String, String> params = new HashMap<>();
        // All three parameters come from the coupon bean: its mech and course ids, plus its own id
        // sent as coupon_id.
        params.put("mech_id", courseBean.getMech_id());
        params.put("course_id", courseBean.getCourse_id());
        params.put("coupon_id", courseBean.getId());
        showLoading();
        OkHttpProxy.httpPost("https://api.app.example/coupon/getCoupon",
                params,
                new OkHttpCallback<BaseResult>() {
                    @Override
                    public void onResult(final BaseResult result) {
                        hideLoading();
                        checkResult(result, new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                // The bean passed in is changed in place after the view is
                                // notified, so any holder of the same object sees get_status 0
                                // from then on.
                                mView.getCouponSuccess();
                                courseBean.setGet_status(0); //领取过改为0
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }

                    @Override
                    public void netError(String s) {
                        hideLoading();
                        htttpError(s, null);
                    }
                });
    }

    /**
     * 分享
     */
    public void goShare(String s) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The share title is a fixed escaped string, and the caller's text is the share body; the
        // dialog opens on the hosting activity.
        oks.setTitle("\u8bfe\u5802\u52a9\u624b");
        oks.setText(s);
        // 启动分享GUI
        oks.show(activity);
    }

    /**
     * 收藏
     */
    public void goCollect(String user_id, String mech_id, String course_id, String topic_id) {
        // Same selection rule as the community version: an id is sent only when it is non-null and
        // the other two are empty. For example, course_id "9" with the others null sends user_id
        // and course_id.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        //关注机构
        if (mech_id != null && TextUtils.isEmpty(course_id) && TextUtils.isEmpty(topic_id)) {
            params.put("mech_id", mech_id);
        }
        //关注课程
        if (course_id != null && TextUtils.isEmpty(mech_id) && TextUtils.isEmpty(topic_id)) {
            params.put("course_id", course_id);
        }
        //方案收藏
        if (topic_id != null && TextUtils.isEmpty(course_id) && TextUtils.isEmpty(mech_id)) {
            params.put("topic_id", topic_id);
        }
        OkHttpProxy.httpPost("https://api.app.example/user/followAdd",
                params,
                new OkHttpCallback<CollectResp>() {
                    @Override
                    public void onResult(final CollectResp resp) {
                        // No checkResult here: the view receives the raw CollectResp and judges
                        // success itself.
                        mView.goCollect(resp);
                    }

                    @Override
                    public void netError(String s) {
                        htttpError(s, null);
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(String user_id, String follow_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("follow_id", follow_id);
        OkHttpProxy.httpPost("https://api.app.example/user/followCancel",
                params,
                new OkHttpCallback<BaseResult>() {
                    @Override
                    public void onResult(final BaseResult result) {
                        // The unchecked BaseResult goes to the view, and a network error only
                        // reaches htttpError with a null callback.
                        mView.cancelCollect(result);
                    }

                    @Override
                    public void netError(String s) {
                        htttpError(s, null);
                    }
                });
    }

    public void getUserComment(String courseId, String mechId) {
        Map<String, String> params = new HashMap<>();
        // The course id goes under the key couse_id. The request always asks for page 1 with 3
        // items, so only the first three reviews are loaded.
        params.put("couse_id", courseId);
        params.put("mech_id", mechId);
        params.put("page", "1");
        params.put("pageSize", "3");
        OkHttpProxy.httpPost("https://api.app.example/comment/mechList",
                params,
                new OkHttpCallback<MechUserCommentResp.Result>() {
                    @Override
                    public void onResult(final MechUserCommentResp.Result result) {
                        checkResult(result, new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                mView.getUserComment(result.getBody());
                            }

                            @Override
                            public void onFail() {
                                mView.getUserComment(null);
                            }
                        });
                    }

                    @Override
                    public void netError(String s) {
                        // A network error calls htttpError with no callback and then sends null to
                        // the view, the same value the failed-check branch sends.
                        htttpError(s, null);
                        mView.getUserComment(null);
                    }
                });
    }
}
