/*
 * Fetches the topics the user has published, and deletes one by id; both are POSTs to the topic
 * endpoints. Listing results go to the view: the full result on success, and null on rejection or
 * network error. Deletion only sends the request and gives the view no callback.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.MyPublishResp;
import com.fenvavel.sxf.view.MyPublishView;

import java.util.HashMap;
import java.util.Map;

public class MyPublishPresenter extends BasePresenter<MyPublishView> {
    public MyPublishPresenter(BaseActivity activity, MyPublishView mView) {
        super(activity, mView);
    }

    public void getMyPublish() {
        String url = "https://app.edu-portal.example/topic/myPush";

        // An empty parameter map is posted, so the listing takes no filter or paging arguments.
        OkHttpProxy.httpPost(url, new HashMap<>(), new OkHttpCallback<MyPublishResp.Result>() {
            @Override
            public void onResult(final MyPublishResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getMyPublish(result);
                    }

                    @Override
                    public void onFail() {
                        mView.getMyPublish(null);
                    }
                });
            }

            @Override
            public void netError(String errorMsg) {
                // The view is told first, and then the error message is handed to htttpError.
                mView.getMyPublish(null);
                htttpError(errorMsg, null);
            }
        });
    }

    public void deleteMyPublish(String topicId) {
        String url = "https://app.edu-portal.example/topic/delMy";

        final Map<String, String> map = new HashMap<>();
        map.put("topic_id", topicId);

        OkHttpProxy.httpPost(url, map, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(final BaseResult result) {


                checkResult(result, new OkHttpBack() {

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(String errorMsg) {

            }


        });
    }
}
