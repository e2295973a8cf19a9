/*
 * Loads the user's paged history from a GET endpoint and builds day headers for showing it in a
 * list. listHistory and listHistory2 send the same query, flatten the reply's day-grouped map into
 * one list where each entry carries its day, and hand it to the view on the UI thread; they differ
 * only in the entry type and the view method called. getHistoryDecoration and
 * getHistoryDecoration2 take such a list and return a HistoryDecoration whose group name and
 * header view are read from each entry's day.
 */
package com.fenvavel.sxf.presenter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.model.LocationItem;
import com.fenvavel.common.util.BeanUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.util.WindowUtil;
import com.fenvavel.common.util.network.OkHttpMapCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.adapter.HistoryDecoration;
import com.fenvavel.sxf.adapter.PowerGroupListener;
import com.fenvavel.sxf.model.response.HistoryResp;
import com.fenvavel.sxf.model.response.HistoryResp2;
import com.fenvavel.sxf.view.HistoryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryPresenter extends BasePresenter<HistoryView> {
    public HistoryPresenter(BaseActivity activity, HistoryView view) {
        super(activity, view);
    }

    public void listHistory(String type, int page) {

        // Page size is fixed at 10 and page is sent as a string, e.g. page 3 becomes "3".
        Map map = new HashMap();
        map.put("pageSize", "10");
        map.put("page", page + "");
        map.put("type", type);
        // The application's last known location is sent when available; otherwise fixed fallback
        // coordinates are sent, so the request always carries both values.
        LocationItem locationItem = MyApplication.getApplication().getLocation();
        if (locationItem != null) {
            map.put("longitude", locationItem.getLongitude() + "");
            map.put("latitude", locationItem.getLatitude() + "");
        } else {
            map.put("longitude", "117.012768");
            map.put("latitude", "36.669628");
        }
        OkHttpProxy.httpGet("https://app.example/user/history", map, new OkHttpMapCallback() {


            @Override
            public void onResult(Map<String, Object> map) {

                try {
                    final List<HistoryResp> list = new ArrayList<>();
                    // The reply's list field is expected to be a map from a day key to that day's
                    // items; a missing field or a different shape raises an exception that lands
                    // in the catch below.
                    LinkedTreeMap<String, Object> stringListLinkedTreeMap = (LinkedTreeMap<String, Object>) map.get("list");
                    Log.e("aa", "onResult: 得到的listmap是为"+stringListLinkedTreeMap);

                    // Gson's LinkedTreeMap keeps insertion order, so days and their items come out
                    // in reply order. Example: two day keys holding two and one items yield a flat
                    // list of three entries, the first two tagged with the first day.
                    for (String day : stringListLinkedTreeMap.keySet()) {
                        ArrayList<Map<String, Object>> dayItems = (ArrayList<Map<String, Object>>) stringListLinkedTreeMap.get(day);
                        Log.e("aa", "onResult: 得到的list为"+list);
                        for (Map<String, Object> item : dayItems) {
                            HistoryResp historyResp = BeanUtil.mapToObject(item, HistoryResp.class);
                            // The day exists only as the map key, so it is copied onto each entry
                            // for the decoration to group by.
                            historyResp.setDay(day);
                            list.add(historyResp);
                        }
                    }

                    // Delivery goes through runOnUiThread so the view is called on the main thread
                    // whatever thread ran this callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getHistoryInfo(list);
                        }
                    });
                } catch (Exception e) {
                    // Any parse failure is reported to the view as null, also on the UI thread, so
                    // null stands for failure while a reply with no days gives an empty list.
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getHistoryInfo(null);
                        }
                    });
                }
            }

            @Override
            public void netError(String msg) {
                // The null notice is passed to htttpError as its error-back instead of being
                // called directly.
                htttpError(msg, new OkHttpErrorBack() {
                    @Override
                    public void onFail() {
                        mView.getHistoryInfo(null);
                    }
                });
            }
        });
    }

    /**
     * Same request as listHistory; the items are parsed as HistoryResp2 and delivered through
     * getHistoryInfo2.
     */
    public void listHistory2(String type, int page) {

        Map map = new HashMap();
        map.put("pageSize", "10");
        map.put("page", page + "");
        map.put("type", type);
        LocationItem locationItem = MyApplication.getApplication().getLocation();
        if (locationItem != null) {
            map.put("longitude", locationItem.getLongitude() + "");
            map.put("latitude", locationItem.getLatitude() + "");
        } else {
            map.put("longitude", "117.012768");
            map.put("latitude", "36.669628");
        }
        OkHttpProxy.httpGet("https://app.example/user/history", map, new OkHttpMapCallback() {


            @Override
            public void onResult(Map<String, Object> map) {

                try {
                    // Flattening follows listHistory: each day's items become HistoryResp2 entries
                    // tagged with their day, in reply order.
                    final List<HistoryResp2> list = new ArrayList<>();
                    LinkedTreeMap<String, Object> stringListLinkedTreeMap = (LinkedTreeMap<String, Object>) map.get("list");

                    for (String day : stringListLinkedTreeMap.keySet()) {
                        ArrayList<Map<String, Object>> dayItems = (ArrayList<Map<String, Object>>) stringListLinkedTreeMap.get(day);
                        for (Map<String, Object> item : dayItems) {
                            HistoryResp2 historyResp = BeanUtil.mapToObject(item, HistoryResp2.class);
                            historyResp.setDay(day);
                            list.add(historyResp);
                        }
                    }

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getHistoryInfo2(list);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getHistoryInfo2(null);
                        }
                    });
                }
            }

            @Override
            public void netError(String msg) {
                htttpError(msg, new OkHttpErrorBack() {
                    @Override
                    public void onFail() {
                        mView.getHistoryInfo2(null);
                    }
                });
            }
        });
    }


    /**
     * Builds the header decoration for a HistoryResp2 list. The listener keeps a reference to
     * dataList and reads it on every call, so entries added to that same list later are covered
     * without rebuilding.
     */
    public HistoryDecoration getHistoryDecoration2(final Context context, final List<HistoryResp2> dataList) {


        // Each header is 40dp tall, converted to pixels with WindowUtil.dip2px against the
        // activity.
        return HistoryDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // A position past the end of the list or an entry with an empty day yields
                        // null instead of a group name.
                        if (dataList.size() > position) {
                            if (StringUtil.isEmpty(dataList.get(position).getDay())) {
                                return null;
                            }
                            return dataList.get(position).getDay();
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (dataList.size() > position && !StringUtil.isEmpty(dataList.get(position).getDay())) {

                            // A new header view is inflated from decoration_history on each call
                            // and filled with the entry's day; the same bounds and empty-day
                            // checks as getGroupName return null otherwise.
                            View view = LayoutInflater.from(context).inflate(R.layout.decoration_history, null, false);
                            TextView textView = view.findViewById(R.id.textview);
                            textView.setText(dataList.get(position).getDay());
                            return view;
                        } else {
                            return null;
                        }
                    }
                }).setGroupHeight(WindowUtil.dip2px(activity, 40)).build();

    }


    /**
     * Same decoration as getHistoryDecoration2, built for HistoryResp entries.
     */
    public HistoryDecoration getHistoryDecoration(final Context context, final List<HistoryResp> dataList) {


        return HistoryDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        if (dataList.size() > position) {
                            if (StringUtil.isEmpty(dataList.get(position).getDay())) {
                                return null;
                            }
                            return dataList.get(position).getDay();
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (dataList.size() > position && !StringUtil.isEmpty(dataList.get(position).getDay())) {

                            View view = LayoutInflater.from(context).inflate(R.layout.decoration_history, null, false);
                            TextView textView = view.findViewById(R.id.textview);
                            textView.setText(dataList.get(position).getDay());
                            return view;
                        } else {
                            return null;
                        }
                    }
                }).setGroupHeight(WindowUtil.dip2px(activity, 40)).build();

    }

}
