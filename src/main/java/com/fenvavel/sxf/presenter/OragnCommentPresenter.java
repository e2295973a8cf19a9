/*
 * Loads paged user comments for an organisation or a course, and paged related community topics
 * for an organisation, ten per page. Each result's body goes to the view, or null on failure.
 * getImageUrl is a helper that picks the first URL out of a JSON array string.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.GsonUtil;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.MechUserCommentResp;
import com.fenvavel.sxf.view.OragnCommentView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OragnCommentPresenter extends BasePresenter<OragnCommentView> {


    public OragnCommentPresenter(BaseActivity activity, OragnCommentView mView) {
        super(activity, mView);
    }

    /**
     * Both ids must be non-null, because equals is called on them. An empty string leaves that
     * filter out, so passing "" for courseId lists comments for the organisation alone, and
     * passing "" for mech_id lists comments for the course alone.
     */
    public void getUserComment(String mech_id, int page,String courseId) {
        String url = "https://app.edu-portal.example/comment/mechList";

        Map<String, String> map = new HashMap<>();
        if (!mech_id.equals("")){
        map.put("mech_id", mech_id);
        }
        if (!courseId.equals("")){
            map.put("course_id", courseId);
        }
        map.put("page", page + "");
        map.put("pageSize", "10");
        OkHttpProxy.httpPost(url, map, new OkHttpCallback<MechUserCommentResp.Result>() {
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
            public void netError(String errorMsg) {
                // Unlike the related-topics loader, this method gives the view null directly after
                // reporting the error.
                htttpError(errorMsg, null);
                mView.getUserComment(null);
            }
        });
    }

    public void getRelatedPage(String mechId, int page) {
        String url = "https://app.edu-portal.example/topic/getLists";
        Map<String, String> map = new HashMap<>();
        map.put("mech_id", mechId);
        map.put("page", page + "");
        // category_id is fixed at "1" for every request from this method.
        map.put("category_id", "1");
        map.put("pageSize", "10");
        OkHttpProxy.httpPost(url, map, new OkHttpCallback<CommunityResp.Result>() {

            @Override
            public void onResult(final CommunityResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getRelatedPage(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getRelatedPage(null);

                    }
                });
            }

            @Override
            public void netError(String errorMsg) {
                // Here the null reaches the view only through the error callback passed to
                // htttpError.
                htttpError(errorMsg, new OkHttpErrorBack() {
                    @Override
                    public void onFail() {
                        mView.getRelatedPage(null);
                    }
                });
            }
        });

    }

    /**
     * Parses imageUrls as a JSON array of strings and returns the first entry; for example,
     * ["a.jpg","b.jpg"] gives "a.jpg". A null list or an empty array gives "".
     */
    public String getImageUrl(String imageUrls) {
        List<String> urlList = GsonUtil.toArrayList(imageUrls, String.class);
        if (urlList != null && urlList.size() > 0) {
            return urlList.get(0);
        }
        return "";
    }
}
