/*
 * Fetches customer-service content over HTTP POST and hands it to a CustomerView: the list of help
 * topics, the content of one topic, and a helpful or not-helpful vote on a topic. Each method
 * builds a form map, posts it, and routes the parsed reply through checkResult with a success and
 * a failure branch. On success the view gets the body or result; on the failure branch or a
 * network error it gets null, so a null argument is the view's sign that a request did not
 * succeed.
 */
package com.fenvavel.sxf.presenter;

import android.util.Log;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.CustomerHelpResp;
import com.fenvavel.sxf.model.response.CustomerQuestionResp;
import com.fenvavel.sxf.view.CustomerView;

import java.util.HashMap;
import java.util.Map;

public class CustomerPresenter extends BasePresenter<CustomerView> {
    public CustomerPresenter(BaseActivity activity, CustomerView view) {
        super(activity, view);
    }

    /**
     * 获取咨询的问题
     */
    public void getQuestion(){
        // The topic list request carries no parameters, so an empty map is posted.
        Map<String, String> map = new HashMap<>();

        OkHttpProxy.httpPost("https://app.example/topic/getServiceList", map,
                new OkHttpCallback<CustomerQuestionResp.Result>() {
                    @Override
                    public void onResult(CustomerQuestionResp.Result result) {
                        // checkResult is given both outcomes; each one ends in a call to the view,
                        // with null standing for failure.
                        checkResult(result,new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                mView.getQuestion(result.getBody());
                            }

                            @Override
                            public void onFail() {
                                mView.getQuestion(null);
                            }
                        });

                    }

                    // A transport failure is reported through htttpError and then mapped to the
                    // same null call as a rejected response.
                    @Override
                    public void netError(final String msg) {
                        htttpError(msg, null);
                        mView.getQuestion(null);
                    }
                });
    }

    /**
     * 获取咨询的内容
     * @param serviceId 服务id
     * @param categoryId 行业id
     */
    public void getCustomerHelp(final String serviceId,String categoryId){
        // Both ids are sent as the form fields service_id and category_id; a null id is put into
        // the map as given.
        Map<String, String> map = new HashMap<>();
        map.put("service_id", serviceId);
        map.put("category_id", categoryId);

        OkHttpProxy.httpPost("https://app.example/topic/getServiceContent", map,
                new OkHttpCallback<CustomerHelpResp.Result>() {
                    @Override
                    public void onResult(CustomerHelpResp.Result result) {
                        checkResult(result,new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                // serviceId is passed back with the body so the view can tell
                                // which topic the content belongs to; both failure paths pass null
                                // for it as well.
                                mView.getHelp(result.getBody(),serviceId);
                            }

                            @Override
                            public void onFail() {
                                mView.getHelp(null,null);
                            }
                        });

                    }

                    @Override
                    public void netError(final String msg) {
                        htttpError(msg, null);
                        mView.getHelp(null,null);
                    }
                });
    }

    /**
     * 设置该文章是否有帮助
     * @param userId 用户id
     * @param serviceId 服务id
     * @param type 有帮助或无帮助
     */
    public void setUsed(String userId, String serviceId, String type){
        // The vote is keyed by service_id and user_id, with type carrying the helpful or
        // not-helpful choice exactly as the caller supplied it.
        Map<String, String> map = new HashMap<>();
        map.put("service_id", serviceId);
        map.put("user_id", userId);
        map.put("type", type);
        Log.e("aa", "setUsed: userId为"+userId+"得到的serviceId为"+serviceId+"得到的type为"+type);
        OkHttpProxy.httpPost("https://app.example/topic/isUseFul", map,
                new OkHttpCallback<BaseResult>() {
                    @Override
                    public void onResult(BaseResult result) {
                        checkResult(result,new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                // The whole BaseResult is handed over rather than a body, since
                                // this request is parsed only as BaseResult.
                                mView.setUsed(result);
                            }

                            @Override
                            public void onFail() {
                                mView.setUsed(null);
                            }
                        });

                    }

                    @Override
                    public void netError(final String msg) {
                        htttpError(msg, null);
                        mView.setUsed(null);
                    }
                });
    }
}
