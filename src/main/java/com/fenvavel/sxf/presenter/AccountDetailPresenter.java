/*
 * Fetches a ship's or an agent's account entries for an optional month, flattens the day-keyed
 * response into one list for AccountDetailView, and builds a header decoration that groups that
 * list by day. Both fetch methods post a parameter map, cast the raw map result and tag each
 * parsed entry with its day key. They then pass the list to mView.getAccountDetail on the UI
 * thread, or null when parsing throws. getHistoryDecoration reads that same list, so the day set
 * while parsing is what later forms the headers.
 */
package com.fenvavel.sxf.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.fenvavel.sxf.model.response.AccountDetailResp;
import com.fenvavel.sxf.view.AccountDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountDetailPresenter extends BasePresenter<AccountDetailView> {
    String TAG = "aa";
    public AccountDetailPresenter(BaseActivity activity, AccountDetailView view) {
        super(activity, view);
    }
    //SHIP
    public void getAccountDetail(String id,String month){
        Map<String,String> map = new HashMap<>();
        map.put("ship_id",id);
        // The month is sent only when it is neither null nor empty; otherwise the key is left out
        // of the request altogether.
        if(!TextUtils.isEmpty(month)&&!month.equals("")){
            map.put("month",month);
        }
        OkHttpProxy.httpPostMap("https://app.learning.example/ship/account", map, new OkHttpMapCallback() {
            @Override
            public void onResult(Map<String, Object> result) {
                try {
                    List<AccountDetailResp> resps=new ArrayList<>();
                    // The result is cast to Gson's LinkedTreeMap: each key is a day and each value
                    // is a list of entry maps. A response of any other shape throws here and falls
                    // into the catch below.
                    LinkedTreeMap<String,Object> maps= (LinkedTreeMap<String,Object>) result;
                    // LinkedTreeMap iterates in insertion order, so the flat list keeps the
                    // response's day order. For example, {d1:[a,b], d2:[c]} becomes [a(d1), b(d1),
                    // c(d2)].
                    for (String key:maps.keySet() ){
                        ArrayList<Map<String,Object>> mapArrayList= (ArrayList<Map<String, Object>>) maps.get(key);
                        for (Map<String,Object> item:mapArrayList){
                            AccountDetailResp resp= BeanUtil.mapToObject(item,AccountDetailResp.class);
                            // The day lives only in the map key, not in the entry itself, so it is
                            // copied onto each entry for the decoration to group by.
                            resp.setDay(key);
                            resps.add(resp);
                        }
                    }

                    // The view is only touched through runOnUiThread, both with the list here and
                    // with null in the catch branch.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getAccountDetail(resps);
                        }
                    });
                }catch (Exception e){
                    // Any cast or mapping failure throws away the partial list and reports null,
                    // so the view never receives half a response.
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getAccountDetail(null);
                        }
                    });

                }

            }
            @Override
            public void netError(String message) {
                Log.e("aa", "netError: 进入了error"+message);
                // Passing null means no extra failure handler, so the view gets no
                // getAccountDetail call on a network error.
                htttpError(message,null);
            }
        });
    }
    //AGENT
    public void getAgentAccountDetail(String agent_id,String month){
        Map<String,String> map = new HashMap<>();
        map.put("agent_id",agent_id);
        if(!TextUtils.isEmpty(month)&&!month.equals("")){
            map.put("month",month);
        }
        // Same parsing and reporting as the ship variant; only the id key and the target differ,
        // and results still go to mView.getAccountDetail.
        OkHttpProxy.httpPostMap("https://app.learning.example/agent/account", map, new OkHttpMapCallback() {
            @Override
            public void onResult(Map<String, Object> result) {
                try {
                    List<AccountDetailResp> resps =new ArrayList<>();
                    LinkedTreeMap<String,Object> maps= (LinkedTreeMap<String,Object>) result;
                    for (String key:maps.keySet() ){
                        ArrayList<Map<String,Object>> mapArrayList= (ArrayList<Map<String, Object>>) maps.get(key);
                        for (Map<String,Object> item:mapArrayList){
                            AccountDetailResp resp= BeanUtil.mapToObject(item,AccountDetailResp.class);
                            resp.setDay(key);
                            resps.add(resp);
                        }
                    }

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getAccountDetail(resps);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.getAccountDetail(null);
                        }
                    });

                }

            }

            @Override
            public void netError(String message) {
                htttpError(message,null);
            }
        });
    }
    public HistoryDecoration getHistoryDecoration(Context context, List<AccountDetailResp> dataList) {

        // The 40dp group height is converted to pixels with the activity's density before being
        // handed to the builder.
        return HistoryDecoration.Builder
                .init(new PowerGroupListener() {
                    // dataList is read on every call rather than copied, so changes made to that
                    // same list object are seen by the decoration. An out-of-range position or an
                    // empty day returns null.
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if (dataList.size() > position && !StringUtil.isEmpty(dataList.get(position).getDay())) {
                            return dataList.get(position).getDay();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取自定定义的组View
                        if (dataList.size() > position && !StringUtil.isEmpty(dataList.get(position).getDay())) {
                            // A new header view is inflated on each call, showing that position's
                            // day; positions without a day get no header view.
                            View view = LayoutInflater.from(context).inflate(R.layout.decoration_history, null, false);
                            TextView textView = (TextView) view.findViewById(R.id.textview);
                            textView.setText(dataList.get(position).getDay());
                            return view;
                        } else {
                            return null;
                        }
                    }
                })
                .setGroupHeight(WindowUtil.dip2px(activity, 40f))
                .build();
    }

}
