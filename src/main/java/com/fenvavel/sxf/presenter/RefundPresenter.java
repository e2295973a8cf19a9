/*
 * Drives the refund flow: submitting a refund request, loading the list of refund reasons and
 * loading an order's refund details, each reported to RefundView. Every method posts a form map
 * through OkHttpProxy and routes the typed reply through checkResult. The view gets the reply body
 * on success and null on a failed reply or a network error, so every view callback here must
 * accept null.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.RefundApplyResp;
import com.fenvavel.sxf.model.response.RefundReasonResp;
import com.fenvavel.sxf.view.RefundView;

import java.util.HashMap;
import java.util.Map;

public class RefundPresenter extends BasePresenter<RefundView> {

    public RefundPresenter(BaseActivity activity, RefundView mView) {
        super(activity, mView);
    }

    /**
     * Submits a refund for order_id with the chosen reason_id while a loading indicator is shown.
     * The outcome goes to getRefundApplyInfo.
     */
    public void getRefundApplay(String user_id, String order_id, String reason_id) {
        Map<String, String> param = new HashMap<>();
        param.put("user_id", user_id);
        param.put("order_id", order_id);
        param.put("reason_id", reason_id);
        showLoading();
        OkHttpProxy.httpPost("https://app.tutor-portal.example/refund/apply", param, new OkHttpCallback<RefundApplyResp.Result>() {
            @Override
            public void onResult(RefundApplyResp.Result result) {
                // The loader is hidden before checkResult so both outcomes close it. netError
                // hides it too, so both the reply path and the error path end with the loader
                // dismissed.
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getRefundApplyInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getRefundApplyInfo(null);
                    }
                });
            }

            @Override
            public void netError(String msg) {
                // htttpError handles the error report, and the null that follows still lets the
                // view leave its waiting state.
                htttpError(msg, null);
                hideLoading();
                mView.getRefundApplyInfo(null);
            }
        });
    }

    /**
     * Posts with an empty parameter map and shows no loader. The reason list reaches the view
     * through getRefundReason, or null when the request fails.
     */
    public void getRefundReason() {
        Map<String, String> param = new HashMap<>();
        OkHttpProxy.httpPost("https://app.tutor-portal.example/refund/getReasonList", param, new OkHttpCallback<RefundReasonResp.Result>() {
            @Override
            public void onResult(RefundReasonResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getRefundReason(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getRefundReason(null);
                    }
                });
            }

            @Override
            public void netError(String msg) {
                htttpError(msg, null);
                mView.getRefundReason(null);
            }
        });
    }

    /**
     * Reads an order's refund details using the same RefundApplyResp reply type as the apply call.
     * The arguments are order_id then user_id, the reverse of getRefundApplay's user_id then
     * order_id.
     */
    public void getRefundDetailInfo(String order_id, String user_id) {
        Map<String, String> param = new HashMap<>();
        param.put("user_id", user_id);
        param.put("order_id", order_id);
        OkHttpProxy.httpPost("https://app.tutor-portal.example/refund/getOrderInfo", param, new OkHttpCallback<RefundApplyResp.Result>() {
            @Override
            public void onResult(RefundApplyResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getRefundDetail(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getRefundDetail(null);
                    }
                });
            }

            @Override
            public void netError(String msg) {
                htttpError(msg, null);
                mView.getRefundDetail(null);
            }
        });
    }
}
