/*
 * Presenter that loads gift statistics for either of two kinds of id. Each method puts its
 * argument into a one-entry form map and posts it to its own endpoint. Both then report through
 * the same view callback, getShipGiftInfo. The view receives the parsed GiftMechainResp body when
 * checkResult takes its success branch. It receives null on the fail branch or on a network error,
 * so the view must handle a null argument.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.view.GiftView;

import java.util.HashMap;
import java.util.Map;

public class GiftMechainPresenter extends BasePresenter<GiftView> {

    public GiftMechainPresenter(BaseActivity context, GiftView mView) {
        super(context, mView);
    }

    /**
     * 赠送优惠码
     *
     * @param ship_id
     */
    public void getShipGiftInfo(String ship_id) {
        // A fresh map per call, so concurrent requests do not share parameters.
        Map<String, String> params = new HashMap<>();
        params.put("ship_id", ship_id);
        //创建okHttpCallback
        OkHttpCallback<GiftMechainResp.Result> okHttpCallback = new OkHttpCallback<GiftMechainResp.Result>() {
            @Override
            public void onResult(final GiftMechainResp.Result result) {
                // checkResult chooses which OkHttpBack branch runs; only onSuccess reads
                // result.getBody().
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getShipGiftInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getShipGiftInfo(null);
                    }
                });
            }

            @Override
            public void netError(String error) {
                // The view is sent null before htttpError runs, so the screen can leave its
                // loading state even if the error handler shows something else.
                mView.getShipGiftInfo(null);
                htttpError(error, null);
            }
        };
        OkHttpProxy.httpPost("https://api.app.example/ship/rewardMerchant", params, okHttpCallback);
    }

    /**
     * 特约合作赠送优惠码
     *
     * @param ship_id
     */
    public void getAgentShipGiftInfo(String ship_id) {
        Map<String, String> params = new HashMap<>();
        // The argument goes in under the key "agent_id" even though the parameter is named
        // ship_id; the server sees only this key.
        params.put("agent_id", ship_id);
        //创建okHttpCallback
        OkHttpCallback<GiftMechainResp.Result> okHttpCallback = new OkHttpCallback<GiftMechainResp.Result>() {
            @Override
            public void onResult(final GiftMechainResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // Delivers through the same view method as getShipGiftInfo, so the view
                        // cannot tell which request the data came from.
                        mView.getShipGiftInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getShipGiftInfo(null);
                    }
                });
            }

            @Override
            public void netError(String error) {
                mView.getShipGiftInfo(null);
                htttpError(error, null);
            }
        };
        OkHttpProxy.httpPost("https://api.app.example/agent/rewardMerchant", params, okHttpCallback);
    }
}
