/*
 * Drives a community screen: it loads categories, paged topic lists, topic details and top-level
 * comments, and sends browsing history, favourites, comments and likes, each as an OkHttpProxy
 * request whose callback reports to CommunityView. Most responses pass through the inherited
 * checkResult before the view is called, and the list loaders send null to the view when a load
 * fails. A successful topic detail load is chained to recording that topic in browsing history.
 * Sharing builds an OnekeyShare dialog on the activity, and getImageUrl is a standalone helper
 * that picks the first image from a JSON array.
 */
package com.fenvavel.sxf.presenter;

import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.GsonUtil;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.CollectResp;
import com.fenvavel.sxf.model.response.CommentFirstResp;
import com.fenvavel.sxf.model.response.CommunityDetailResp;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.CommunityTabResp;
import com.fenvavel.sxf.view.CommunityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityPresenter extends BasePresenter<CommunityView> {
    public CommunityPresenter(BaseActivity activity, CommunityView mView) {
        super(activity, mView);
    }

    /**
     * 获取分类
     */
    public void loadCommunity() {
        // The category request always sends type "1". The loading indicator shown next is hidden
        // on success and failure of the server check and on a network error.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        showLoading();
        OkHttpProxy.httpPost("https://api.app.example/topic/category",
                params,
                new OkHttpCallback<CommunityTabResp.Result>() {
                    @Override
                    public void onResult(final CommunityTabResp.Result result) {
                        checkResult(result, new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                hideLoading();
                                mView.getCommunityTab(result.getBody());
                            }

                            @Override
                            public void onFail() {
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void netError(String s) {
                        htttpError(s, new OkHttpErrorBack() {
                            @Override
                            public void onFail() {
                                hideLoading();
                                // A network error also sends null to the view, while a failed
                                // server check only hides loading and does not call the view.
                                mView.getCommunityTab(null);
                            }
                        });

                    }
                });
    }

    /**
     * 添加最近访问
     */
    public void addBrowsingHistory(String id) {
        // Both callbacks are empty, so the outcome of recording a visit is never reported. This
        // version sends type "4", while CoursePresenter sends "3" to the same endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("info_id", id);
        params.put("type", "4");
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
     * 获取社区信息
     */
    public void loadCommunityList(int page, String category_id) {
        // category_id selects the list and each page holds 10 items; page is sent as decimal text,
        // so page 1 becomes "1".
        Map<String, String> params = new HashMap<>();
        params.put("category_id", category_id);
        params.put("pageSize", "10"); //分页条数
        params.put("page", page + "");
        OkHttpProxy.httpPost("https://api.app.example/topic/getLists",
                params,
                new OkHttpCallback<CommunityResp.Result>() {
                    @Override
                    public void onResult(final CommunityResp.Result result) {
                        // Success passes the body to getCommunityInfo, while a failed check or a
                        // network error passes null, so the view has to accept null as a failed
                        // load.
                        checkResult(result, new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                mView.getCommunityInfo(result.getBody());
                            }

                            @Override
                            public void onFail() {
                                mView.getCommunityInfo(null);
                            }
                        });
                    }

                    @Override
                    public void netError(String s) {
                        htttpError(s, new OkHttpErrorBack() {
                            @Override
                            public void onFail() {
                                mView.getCommunityInfo(null);
                            }
                        });
                    }
                });

    }

    /**
     * 社区详情
     */
    public void communityDetail(final String topic_id) {
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", topic_id);
        showLoading();
        OkHttpProxy.httpPost("https://api.app.example/topic/info",
                params,
                new OkHttpCallback<CommunityDetailResp.Result>() {
                    @Override
                    public void onResult(final CommunityDetailResp.Result result) {
                        // hideLoading runs before checkResult, so the indicator is cleared for
                        // both branches without repeating the call in each.
                        hideLoading();
                        checkResult(result, new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                mView.getCommunityDetail(result.getBody());
                                // History is recorded only on success and only after the detail
                                // reaches the view, using the caller's topic_id, which is why that
                                // parameter is final.
                                addBrowsingHistory(topic_id);

                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }

                    @Override
                    public void netError(String s) {
                        // On a network error the indicator is hidden inside the OkHttpErrorBack,
                        // and the view is not called.
                        htttpError(s, new OkHttpErrorBack() {
                            @Override
                            public void onFail() {
                                hideLoading();

                            }
                        });
                    }
                });

    }

    /**
     * Parses img as a JSON array of strings with GsonUtil and returns its first element; for
     * ["a.jpg","b.jpg"] it returns "a.jpg", and an empty array or a null list gives the empty
     * string.
     */
    public String getImageUrl(String img) {
        List<String> list = GsonUtil.toArrayList(img, String.class);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return "";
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
        // user_id is always sent. Each of the three target ids is added only when it is non-null
        // and the other two are empty.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        //关注机构
        if (mech_id != null && TextUtils.isEmpty(course_id) && TextUtils.isEmpty(topic_id)) {
            // Example: mech_id "5" with course_id and topic_id null sends user_id and mech_id. If
            // mech_id is "5" and course_id is "7", none of the three checks match, so only user_id
            // is sent.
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
                        // The raw CollectResp goes to the view with no checkResult, so the view
                        // judges success itself; on a network error htttpError gets a null
                        // callback and the view is not called.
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
                        // Same pattern: the unchecked BaseResult is handed straight to
                        // cancelCollect, and a network error does not reach the view.
                        mView.cancelCollect(result);
                    }

                    @Override
                    public void netError(String s) {
                        htttpError(s, null);
                    }
                });
    }

    //获取一级留言
    public void getFirstComment(int page, String topic_id) {
        // Top-level comments for topic_id, 10 per page, with page sent as decimal text.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10"); //分页条数
        params.put("page", page + ""); //分页
        params.put("topic_id", topic_id);
        OkHttpProxy.httpPost("https://api.app.example/topic/comment", params, new OkHttpCallback<CommentFirstResp.Result>() {
            @Override
            public void onResult(final CommentFirstResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getFirstComment(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getFirstComment(null);
                    }
                });
            }

            @Override
            public void netError(String s) {
                // A network error here bypasses htttpError and posts null to the view on the UI
                // thread through runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.getFirstComment(null);
                    }
                });
            }
        });
    }

    /**
     * 发表留言
     */
    public void setComment(String content, String id) {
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
                        mView.sendComment(null);
                    }
                });
            }

            @Override
            public void netError(String s) {
                // Failures are reported here: a failed check and a network error both send null to
                // sendComment, the network path after calling htttpError with no callback.
                htttpError(s, null);
                mView.sendComment(null);
            }
        });
    }

    /**
     * 给方案点赞
     */
    public void setLike(String id, String follow_id) {
        Map<String, String> params = new HashMap<>();
        // follow_id is sent under the key like and id under topic_id; only a passing result
        // reaches setCommentLike, and both failure paths leave the view uncalled.
        params.put("like", follow_id);
        params.put("topic_id", id);
        OkHttpProxy.httpPost("https://api.app.example/topic/follow", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(final BaseResult result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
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
