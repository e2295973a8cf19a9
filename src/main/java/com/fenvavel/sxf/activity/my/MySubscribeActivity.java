/*
 * Builds the appointment screen as tabs. Each entity from DataHelper's subscribe list becomes a
 * TabViewItem that holds a MySubscribeFragment made from that entity, whatever its state. The
 * items drive the ViewPager through MyBillPageAdapter, and the tab strip is attached last. No
 * presenter is created.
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
import com.fenvavel.sxf.fragment.MySubscribeFragment;
import com.fenvavel.sxf.helper.DataHelper;
import com.fenvavel.sxf.model.entity.TabViewEntity;
import com.fenvavel.sxf.model.entity.TabViewItem;

import java.util.ArrayList;
import java.util.List;

public class MySubscribeActivity extends BaseTopBarActivity{

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitle("我的预约");
        List<TabViewEntity> tabViewEntities = DataHelper.getInstance().listMySubscribeTitle();
        List<TabViewItem> tabViewItems = new ArrayList<>();

        // A null list leaves the pager without an adapter and the strip unattached.
        if (tabViewEntities != null) {
            for (TabViewEntity entity : tabViewEntities) {

                TabViewItem item = new TabViewItem();
                item.setState(entity.getState());
                item.setTitle(entity.getTitle());
                // Every tab uses the same fragment class, and only the entity passed in tells the
                // tabs apart.
                item.setFragment(MySubscribeFragment.newInstance(entity));
                tabViewItems.add(item);
            }

            MyBillPageAdapter adapter = new MyBillPageAdapter(getSupportFragmentManager());
            adapter.setData(tabViewItems);
            mViewPager.setAdapter(adapter);
            // Tabs stretch to fill the strip's width, and the selected title is drawn in the
            // primary color.
            tabs.setShouldExpand(true);
            tabs.setUnderlineHeight(1);
            tabs.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
            tabs.setTextSize(40);
            // The pager already has its adapter here, which the strip needs to build its tabs.
            tabs.setViewPager(mViewPager);

        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
