/*
 * Registers a new ship or agent account by posting the applicant's details and passing the
 * server's reply to ApplyView.Register. Both methods send the same seven fields and differ only in
 * the target they post to. The reply goes through checkResult, and only a successful reply reaches
 * the view. A failed check reaches neither the view nor a loading indicator.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.view.ApplyView;

import java.util.HashMap;

public class ApplyPresenter extends BasePresenter<ApplyView> {
    public ApplyPresenter(BaseActivity activity, ApplyView view) {
        super(activity, view);
    }
    //注册商家
    public void registeBusiness(String name,String mobile,String sex,String age,String province,String city,String area){
        // No field is checked or trimmed here: each argument, null included, goes into the map as
        // given.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("sex", sex);
        params.put("age", age);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        OkHttpProxy.httpPost("https://app.learning.example/ship/create", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                // Only the success branch reaches mView.Register, with the raw BaseResult. A
                // failed check is left to whatever checkResult itself does.
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.Register(result);
                    }

                    @Override
                    public void onFail() {}
                });
            }
            @Override
            public void netError(String message) {
                // The loading indicator is hidden on a network error even though this method never
                // shows it.
                hideLoading();
                htttpError(message,null);
            }
        });
    }
    //注册代理
    public void registeAgent(String name,String mobile,String sex,String age,String province,String city,String area){
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("sex", sex);
        params.put("age", age);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        // Same seven fields as registeBusiness, but posted to the agent create service. Success
        // still reports through mView.Register.
        OkHttpProxy.httpPost("https://app.learning.example/agent/create", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                checkResult(result,new OkHttpBack(){
                    @Override
                    public void onSuccess() {
                        mView.Register(result);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(String message) {
                hideLoading();
                htttpError(message,null);
            }
        });
    }
}
