/*
 * Sends an order review and uploads review images, reporting both outcomes to an OrderRateView.
 * updateImage returns each uploaded image's address to the view. commentOrder sends the review,
 * including any image string the caller passes in, and gives the view the result, or null on any
 * failure.
 */
package com.fenvavel.sxf.presenter;

import android.util.Log;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.OrderRateView;
import com.fenvavel.sxf.model.response.UploadImageResp;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：订单评论页面的逻辑处理
 */

public class OrderRatePresenter extends BasePresenter<OrderRateView> {
    /**
     * Instantiates a new order rate presenter.
     *
     * @param activity the activity
     * @param iBaseView the base view
     */
    public OrderRatePresenter(BaseActivity activity, OrderRateView iBaseView) {
        super(activity, iBaseView);
    }

    /**
     * 订单评价
     */
    public void commentOrder(String userId, String mechId, String orderId, String courseId, String images, String comment, String teach_room_star, String faculty_star, String teach_service_star, String class_content_star){
        // images and comment must not be null, because equals is called on them. An empty string
        // leaves that key out of the request. The four star ratings and the ids are sent exactly
        // as given.
        Map<String ,String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("mech_id", mechId);
        params.put("course_id", courseId);
        params.put("order_id", orderId);
        params.put("teach_room_star", teach_room_star);
        params.put("faculty_star", faculty_star);
        params.put("teach_service_star", teach_service_star);
        params.put("class_content_star", class_content_star);
        if(!images.equals("")){
            params.put("images", images);
        }
        if(!comment.equals("")){
            params.put("comment", comment);
        }
        OkHttpProxy.httpPost("https://app.campus.example/comment/add", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(final BaseResult result) {
                Log.e("aa", "onResult: 得到的result的msg为" +result.getMsg()+"得到的code为"+result.getCode() );
                // On success the view receives the BaseResult. On failure it receives null, so
                // setOrderRate must handle both.
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.setOrderRate(result);
                    }

                    @Override
                    public void onFail() {
                        mView.setOrderRate(null);
                    }
                });

            }

            @Override
            public void netError(String error) {
                htttpError(error, null);
                // After the shared network error handling, the view is also given null, so a
                // review screen waiting on the result is released.
                mView.setOrderRate(null);
            }
        });
    }


    /**
     * 上传图片,获取上传后返回的图片地址
     */
    public void updateImage(String image) {
            // The loading indicator covers the upload and is hidden on both result and error
            // before any UI work.
            showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("image", image);
        OkHttpProxy.httpPost("https://app.campus.example/_qup/base64Upload", params, new OkHttpCallback<UploadImageResp.Result>() {
            @Override
            public void onResult(final UploadImageResp.Result result) {
                hideLoading();
                Log.e("a", "onResult: 得到的上传图片的code"+result.getCode() );
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view is updated only when the single-argument checkResult returns
                        // true. In that case the address is read from the response body on the UI
                        // thread.
                        if (checkResult(result)) {
                            Log.e("aa", "run: 得到的图片地址有"+result.getBody().getImage());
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
                        // A network error shows only the activity's generic toast. The view's
                        // getImageUrl is not called.
                        activity.toastNetError();
                    }
                });
            }
        });

    }
}
