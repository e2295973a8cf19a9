/*
 * Serves a search screen. hotSelect loads hot keywords and listSearch runs a paged keyword search;
 * both are GET requests through OkHttpProxy whose replies pass through checkResult before reaching
 * SelectView. listSearch adds the device location and a stored region to the query when they are
 * available. The one-argument constructor passes no view to the base class.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.model.LocationItem;
import com.fenvavel.common.util.SPUtil;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.model.entity.RegionBean;
import com.fenvavel.sxf.model.response.HotSelectResp;
import com.fenvavel.sxf.model.response.SelectResp;
import com.fenvavel.sxf.view.SelectView;

import java.util.HashMap;
import java.util.Map;

public class SelectPresenter extends BasePresenter<SelectView> {
    public SelectPresenter(BaseActivity activity) {
        super(activity);
    }

    public SelectPresenter(BaseActivity activity, SelectView selectView) {
        super(activity, selectView);
    }

    public void hotSelect() {
        Map<String,String> params = new HashMap<>();
        params.put("platform", "0");
        showLoading();
        OkHttpProxy.httpGet("https://app.tutor-portal.example/search/getHotKeyword", params, new OkHttpCallback<HotSelectResp.Result>() {
            @Override
            public void onResult(HotSelectResp.Result result) {
                // The loader shown before the request is hidden in both onResult and netError. A
                // failed reply reaches checkResult, but the view is told nothing.
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.listSelectHot(result.getBody());
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(String msg) {
                hideLoading();
                htttpError(msg, null);
            }
        });
    }


    public void listSearch(String keyword,int page) {
        Map<String,String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page + "");

        // Coordinates are sent only when the application has a location; otherwise the request
        // omits both longitude and latitude.
        LocationItem location = MyApplication.getApplication().getLocation();
        if (location != null) {
            params.put("longitude", location.getLongitude() + "");
            params.put("latitude", location.getLatitude() + "");
        }

        // The string "170" is both the preference key for the saved RegionBean and the city sent
        // when none is saved, so every search carries a city parameter.
        RegionBean bean = SPUtil.getBaseBean("170", RegionBean.class);
        if (bean != null) {
            params.put("city", bean.getRegion_id());
        } else {
            params.put("city", "170");
        }

        OkHttpProxy.httpGet("https://app.tutor-portal.example/search/keyword", params, new OkHttpCallback<SelectResp.Result>() {
            @Override
            public void onResult(SelectResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // Success unwraps body, list and mech_list in one chain, and only
                        // mech_list reaches the view. A failed reply sends null instead.
                        mView.listMech(result.getBody().getList().getMech_list());
                    }

                    @Override
                    public void onFail() {
                        mView.listMech(null);
                    }
                });
            }

            @Override
            public void netError(String msg) {
                hideLoading();
                htttpError(msg, null);
            }
        });
    }

}
