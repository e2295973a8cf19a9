/*
 * Builds the feedback requests behind a ProblemView. updateImage uploads one image and gives the
 * view the stored address. submitProblem sends the feedback with optional contact details and
 * optional images. Both requests show loading while they run. A network error shows the activity's
 * generic toast instead of using htttpError.
 */
package com.fenvavel.sxf.presenter;

import android.util.Log;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.model.PickerItem;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.UploadImageResp;
import com.fenvavel.sxf.view.ProblemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：意见反馈的请求构造
 */

public class ProblemPresenter extends BasePresenter<ProblemView> {

    public ProblemPresenter(BaseActivity activity, ProblemView iBaseView) {
        super(activity, iBaseView);
    }

    /**
     * 上传图片,获取上传后返回的图片地址
     */
    public void updateImage(String image) {
        // The loading indicator is hidden before the UI-thread work, on both the result and the
        // error path.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("image", image);
        OkHttpProxy.httpPost("https://app.campus.example/_qup/base64Upload", params, new OkHttpCallback<UploadImageResp.Result>() {
            @Override
            public void onResult(final UploadImageResp.Result result) {
                hideLoading();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view receives the address only when checkResult(result) is true.
                        // Otherwise it gets no call from here.
                        if (checkResult(result)) {
                            mView.getImageUrl(result.getBody().getImage());
                        }
                    }
                });

            }

            @Override
            public void netError(String error) {
                 hideLoading();
                     activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                    activity.toastNetError();
                               }
                       });
            }
        });

    }

    /**
     * 问题提交
     */
    public void submitProblem(String contact, String comment, String tagId, List<PickerItem> imgList) {
        // Loading is shown before the parameters are built and is hidden in both callbacks.
        showLoading();

        Log.e("aa", "submitProblem: 得到的contact"+contact );
        Log.e("aa", "submitProblem: 得到的comment" +comment );
        Log.e("aa", "submitProblem: 得到的tags" +tagId );

        Map<String, String> params = new HashMap<>();
        // type is always "2". comment and tag_id are sent as given, even when empty.
        params.put("type", "2");
        params.put("comment", comment);
        params.put("tag_id", tagId);
        // The contact is sent only when StringUtil.isEmpty says it is non-empty.
        if(!StringUtil.isEmpty(contact)){
            params.put("contact", contact);
        }
        // imgList must not be null. Each item's string form is joined with commas and no trailing
        // comma, so three items give "a,b,c" and one item gives just "a". An empty list leaves img
        // out.
        if(imgList.size()>0){
           // 图片以逗号分隔拼接
           String imgs = "";
            for(int i = 0; i<imgList.size(); i++){
                imgs += imgList.get(i)+"";
                if(i<imgList.size()-1){
                    imgs += ",";
                }
            }
            Log.e("aa", "submitProblem: 得到的img"+imgs );
            params.put("img", imgs);
        }
        OkHttpProxy.httpPost("https://app.campus.example/feedback/feedbackMessage", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(final BaseResult result) {
                hideLoading();
                Log.e("aa", "onResult: 得到提交的msg是"+result.getMsg() );
                // The view receives the result on success and null on failure, so putProblem must
                // handle null.
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.putProblem(result);
                    }

                    @Override
                    public void onFail() {
                        mView.putProblem(null);
                    }
                });

            }

            @Override
            public void netError(String error) {
                hideLoading();
                // On a network error, putProblem is not called. The user sees only the toast,
                // shown on the UI thread.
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
