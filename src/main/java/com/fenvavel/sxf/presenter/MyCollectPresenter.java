/*
 * Loads the user's followed items from the followList endpoint in three forms (organisations,
 * repository entries and courses), each as a page of ten filtered by the type string the caller
 * passes, and cancels a follow. The three loaders build identical parameters, including the device
 * location or fixed fallback coordinates. They differ only in the response class they parse and
 * the view method they call. Each outcome reaches the view: a result on success, and null on a
 * rejected response or a network error.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.model.LocationItem;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.model.response.CollectCourseResp;
import com.fenvavel.sxf.model.response.CollectOrganResp;
import com.fenvavel.sxf.model.response.CollectRepositoryResp;
import com.fenvavel.sxf.view.CollectView;

import java.util.HashMap;
import java.util.Map;

public class MyCollectPresenter extends BasePresenter<CollectView> {

    public MyCollectPresenter(BaseActivity activity, CollectView mView) {
        super(activity, mView);
    }

    /**
     * The same request, with another response class and view method, is repeated in the next two
     * methods, so parameter changes here must be kept in step there. mPage is sent exactly as
     * given, and the page size is fixed at 10.
     */
    public void getCollectInfo(String Type, int mPage) {
        String url = "https://app.edu-portal.example/user/followList";

        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("page", "" + mPage);
        map.put("type", Type);

        // Location is optional; without it the request falls back to fixed coordinates, so the
        // longitude and latitude parameters are always present.
        LocationItem item = MyApplication.getApplication().getLocation();
        if (item != null) {
            map.put("longitude", "" + item.getLongitude());
            map.put("latitude", "" + item.getLatitude());
        } else {
            map.put("longitude", "117.012768");
            map.put("latitude", "36.669628");
        }
        OkHttpProxy.httpPost(url, map, new OkHttpCallback<CollectOrganResp.Result>() {
            @Override
            public void onResult(final CollectOrganResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getCollectInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getCollectInfo(null);
                    }
                });
            }

            @Override
            public void netError(String errorMsg) {
                // Posted to the UI thread before the view sees the null result. The success and
                // rejection paths call the view straight from checkResult's callbacks.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.getCollectInfo(null);
                    }
                });


            }
        });

    }

    /**
     * Same parameters as getCollectInfo, parsed as CollectRepositoryResp and delivered to
     * getCollectrepositoryInfo.
     */
    public void getCollectRepositoryInfo(String Type, int mPage) {
        String url = "https://app.edu-portal.example/user/followList";

        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("page", "" + mPage);
        map.put("type", Type);

        LocationItem item = MyApplication.getApplication().getLocation();
        if (item != null) {
            map.put("longitude", "" + item.getLongitude());
            map.put("latitude", "" + item.getLatitude());
        } else {
            map.put("longitude", "117.012768");
            map.put("latitude", "36.669628");
        }

        OkHttpProxy.httpPost(url, map, new OkHttpCallback<CollectRepositoryResp.Result>() {
            @Override
            public void onResult(final CollectRepositoryResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {

                        mView.getCollectrepositoryInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getCollectrepositoryInfo(null);
                    }
                });
            }

            @Override
            public void netError(String errorMsg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.getCollectrepositoryInfo(null);
                    }
                });
            }
        });

    }

    /**
     * Same parameters again, parsed as CollectCourseResp and delivered to getCollectCourseInfo.
     */
    public void getCollectCourseInfo(String Type, int mPage) {
        String url = "https://app.edu-portal.example/user/followList";

        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("page", "" + mPage);
        map.put("type", Type);

        LocationItem item = MyApplication.getApplication().getLocation();
        if (item != null) {
            map.put("longitude", "" + item.getLongitude());
            map.put("latitude", "" + item.getLatitude());
        } else {
            map.put("longitude", "117.012768");
            map.put("latitude", "36.669628");
        }

        OkHttpProxy.httpPost(url, map, new OkHttpCallback<CollectCourseResp.Result>() {
            @Override
            public void onResult(final CollectCourseResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {

                        mView.getCollectCourseInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getCollectCourseInfo(null);
                    }
                });
            }

            @Override
            public void netError(String errorMsg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.getCollectCourseInfo(null);
                    }
                });
            }
        });

    }

    /**
     * Posts the user id and the followed item's id to followCancel. The view receives the whole
     * BaseResult on success rather than a body, and null when checkResult rejects it.
     */
    public void cancelCollect(String userId, String followId) {
        String url = "https://app.edu-portal.example/user/followCancel";

        final Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("follow_id", followId);

        OkHttpProxy.httpPost(url, map, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(final BaseResult result) {


                checkResult(result, new OkHttpBack() {

                    @Override
                    public void onSuccess() {
                        mView.cancelCollect(result);
                    }

                    @Override
                    public void onFail() {
                        mView.cancelCollect(null);
                    }
                });
            }

            @Override
            public void netError(String errorMsg) {
                // A network error is reported through htttpError, and the view then still receives
                // null, so the caller always hears back.
                htttpError(errorMsg, null);
                mView.cancelCollect(null);
            }

        });

    }
}
