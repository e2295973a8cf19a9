/*
 * Fetches balances and submits withdrawals for either a ship or an agent account, each by posting
 * a small parameter map through OkHttpProxy. Balance results reach WithdrawView.getWithDrawInfo
 * only when the inherited checkResult reports success, and nothing reaches the view on failure.
 * Withdrawal methods report through WithdrawView.goWithDraw: the BaseResult on success, and null
 * on a failed result or a network error, so the view must accept null. None of these methods shows
 * a loading indicator.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.WithDrawResp;
import com.fenvavel.sxf.view.WithdrawView;

import java.util.HashMap;
import java.util.Map;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    public WithdrawPresenter(BaseActivity activity, WithdrawView mView) {
        super(activity, mView);
    }

    /**
     * Ship balance: posts ship_id and hands the response body to the view on success.
     */
    public void getWithdrawInfo(String ship_id){
        Map<String,String> params=new HashMap<>();
        params.put("ship_id",ship_id);
        OkHttpProxy.httpPost("https://app.learnhub.example/ship/balance", params, new OkHttpCallback<WithDrawResp.Result>() {
            @Override
            public void onResult(final WithDrawResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getWithDrawInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(String msg) {
                htttpError(msg, null);
            }
        });
    }

    /**
     * Same flow as getWithdrawInfo, but keyed by agent_id against the agent balance endpoint; both
     * feed the same view callback.
     */
    public void getAgentWithdrawInfo(String agent_id){
        Map<String,String> params=new HashMap<>();
        params.put("agent_id",agent_id);
        OkHttpProxy.httpPost("https://app.learnhub.example/agent/balance", params, new OkHttpCallback<WithDrawResp.Result>() {
            @Override
            public void onResult(final WithDrawResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getWithDrawInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(String msg) {
                htttpError(msg, null);
            }
        });
    }

    public void goWithDraw(String ship_id, double money){
        Map<String,String> params=new HashMap<>();
        params.put("ship_id",ship_id);
        // The amount is sent as Java's decimal text of the double, so 100 becomes "100.0" and 0.1
        // + 0.2 becomes "0.30000000000000004".
        params.put("money",money+"");
        OkHttpProxy.httpPost("https://app.learnhub.example/ship/withdrawal", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(final BaseResult result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.goWithDraw(result);
                    }

                    @Override
                    public void onFail() {
                        // Null tells the view the withdrawal did not go through; the server's
                        // message is then shown as an error toast.
                        mView.goWithDraw(null);
                        activity.toastError(result.getMsg());
                    }
                });
            }

            @Override
            public void netError(String msg) {
                // The view also gets null here, followed by the inherited network-error handling.
                mView.goWithDraw(null);
                htttpError(msg, null);
            }
        });
    }

    /**
     * 代理商提现
     */
    public void goAgentWithDraw(String agent_id, double money){
        Map<String,String> params=new HashMap<>();
        params.put("agent_id",agent_id);
        // Mirrors goWithDraw with agent_id, the agent endpoint and the same money formatting, and
        // reports to the same goWithDraw callback.
        params.put("money",money+"");
        OkHttpProxy.httpPost("https://app.learnhub.example/agent/withdrawal", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(final BaseResult result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.goWithDraw(result);
                    }

                    @Override
                    public void onFail() {
                        mView.goWithDraw(null);
                        activity.toastError(result.getMsg());
                    }
                });
            }

            @Override
            public void netError(String msg) {
                mView.goWithDraw(null);
                htttpError(msg, null);
            }
        });
    }
}
