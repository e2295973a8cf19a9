/*
 * Fetches paged recommendation lists for a ship or an agent and flattens the grouped JSON reply
 * into one list for RecommendShipView. It also builds the sticky-header decoration that labels
 * that list by day. The four fetch methods differ only in endpoint and id key. Each one posts
 * through OkHttpProxy.httpPostMap, walks the raw map in the callback, and calls
 * mView.getRecommendShip on the UI thread. getHistoryDecoration reads the day stamped on each item
 * during that walk, so it must be given the list the view received, in the same order.
 */
package com.fenvavel.sxf.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.BeanUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.util.WindowUtil;
import com.fenvavel.common.util.network.OkHttpMapCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.adapter.HistoryDecoration;
import com.fenvavel.sxf.adapter.PowerGroupListener;
import com.fenvavel.sxf.model.response.RecommendShipResp;
import com.fenvavel.sxf.view.RecommendShipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecommendShipPresenter extends BasePresenter<RecommendShipView> {

    public RecommendShipPresenter(BaseActivity activity, RecommendShipView mView) {
        super(activity, mView);
    }

    /**
     * Requests the recommended ships for ship_id. The page is sent as its decimal string, so page
     * 2 becomes "2".
     */
    public void getShipRecommendShip(String shipId, int page) {
        Map<String, String> param = new HashMap<>();
        param.put("ship_id", shipId);
        param.put("page", String.valueOf(page));
        OkHttpProxy.httpPostMap("https://app.tutor-portal.example/ship/recommendShip", param, new OkHttpMapCallback() {
            @Override
            public void onResult(Map<String, Object> result) {
                // Any failure while walking the reply lands in the catch, and the view then gets
                // null instead of a list. That covers a missing "list" key, a value of an
                // unexpected type and a mapping error.
                try {
                    List<RecommendShipResp> list = new ArrayList<>();
                    // The "list" value must be an object whose keys are day labels and whose
                    // values are arrays of item objects. Gson's LinkedTreeMap iterates keys in
                    // insertion order, so the groups keep the order in which they were parsed.
                    LinkedTreeMap listMap = (LinkedTreeMap<String, Object>) result.get("list");
                    for (String date : (Set<String>) listMap.keySet()) {
                        ArrayList<Map<String, Object>> listTemp = (ArrayList<Map<String, Object>>) listMap.get(date);
                        for (Map<String, Object> temp : listTemp) {
                            // Each item is mapped to a RecommendShipResp and stamped with its
                            // group key, which flattens the groups. For example,
                            // {"A":[x,y],"B":[z]} yields x and y with day "A" and then z with day
                            // "B", three entries in all.
                            RecommendShipResp resp = BeanUtil.mapToObject(temp, RecommendShipResp.class);
                            resp.setDay(date);
                            list.add(resp);
                        }
                    }
                    // The view update is posted with runOnUiThread, so it runs on the main thread
                    // whichever thread delivers this callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getRecommendShip(list);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getRecommendShip(null);
                        }
                    });
                }
            }

            // A network error goes only to htttpError. getRecommendShip is not called, so the view
            // keeps whatever it showed before.
            @Override
            public void netError(String msg) {
                htttpError(msg, null);
            }
        });
    }

    /**
     * Same flow as getShipRecommendShip, sending agent_id to the agent recommendShip endpoint.
     */
    public void getAgentRecommendShip(String agentId, int page) {
        Map<String, String> param = new HashMap<>();
        param.put("agent_id", agentId);
        param.put("page", String.valueOf(page));
        OkHttpProxy.httpPostMap("https://app.tutor-portal.example/agent/recommendShip", param, new OkHttpMapCallback() {
            @Override
            public void onResult(Map<String, Object> result) {
                try {
                    List<RecommendShipResp> list = new ArrayList<>();
                    LinkedTreeMap listMap = (LinkedTreeMap<String, Object>) result.get("list");
                    for (String date : (Set<String>) listMap.keySet()) {
                        ArrayList<Map<String, Object>> listTemp = (ArrayList<Map<String, Object>>) listMap.get(date);
                        for (Map<String, Object> temp : listTemp) {
                            RecommendShipResp resp = BeanUtil.mapToObject(temp, RecommendShipResp.class);
                            resp.setDay(date);
                            list.add(resp);
                        }
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getRecommendShip(list);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getRecommendShip(null);
                        }
                    });
                }
            }

            @Override
            public void netError(String msg) {
                htttpError(msg, null);
            }
        });
    }

    /**
     * Same flow, sending ship_id to the ship recommendAgent endpoint. The items are still mapped
     * to RecommendShipResp and reach the same view method.
     */
    public void getShipRecommendAgent(String shipId, int page) {
        Map<String, String> param = new HashMap<>();
        param.put("ship_id", shipId);
        param.put("page", String.valueOf(page));
        OkHttpProxy.httpPostMap("https://app.tutor-portal.example/ship/recommendAgent", param, new OkHttpMapCallback() {
            @Override
            public void onResult(Map<String, Object> result) {
                try {
                    List<RecommendShipResp> list = new ArrayList<>();
                    LinkedTreeMap listMap = (LinkedTreeMap<String, Object>) result.get("list");
                    for (String date : (Set<String>) listMap.keySet()) {
                        ArrayList<Map<String, Object>> listTemp = (ArrayList<Map<String, Object>>) listMap.get(date);
                        for (Map<String, Object> temp : listTemp) {
                            RecommendShipResp resp = BeanUtil.mapToObject(temp, RecommendShipResp.class);
                            resp.setDay(date);
                            list.add(resp);
                        }
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getRecommendShip(list);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getRecommendShip(null);
                        }
                    });
                }
            }

            @Override
            public void netError(String msg) {
                htttpError(msg, null);
            }
        });
    }

    /**
     * Same flow, sending agent_id to the agent recommendAgent endpoint.
     */
    public void getAgentRecommendAgent(String agentId, int page) {
        Map<String, String> param = new HashMap<>();
        param.put("agent_id", agentId);
        param.put("page", String.valueOf(page));
        OkHttpProxy.httpPostMap("https://app.tutor-portal.example/agent/recommendAgent", param, new OkHttpMapCallback() {
            @Override
            public void onResult(Map<String, Object> result) {
                try {
                    List<RecommendShipResp> list = new ArrayList<>();
                    LinkedTreeMap listMap = (LinkedTreeMap<String, Object>) result.get("list");
                    for (String date : (Set<String>) listMap.keySet()) {
                        ArrayList<Map<String, Object>> listTemp = (ArrayList<Map<String, Object>>) listMap.get(date);
                        for (Map<String, Object> temp : listTemp) {
                            RecommendShipResp resp = BeanUtil.mapToObject(temp, RecommendShipResp.class);
                            resp.setDay(date);
                            list.add(resp);
                        }
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getRecommendShip(list);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getRecommendShip(null);
                        }
                    });
                }
            }

            @Override
            public void netError(String msg) {
                htttpError(msg, null);
            }
        });
    }

    /**
     * Each adapter position's group is taken from that item's day string. dataList is read at
     * every call rather than copied, so items later appended to the same list are labelled too.
     */
    public HistoryDecoration getHistoryDecoration(Context context, final List<RecommendShipResp> dataList) {
        // Each header is 40 dp tall, converted to pixels for the activity's screen density by
        // WindowUtil.dip2px.
        return HistoryDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // Returns null for a position past the end of dataList or one whose day is
                        // empty, which also covers a stale position after the list shrinks.
                        if (dataList.size() > position && !StringUtil.isEmpty(dataList.get(position).getDay())) {
                            return dataList.get(position).getDay();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (dataList.size() > position && !StringUtil.isEmpty(dataList.get(position).getDay())) {
                            // A header view is inflated fresh on each call from decoration_history
                            // with no parent. Its textview shows the same day string that
                            // getGroupName returns.
                            View view = LayoutInflater.from(context).inflate(R.layout.decoration_history, null, false);
                            ((TextView) view.findViewById(R.id.textview)).setText(dataList.get(position).getDay());
                            return view;
                        }
                        return null;
                    }
                })
                .setGroupHeight(WindowUtil.dip2px(activity, 40))
                .build();
    }


}
