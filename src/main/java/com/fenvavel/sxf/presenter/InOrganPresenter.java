/*
 * Loads a paged list of merchant settlements for a ship or for an agent and passes it to an
 * InOrganView. The two methods differ only in the id field and endpoint; both parse
 * ShipInOraganResp.Result and call getShipInOragan on the view. Success passes the body, while a
 * rejected response or a network error passes null.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.ShipInOraganResp;
import com.fenvavel.sxf.view.InOrganView;

import java.util.HashMap;
import java.util.Map;

public class InOrganPresenter extends BasePresenter<InOrganView> {
    public InOrganPresenter(BaseActivity activity, InOrganView view) {
        super(activity, view);
    }

    /***
     *
     * @param shipId ship id
     * @param page 页数
     */
    public void getShipInOragan(String shipId, int page){
        Map<String, String> map = new HashMap<>();
        map.put("ship_id", shipId);
        // page is sent as its decimal string, e.g. page 2 becomes "2"; no page size is sent with
        // it.
        map.put("page", page+"");

        OkHttpProxy.httpPost("https://app.example/ship/merchantSettle", map,
                new OkHttpCallback<ShipInOraganResp.Result>() {
                    @Override
                    public void onResult(ShipInOraganResp.Result result) {
                        // Each branch that checkResult may take ends in a call to the view, null
                        // standing for failure.
                        checkResult(result,new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                mView.getShipInOragan(result.getBody());
                            }

                            @Override
                            public void onFail() {
                                mView.getShipInOragan(null);
                            }
                        });
                    }

                    @Override
                    public void netError(final String msg) {
                        // Here the view is told of the failure first, then the loading indicator
                        // is hidden and the error is reported.
                        mView.getShipInOragan(null);
                        hideLoading();
                        htttpError(msg, null);
                    }
                });
    }

    /**
     * @param agentId 经纪人id
     * @param page  页数
     */
    public void getAgentInOragan(String agentId, int page){
        // Mirrors getShipInOragan with agent_id in place of ship_id and the agent settlement
        // endpoint; results arrive through the same view method, getShipInOragan.
        Map<String, String> map = new HashMap<>();
        map.put("agent_id", agentId);
        map.put("page", page+"");

        OkHttpProxy.httpPost("https://app.example/agent/merchantSettle", map,
                new OkHttpCallback<ShipInOraganResp.Result>() {
                    @Override
                    public void onResult(ShipInOraganResp.Result result) {
                        checkResult(result,new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                mView.getShipInOragan(result.getBody());
                            }

                            @Override
                            public void onFail() {
                                mView.getShipInOragan(null);
                            }
                        });
                    }

                    @Override
                    public void netError(final String msg) {
                        mView.getShipInOragan(null);
                        hideLoading();
                        htttpError(msg, null);
                    }
                });
    }
}
