/*
 * Loads categories, child categories and category listings for CategoryView, and posts the user's
 * chosen category. It also offers pure helpers that map between display names, ids and the picker
 * arrays. The listing request adds the app's current location and a stored region before the
 * filters. Most requests report null on failure so the view always hears back. The two helpers
 * listCategory and listCategoryChild show loading and report only on success.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.model.LocationItem;
import com.fenvavel.common.util.SPUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.model.entity.RegionBean;
import com.fenvavel.sxf.model.response.CategoryMechResp;
import com.fenvavel.sxf.model.response.CategoryResp;
import com.fenvavel.sxf.model.response.ItemBean;
import com.fenvavel.sxf.view.CategoryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryPresenter extends BasePresenter<CategoryView> {

    /**
     * This constructor passes no view to the base class; the helper methods at the end of the
     * class use neither the view nor the network.
     */
    public CategoryPresenter(BaseActivity activity) {
        super(activity);
    }

    public CategoryPresenter(BaseActivity activity, CategoryView view) {
        super(activity, view);
    }

    /**
     * The request sends an empty parameter map. The whole category list goes to the view only when
     * the check passes.
     */
    public void listCategory() {
        HashMap<String, String> params = new HashMap<>();
        showLoading();
        OkHttpProxy.httpGet("https://app.learning.example/category/getList", params, new OkHttpCallback<CategoryResp.Result>() {
            @Override
            public void onResult(CategoryResp.Result result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.listCategory(result.getBody());
                    }

                    @Override
                    public void onFail() {

                    }
                });

            }

            @Override
            public void netError(String message) {
                hideLoading();
                htttpError(message, null);
            }
        });
    }

    public void listCategoryDetail(String cate_id_1, String cate_id_2, String stord, String distance, int page) {
        Map<String,String> params = new HashMap<>();
        // Longitude and latitude are added only when the application has a location; otherwise the
        // request goes without them.
        LocationItem locationItem = MyApplication.getApplication().getLocation();
        if(null != locationItem){
            params.put("longitude",locationItem.getLongitude() + "");
            params.put("latitude",locationItem.getLatitude() + "");
        }
        params.put("pageSize","10");
        // The stored RegionBean is read under the literal key "170", and the same literal is sent
        // as the city when nothing is stored.
        RegionBean regionBean = SPUtil.getBaseBean("170", RegionBean.class);
        if(null != regionBean){
            params.put("city",regionBean.getRegion_id());
        }else{
            params.put("city","170");
        }
        params.put("category_1",cate_id_1);
        // category_2 is optional and dropped when empty. category_1, stord and distance are always
        // put, null included.
        if(!StringUtil.isEmpty(cate_id_2)){
            params.put("category_2",cate_id_2);
        }
        params.put("stord", stord);//排序
        params.put("distance", distance);
        params.put("page", page + "");
        OkHttpProxy.httpGet("https://app.learning.example/category/lists", params, new OkHttpCallback<CategoryMechResp.Result>() {
            @Override
            public void onResult(CategoryMechResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // Only the list inside the body is passed on, while failures pass null
                        // through the same method.
                        mView.listCategoryDetail(result.getBody().getList());
                    }

                    @Override
                    public void onFail() {
                        mView.listCategoryDetail(null);
                    }
                });
            }

            @Override
            public void netError(String message) {
                htttpError(message, new OkHttpErrorBack() {
                    @Override
                    public void onFail() {
                        mView.listCategoryDetail(null);
                    }
                });
            }
        });
    }
    //categoryId_1下的子list
    public void listCategoryChild(String id) {
        // The parent id is sent as parent_id, and the child list goes to listCategoryChild only
        // when the check passes.
        Map<String,String> params=new HashMap<>();
        params.put("parent_id",id);

        showLoading();
        OkHttpProxy.httpGet("https://app.learning.example/category/getChildList", params, new OkHttpCallback<ItemBean.Result>() {
            @Override
            public void onResult(ItemBean.Result result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.listCategoryChild(result.getBody());
                    }

                    @Override
                    public void onFail() {

                    }
                });

            }

            @Override
            public void netError(String message) {
                hideLoading();
                htttpError(message,null);
            }
        });
    }
    //选择分类后回传服务器
    public void updateCategory(String category_id) {
        Map<String,String> params = new HashMap<>();
        params.put("category_id", category_id);
        OkHttpProxy.httpPost("https://app.learning.example/user/updateCategory", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // The whole BaseResult is passed on success, and null on a failed check or
                        // a network error.
                        mView.updateCategory(result);
                    }

                    @Override
                    public void onFail() {
                        mView.updateCategory(null);
                    }
                });

            }

            @Override
            public void netError(String message) {
                // On a network error the view is told null before htttpError runs.
                mView.updateCategory(null);
                htttpError(message, null);
            }
        });
    }

    /**
     * Category names are returned in the same order as items; an empty list gives an empty list.
     */
    public List<String> listCateGoryName(List<ItemBean> items){
        List<String> data=new ArrayList<>();
        for (ItemBean item : items) {
            data.add(item.getCategory_name());
        }
        return data;
    }

    /**
     * Returns the 1-based position of the first match, so for {"a","b"} and "b" it gives 2. With
     * no match it also gives 1, the same value as a match on the first element.
     */
    public int getSortPosition(String sort, String[] sorts){
        for (int i = 0; i < sorts.length; i++) {
            if(sorts[i].equals(sort)){
                return i+1;
            }
        }
        return 1;
    }
    /**
     * Returns the id of the first item whose name equals cateName, or an empty string when none
     * does.
     */
    public String getCateGoryId(String cateName,List<ItemBean> items){
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).getCategory_name().equals(cateName)){
                return items.get(i).getId();
            }
        }
        return "";
    }

    /**
     * A value found in distances is returned with every "km" removed, so "3km" gives "3". A value
     * not in the array gives "0".
     */
    public String getDistance(String distance,String[] distances){
        for (int i = 0; i < distances.length; i++) {
            if(distances[i].equals(distance)){
                return distance.replaceAll("km","");
            }
        }
        return "0";
    }
}
