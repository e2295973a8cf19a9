/*
 * Builds a tabbed browsing-history screen. DataHelper supplies the tab entities, and state "1"
 * gets a MyHistoryZskFragment while every other state gets a MyHistoryOragnFragment. The items go
 * through MyBillPageAdapter into the ViewPager, which the tab strip then follows. No presenter is
 * created, and each fragment is built from its own entity.
 */
package com.fenvavel.sxf.activity.my;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.library.tabstrip.PagerSlidingTabStrip;
import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.adapter.MyBillPageAdapter;
import com.fenvavel.sxf.fragment.MyHistoryOragnFragment;
import com.fenvavel.sxf.fragment.MyHistoryZskFragment;
import com.fenvavel.sxf.helper.DataHelper;
import com.fenvavel.sxf.model.entity.TabViewEntity;
import com.fenvavel.sxf.model.entity.TabViewItem;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryActivity extends BaseTopBarActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @Override
    protected int getLayoutView() {
        return R.layout.layout_common_tabs;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我的浏览");
        List<TabViewEntity> tabViewEntities = DataHelper.getInstance().listMyHistoryTitle();
        List<TabViewItem> tabViewItems = new ArrayList<>();

        // With a null list, no adapter is set and the strip is never attached, so no tabs appear.
        if (tabViewEntities != null) {
            for (TabViewEntity entity : tabViewEntities) {

                TabViewItem item = new TabViewItem();
                item.setState(entity.getState());
                item.setTitle(entity.getTitle());
                // The match on "1" ignores case. For example, states "0" and "2" both fall to
                // MyHistoryOragnFragment.
                if (entity.getState().equalsIgnoreCase("1")){
                    item.setFragment(MyHistoryZskFragment.newInstance(entity));
                } else {
                    item.setFragment(MyHistoryOragnFragment.newInstance(entity));
                }
                tabViewItems.add(item);
            }

            MyBillPageAdapter adapter = new MyBillPageAdapter(getSupportFragmentManager());
            adapter.setData(tabViewItems);
            mViewPager.setAdapter(adapter);
            tabs.setShouldExpand(true);
            tabs.setUnderlineHeight(1);
            tabs.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
            tabs.setTextSize(40);
            // Attached last, after the pager has its adapter, so the strip can read the titles and
            // follow the pager.
            tabs.setViewPager(mViewPager);

        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
