/*
 * Builds a tabbed "my collection" screen. DataHelper supplies the tab entities, each entity's
 * state picks the fragment for its tab, and the finished items reach the ViewPager through
 * MyBillPageAdapter before the tab strip is attached to the pager. The top-right button toggles
 * the isEditor flag, swaps its label between "编辑" and "完成", and posts a SelectBean on the default
 * EventBus for any subscriber. No presenter is created, so the screen makes no requests of its
 * own.
 */
package com.fenvavel.sxf.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.library.tabstrip.PagerSlidingTabStrip;
import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.adapter.MyBillPageAdapter;
import com.fenvavel.sxf.fragment.MyCollectCourseFragment;
import com.fenvavel.sxf.fragment.MyCollectOragnFragment;
import com.fenvavel.sxf.fragment.MyCollectRepositoryFragment;
import com.fenvavel.sxf.helper.DataHelper;
import com.fenvavel.sxf.model.entity.TabViewEntity;
import com.fenvavel.sxf.model.entity.TabViewItem;
import com.fenvavel.sxf.model.response.SelectBean;
import com.fenvavel.sxf.presenter.MyCollectPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 我的收藏
 *
 */
public class MyCollectActivity extends BaseTopBarActivity{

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

        setTitle("我的收藏");
        // Each tap posts a SelectBean carrying the flag's value from before the tap, then flips
        // the flag. From the starting true, the first tap posts true and shows "完成", and the
        // second posts false and shows "编辑".
        setTopRightButton("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBean selectBean;
                if (isEditor) {
                    selectBean = new SelectBean(true);
                    setTopRightText("完成");
                    isEditor = false;
                } else {
                    setTopRightText("编辑");
                    selectBean = new SelectBean(false);
                    isEditor = true;
                }
                EventBus.getDefault().post(selectBean);
            }
        });

        // The tab order on screen follows the order of this list.
        List<TabViewEntity> tabViewEntities = DataHelper.getInstance().listMyCollectTitle();
        List<TabViewItem> tabViewItems = new ArrayList<>();

        // A null list leaves the pager with no adapter and the strip never attached, so the screen
        // shows no tabs.
        if (tabViewEntities != null) {
            for (TabViewEntity entity : tabViewEntities) {

                TabViewItem item = new TabViewItem();
                item.setState(entity.getState());
                item.setTitle(entity.getTitle());
                // The state string picks the fragment class, "0", "1" or "2" as the inline note
                // gives, and each fragment is built from its own entity.
                switch (entity.getState()) {

                    //0、机构   1、课程  2、资料
                    case "0":
                        item.setFragment(MyCollectOragnFragment.newInstance(entity));
                        break;

                    case "1":
                        item.setFragment(MyCollectCourseFragment.newInstance(entity));
                        break;

                    case "2":
                        item.setFragment(MyCollectRepositoryFragment.newInstance(entity));
                        break;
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
            // The pager already holds its adapter at this point, which the strip needs in order to
            // read the tab titles and follow page changes.
            tabs.setViewPager(mViewPager);

        }

    }

    /**
     * Starts true, so the first tap posts SelectBean(true).
     */
    boolean isEditor = true;

    @Override
    protected MyCollectPresenter createPresenter() {
        return null;
    }
}
