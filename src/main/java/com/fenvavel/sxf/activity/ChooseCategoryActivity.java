/*
 * Lets the user pick course items from categories loaded by CategoryPresenter, and sends the
 * chosen item ids back through it. listCategory builds one SortView row per category into
 * ll_content. The submit button walks the same CategoryResp objects and collects each item whose
 * selected flag is 1. isFirst comes from the boolean the launcher passed through IntentUtil. When
 * it is set, the back arrow is hidden and a skip button is added, and a successful update opens
 * MainActivity. Otherwise a successful update just finishes this screen.
 */
package com.fenvavel.sxf.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.entity.RecommentMechBean;
import com.fenvavel.sxf.model.response.CategoryResp;
import com.fenvavel.sxf.model.response.ItemBean;
import com.fenvavel.sxf.presenter.CategoryPresenter;
import com.fenvavel.sxf.view.CategoryView;
import com.fenvavel.sxf.widget.SortView;

import java.util.ArrayList;
import java.util.List;

public class ChooseCategoryActivity extends BaseTopBarActivity<CategoryPresenter> implements CategoryView {

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * True on the first-time flow, where there is no screen to return to.
     */
    boolean isFirst;

    /**
     * Holds one SortView per category, in the same order as categoryRespList.
     */
    List<SortView> sortViewList = new ArrayList<>();

    /** Empty until listCategory arrives, so a tap on submit before it finds nothing chosen. */
    List<CategoryResp> categoryRespList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("选择感兴趣课程");

        // Reads the boolean that the launching screen put through IntentUtil.
        isFirst = IntentUtil.getInstance().getBoolean(this);
        if (isFirst){
            hideLeftBack();
            setTopRightButton("跳过", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtil.getInstance().goActivity(ChooseCategoryActivity.this, MainActivity.class);
                }
            });
        }

        // The answer arrives asynchronously in listCategory.
        mPresenter.listCategory();
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this, this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_choose_category;
    }

    @Override
    public void listCategory(List<CategoryResp> categoryRespList) {
        // A null list becomes empty, so no rows are built and a later submit finds nothing chosen.
        if (categoryRespList == null) categoryRespList = new ArrayList<>();

        this.categoryRespList = categoryRespList;

        for (CategoryResp categoryResp : this.categoryRespList){
            SortView sortView = new SortView(this);
            sortView.setData(categoryResp);

            // Rows are appended to whatever ll_content already holds.
            llContent.addView(sortView);
            sortViewList.add(sortView);
        }
    }

    @Override
    public void listCategoryChild(List<ItemBean> itemBeanList) {

    }

    @Override
    public void listCategoryDetail(List<RecommentMechBean> recommentMechBeanList) {

    }

    @Override
    public void updateCategory(BaseResult result) {
        // The result object is not inspected. Reaching this callback is taken as success.
        if (isFirst){
            IntentUtil.getInstance().goActivity(this, MainActivity.class);
        }
        else{
            finish();
        }

    }

    @OnClick(R.id.btn_choosed)
    public void onViewClicked(View view) {
        StringBuffer buffer = new StringBuffer();
        // Nested walk over every item of every category. For example, if items with ids 3 and 7
        // are selected, the buffer ends as "3,7,".
        for (int i = 0 ; i < categoryRespList.size() ; i++){
            for (int pos = 0 ; pos < categoryRespList.get(i).getItem().size() ; pos++){
                if (categoryRespList.get(i).getItem().get(pos).getSelected() == 1){
                    buffer.append(categoryRespList.get(i).getItem().get(pos).getId()+",");
                }
            }
        }

        // An empty buffer means no item had its selected flag set to 1.
        if (TextUtils.isEmpty(buffer)){
            toastInfo("您至少要选择一个课程");
        }
        else{
            // Drops the trailing comma, so "3,7," is sent as "3,7".
            String ids = buffer.substring(0,buffer.length()-1);

            mPresenter.updateCategory(ids);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        categoryRespList = null;
    }
}
