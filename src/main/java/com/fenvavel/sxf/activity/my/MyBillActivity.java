/*
 * Builds one tab per entry of DataHelper's order-status list, each with its own MyBillFragment,
 * and attaches them to a pager and a tab strip.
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
import com.fenvavel.sxf.fragment.MyBillFragment;
import com.fenvavel.sxf.helper.DataHelper;
import com.fenvavel.sxf.model.entity.TabViewEntity;
import com.fenvavel.sxf.model.entity.TabViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one MyBillFragment per order status tab.
 */
public class MyBillActivity extends BaseTopBarActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我的订单");
        List<TabViewItem> tabViewItems = new ArrayList<>();
        // Each tab keeps the entity's state and title, and its fragment is created from the same
        // entity, so tab order follows the list order.
        for (TabViewEntity entity : DataHelper.getInstance().listMyBillTitle()) {
            TabViewItem item = new TabViewItem();
            item.setState(entity.getState());
            item.setTitle(entity.getTitle());
            item.setFragment(MyBillFragment.newInstance(entity));
            tabViewItems.add(item);
        }

        MyBillPageAdapter adapter = new MyBillPageAdapter(getSupportFragmentManager());
        adapter.setData(tabViewItems);
        mViewPager.setAdapter(adapter);
        // Tabs stretch to share the strip's full width.
        tabs.setShouldExpand(true);
        tabs.setUnderlineHeight(1);
        tabs.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
        tabs.setTextSize(40);
        // Called last, once the pager has its adapter, so the strip can build its tabs from it.
        tabs.setViewPager(mViewPager);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen itself loads nothing.
        return null;
    }
}
