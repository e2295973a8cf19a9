/*
 * Creates, loads and edits community topics and hands each reply to the bound PublishView. Every
 * method packs its arguments into a string form map and posts it through OkHttpProxy. The typed
 * reply then goes to checkResult, whose onSuccess branch forwards the result to the view. Only
 * communityDetail shows and hides the loading indicator. setPublish tells the view nothing on
 * failure, while the other two pass null so the view can tell a failure from a result.
 */
package com.fenvavel.sxf.presenter;

import android.util.Log;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.PublishDetailResp;
import com.fenvavel.sxf.view.PublishView;

import java.util.HashMap;
import java.util.Map;

public class PublishPresenter extends BasePresenter<PublishView> {
    public PublishPresenter(BaseActivity activity, PublishView publishView) {
        super(activity, publishView);
    }

    /**
     * Posts a new topic with its title and comment. Only a successful reply reaches the view: the
     * onFail branch and netError are both empty, so a failed post leaves the screen unchanged.
     */
    public void setPublish(String comment, String title) {
        //发布社区内容
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("comment", comment);

        OkHttpProxy.httpPost("https://app.tutor-portal.example/topic/userAdd", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                checkResult(result,new OkHttpBack(){
                    @Override
                    public void onSuccess() {
                        mView.setPublish(result);
                    }
                    @Override
                    public void onFail() {
                    }
                });

            }
          @Override
            public void netError(String msg) {
            }
        });
    }

    /**
     * Loads one topic by topic_id while the loading indicator is shown. The view receives the
     * reply body on success and null on a failed reply.
     */
    public void communityDetail(String topicId) {
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", topicId);
        showLoading();
        OkHttpProxy.httpPost("https://app.tutor-portal.example/topic/info", params, new OkHttpCallback<PublishDetailResp.Result>() {
            @Override
            public void onResult(PublishDetailResp.Result result) {
                // The loader is dismissed before checkResult, so it closes whether the reply is
                // judged a success or a failure.
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getPublish(result.getBody());
                    }
                    @Override
                    public void onFail() {
                        // Passing null rather than skipping the call lets the view leave its
                        // waiting state when the detail cannot be shown.
                        mView.getPublish(null);
                        Log.e("aa", "onFail: 得到的进入失败");
                    }
                });
            }
            @Override
            public void netError(String msg) {
                // On a network error, the logging, the null view update and hideLoading all sit
                // inside the OkHttpErrorBack given to htttpError. They run only when htttpError
                // calls that onFail.
                htttpError(msg, new OkHttpErrorBack() {
                    @Override
                    public void onFail() {
                        Log.e("aa", "netError: 得到的进入失败"+ msg);
                        htttpError(msg, null);
                        mView.getPublish(null);
                        hideLoading();
                    }
                });
            }
        });
    }

    /**
     * Posts edits to an existing topic identified by topic_id. Unlike setPublish, it calls
     * mView.editPublish with null on a failed reply and on a network error, so the view must
     * accept null.
     */
    public void editPublish(String topicId, String comment, String title) {
        //修改社区内容
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", topicId);
        params.put("comment", comment);
        params.put("title", title);
        Log.e("aa", "editPublish: 进入了editPublic");
        OkHttpProxy.httpPost("https://app.tutor-portal.example/topic/editMy", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.editPublish(result);
                    }
                    @Override
                    public void onFail() {
                        mView.editPublish(null);
                    }
                });
            }

            @Override
            public void netError(String msg) {
                htttpError(msg, null);
                mView.editPublish(null);
            }
        });
    }


}
