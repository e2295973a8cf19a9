/*
 * Shows all categories in one list and the sub-categories of the selected one in a second list,
 * with the selected category's name as a heading. The presenter's listCategory reply fills the
 * first list and shows the children of the entry at the select index. Tapping a category moves
 * select, redraws the highlight and swaps in that category's children. Tapping a child opens
 * CategoryDetailActivity for it, while the other view callbacks are left empty.
 */
package com.fenvavel.sxf.activity.nav_select;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.entity.RecommentMechBean;
import com.fenvavel.sxf.model.response.CategoryResp;
import com.fenvavel.sxf.model.response.ItemBean;
import com.fenvavel.sxf.presenter.CategoryPresenter;
import com.fenvavel.sxf.view.CategoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表
 */

public class CategoryActivity extends BaseTopBarActivity<CategoryPresenter> implements CategoryView {

    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.rv_child)
    RecyclerView rvChild;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;

    /**
     * Position of the highlighted category. It starts at the first entry and is kept across list
     * reloads, see listCategory.
     */
    int select = 0;
    QuickAdapter mAdapter;
    QuickAdapter mChildAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("全部分类");
        initRecyclerView();
        initChildRecyclerView();

        mPresenter.listCategory();
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this, this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_category;
    }

    private void initRecyclerView() {
        mAdapter = new QuickAdapter<CategoryResp, QuickHolder>(R.layout.recycler_item_category) {

            @Override
            protected void bindViewHolder(QuickHolder holder, CategoryResp entity, int position) {
                holder.setText(R.id.textview, entity.getCategory_name());

                // Only the selected row shows its icon and a white background. Other rows hide the
                // icon, keeping its space, and use the divider colour.
                if (select == position) {
                    holder.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_content).setBackgroundColor(getResources().getColor(R.color.colorWhite));
                } else {
                    holder.getView(R.id.iv_icon).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.rl_content).setBackgroundColor(getResources().getColor(R.color.colorDividerLine));
                }
            }

            @Override
            protected void onItemClick(CategoryResp entity, int position) {
                select = position;
                // The whole list is refreshed so both the old and the new selected rows redraw
                // their highlight.
                mAdapter.notifyDataSetChanged();
                initChild(entity);
            }
        };

        RecyclerViewHelper.builder().setRecyclerViewStyle(this, rvCategory).setRecyclerViewAdapter(mAdapter);
    }

    private void initChildRecyclerView() {
        mChildAdapter = new QuickAdapter<ItemBean, QuickHolder>(R.layout.recycler_item_category_child) {

            @Override
            protected void bindViewHolder(QuickHolder holder, ItemBean item, int position) {
                holder.setText(R.id.textview, item.getCategory_name());
            }

            @Override
            protected void onItemClick(ItemBean item, int position) {
                //跳转查看分类分页
                IntentUtil.getInstance().putString("parent", item.getParent_id())
                        .putString("childName", item.getCategory_name())
                        .putBoolean("isChild", true)
                        .goActivity(CategoryActivity.this, CategoryDetailActivity.class);
            }
        };

        RecyclerViewHelper.builder().setRecyclerViewStyle(this, rvChild, 3).setRecyclerViewAdapter(mChildAdapter);
    }

    /**
     * Replaces the child list with the given category's items and puts its name in the heading
     * through StringUtil.textString.
     */
    private void initChild(CategoryResp categoryResp) {
        mChildAdapter.replaceData(categoryResp.getItem());
        tvCategoryName.setText(StringUtil.textString(categoryResp.getCategory_name()));
    }

    @Override
    public void listCategory(List<CategoryResp> categoryResps) {
        // A null reply is treated as an empty list, which clears the category list.
        if (categoryResps == null) {
            categoryResps = new ArrayList<>();
        }

        mAdapter.replaceData(categoryResps);
        // The bounds check keeps get from failing when the list is shorter than the saved
        // selection. For example, select 3 with three entries shows no new children, and the
        // previous children and heading stay on screen.
        if (select < categoryResps.size()) {
            initChild(categoryResps.get(select));
        }
    }

    @Override
    public void listCategoryChild(List<ItemBean> itemBeans) {

    }

    @Override
    public void listCategoryDetail(List<RecommentMechBean> recommentMechBeans) {

    }

    @Override
    public void updateCategory(BaseResult baseResult) {
    }
}
