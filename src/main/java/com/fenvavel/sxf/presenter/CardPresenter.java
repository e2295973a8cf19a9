/*
 * Loads one page of coupons and hands it to CardView.getCardInfo. The body is passed on success,
 * and null on a failed check or a network error, so the view is called in both cases.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.CardResp;
import com.fenvavel.sxf.view.CardView;

import java.util.HashMap;
import java.util.Map;

public class CardPresenter extends BasePresenter<CardView> {
    public CardPresenter(BaseActivity activity, CardView view) {
        super(activity, view);
    }

    public void listCoupon(int page){
        Map<String,String> map=new HashMap<>();
        map.put("pageSize","10");
        // The page size is fixed at 10, and page is sent as its decimal string.
        map.put("page",page+"");
        OkHttpProxy.httpGet("https://app.learning.example/coupon/getList", map, new OkHttpCallback<CardResp.Result>() {
            @Override
            public void onResult(CardResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getCardInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getCardInfo(null);
                    }
                });

            }

            @Override
            public void netError(String message) {
                // The error handler passed to htttpError mirrors the failed-check branch and
                // reports null.
                htttpError(message, new OkHttpErrorBack() {
                    @Override
                    public void onFail() {
                        mView.getCardInfo(null);
                    }
                });
            }
        });
    }
}
