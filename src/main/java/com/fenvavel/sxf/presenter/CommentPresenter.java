/*
 * Sends the comment page's requests through OkHttpProxy.httpPost and hands the parsed responses to
 * a CommentView: a page of replies under one comment, a new comment on a topic, and a like on a
 * topic. Each method builds its own parameter map, and each response passes through the inherited
 * checkResult, whose OkHttpBack picks the branch that runs. Only the reply loader calls the view
 * on failure; for posting and liking, a failed check or a network error leaves the view uncalled.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.CommentSecondResp;
import com.fenvavel.sxf.view.CommentView;

import java.util.HashMap;
import java.util.Map;

/**
 * Function: 留言页
 */
public class CommentPresenter extends BasePresenter<CommentView> {

    /**
     * Hands the activity and view to the base presenter; the callbacks below reach them as
     * activity and mView.
     */
    public CommentPresenter(BaseActivity activity, CommentView mView) {
        super(activity, mView);
    }

    //获取二级留言
    public void getSecondComment(int page, String comment_id) {
        // Fetches replies under one top-level comment, 10 per page. A server success, a server
        // failure and a network error all reach the view, with failure passed as null.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10"); //分页条数
        // page + "" sends the int as decimal text, so page 2 goes out as "2"; the value is passed
        // as given.
        params.put("page", page + ""); //分页
        params.put("comment_id", comment_id);//一级评论ID
        OkHttpProxy.httpPost("https://api.app.example/topic/commentChild", params, new OkHttpCallback<CommentSecondResp.Result>() {
            @Override
            public void onResult(final CommentSecondResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // result is final so this anonymous callback can read it; the view gets
                        // the checked result's body, the page of replies.
                        mView.getSecondComment(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getSecondComment(null);
                    }
                });
            }

            @Override
            public void netError(String s) {
                // Network errors go through htttpError, and the view gets null only when its
                // OkHttpErrorBack fires.
                htttpError(s, new OkHttpErrorBack() {
                    @Override
                    public void onFail() {
                        mView.getSecondComment(null);
                    }
                });
            }
        });
    }

    /**
     * 发表留言
     */
    public void setComment(String content, String id) {
        // Sends content under the key comment with id as topic_id; only a result that passes
        // checkResult reaches sendComment, which gets the whole result rather than its body.
        Map<String, String> params = new HashMap<>();
        params.put("comment", content);
        params.put("topic_id", id);
        OkHttpProxy.httpPost("https://api.app.example/topic/userAdd", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(final BaseResult result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.sendComment(result);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(String s) {

            }
        });
    }

    /**
     * 给方案点赞
     */
    public void setLike(String id, String follow_id) {
        // follow_id travels under the key like and id under topic_id, so callers pass the topic
        // first and the like value second.
        Map<String, String> params = new HashMap<>();
        params.put("like", follow_id);
        params.put("topic_id", id);
        OkHttpProxy.httpPost("https://api.app.example/topic/follow", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(final BaseResult result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // The view receives the full BaseResult, and only on the success branch.
                        mView.setCommentLike(result);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(String s) {

            }
        });
    }
}
