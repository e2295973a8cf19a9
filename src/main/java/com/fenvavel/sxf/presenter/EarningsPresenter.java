/*
 * Loads revenue records for either a ship or an agent and passes them to an EarningsView. Both
 * methods post a single id to their own endpoint, parse the reply as EarningsResp.Result and call
 * the same view method, so the view cannot tell which request produced the data. A success
 * delivers the response body; a rejected response or a network error delivers null.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.EarningsResp;
import com.fenvavel.sxf.view.EarningsView;

import java.util.HashMap;
import java.util.Map;

public class EarningsPresenter extends BasePresenter<EarningsView> {
    public EarningsPresenter(BaseActivity activity, EarningsView view) {
        super(activity, view);
    }

    public void getEarningsInfo(String shipId) {
        // shipId is sent as ship_id; a null id is put in the map as given.
        Map<String, String> map = new HashMap<>();
        map.put("ship_id", shipId);

        OkHttpProxy.httpPost("https://app.example/ship/revenueRecord", map,
                new OkHttpCallback<EarningsResp.Result>() {
                    @Override
                    public void onResult(EarningsResp.Result result) {
                        checkResult(result,new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                mView.getEarningsInfo(result.getBody());
                            }

                            @Override
                            public void onFail() {
                                mView.getEarningsInfo(null);
                            }
                        });

                    }

                    @Override
                    public void netError(final String msg) {
                        // On a network error the loading indicator is hidden before the error is
                        // reported, then the view is told with null.
                        hideLoading();
                        htttpError(msg, null);
                        mView.getEarningsInfo(null);
                    }
                });
    }

    /**
     * Same flow as getEarningsInfo but keyed by agent_id and sent to the agent revenue endpoint;
     * its result also arrives through getEarningsInfo on the view.
     */
    public void getAgentEarnings(String agentId){
        Map<String, String> map = new HashMap<>();
        map.put("agent_id", agentId);

        OkHttpProxy.httpPost("https://app.example/agent/revenueRecord", map,
                new OkHttpCallback<EarningsResp.Result>() {
                    @Override
                    public void onResult(EarningsResp.Result result) {
                        checkResult(result,new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                mView.getEarningsInfo(result.getBody());
                            }

                            @Override
                            public void onFail() {
                                mView.getEarningsInfo(null);
                            }
                        });

                    }

                    @Override
                    public void netError(final String msg) {
                        hideLoading();
                        htttpError(msg, null);
                        mView.getEarningsInfo(null);
                    }
                });
    }

}
