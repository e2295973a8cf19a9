/*
 * Shows one category's name above a four-column grid of chips that can be toggled, limited to
 * eight chips until the user taps "more". setData() stores the category, fills the adapter with at
 * most eight items, and shows the "more" row when there are eight or more. Tapping that row puts
 * in the full list and hides the row. Each tap on a chip flips that item's selected flag and
 * redraws the grid, so selection is kept in the ItemBean objects the category data also holds.
 */
package com.fenvavel.sxf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.CategoryResp;
import com.fenvavel.sxf.model.response.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class SortView extends LinearLayout {

    RecyclerView rvChild;
    TextView tvName,tvMore;
    LinearLayout llMore;

    BaseQuickAdapter<ItemBean, BaseViewHolder> itemBeanAdapter;
    int chooseClick=-1;
    int unChooseClick=-1;
    Context context;
    CategoryResp data;


    public SortView(Context context) {
        super(context);
        init(context);
    }

    public SortView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SortView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_sort, this);
        // The measured sizes are still 0 here, so the inflated tree gets zero bounds until the
        // parent lays it out.
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());

        rvChild = inflate.findViewById(R.id.recycler_view);
        tvName = (TextView) inflate.findViewById(R.id.tv_name);
        tvMore = (TextView) inflate.findViewById(R.id.tv_more);
        llMore = (LinearLayout) inflate.findViewById(R.id.ll_more);

        initChildRecyclerView();
        // The listener reads the stored category, so it relies on setData() having run first.
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selections made among the first eight chips carry over, because those are the
                // same ItemBean objects as in the full list.
                itemBeanAdapter.replaceData(data.getItem());
                llMore.setVisibility(GONE);
            }
        });
    }

    private void initChildRecyclerView() {

        itemBeanAdapter = new BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.recycler_item_hot_text) {
            @Override
            protected void convert(BaseViewHolder helper, ItemBean item) {
                helper.setText(R.id.textview, item.getCategory_name());
                LinearLayout view = helper.getView(R.id.ll_content);
                // A selected value of 0 draws black text on the hot-text background, and any other
                // value draws white text on the chosen background.
                if (item.getSelected() == 0) {
                    helper.setTextColor(R.id.textview, context.getResources().getColor(R.color.colorBlack));
                    view.setBackgroundResource(R.drawable.bg_hot_text);
                } else {
                    view.setBackgroundResource(R.drawable.bg_problem_choosed);
                    helper.setTextColor(R.id.textview, context.getResources().getColor(R.color.colorWhite));
                }
                // Registering ll_content as a clickable child sends taps to the
                // OnItemChildClickListener set below.
                helper.addOnClickListener(R.id.ll_content);
            }
        };

        itemBeanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A value of 0 becomes 1 and any other value becomes 0, and several chips can be
                // selected at the same time.
                if (itemBeanAdapter.getItem(position).getSelected() == 0) {

                        itemBeanAdapter.getItem(position).setSelected(1);

                } else {

                        itemBeanAdapter.getItem(position).setSelected(0);
                  }

                // notifyDataSetChanged rebinds every chip, so convert() redraws the toggled one in
                // its new style.
                itemBeanAdapter.notifyDataSetChanged();
            }
        });

        // With four columns, the first eight items fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        rvChild.setLayoutManager(layoutManager);
        rvChild.setAdapter(itemBeanAdapter);

    }

    public List<String> stringList = new ArrayList<>();

    public void setData(CategoryResp data)
    {
        this.data = data;
        tvName.setText(data.getCategory_name());
        // With 7 items, all 7 show and the "more" row is hidden. With exactly 8, all 8 show and
        // the "more" row stays visible. With 12, only the first 8 show until "more" is tapped.
        if (data.getItem().size()<8)
        {
            llMore.setVisibility(GONE);
            itemBeanAdapter.replaceData(data.getItem());
        }else {
            llMore.setVisibility(VISIBLE);
            // subList(0, 8) is a view of the category's list, so the chips share their ItemBean
            // objects with data.
            itemBeanAdapter.replaceData(data.getItem().subList(0,8));
        }

    }
}
