/*
 * Community screen that asks its presenter for community data when its view is set up, then turns
 * the category list it receives into one swipeable page per category with a tab strip above the
 * pages. Of the CommunityView callbacks, only getCommunityTab acts; the others are left empty
 * here.
 */
package com.fenvavel.sxf.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.library.tabstrip.PagerSlidingTabStrip;
import com.fenvavel.common.base.BaseFragment;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.adapter.MyBillPageAdapter;
import com.fenvavel.sxf.model.entity.TabViewItem;
import com.fenvavel.sxf.model.response.CollectResp;
import com.fenvavel.sxf.model.response.CommentFirstResp;
import com.fenvavel.sxf.model.response.CommunityDetailResp;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.CommunityTabResp;
import com.fenvavel.sxf.presenter.CommunityPresenter;
import com.fenvavel.sxf.view.CommunityView;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区
 */
public class CommunityFragment extends BaseFragment<CommunityPresenter> implements CommunityView {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_community;
    }


    @Override
    protected void initView() {
        // Starts the load; the results arrive later through the CommunityView callbacks such as
        // getCommunityTab.
        mPresenter.loadCommunity();
    }

    @Override
    public void onResume() {
        // The status bar styling is applied again on each resume, so it is restored when the user
        // returns to this screen.
        super.onResume();
        initStatusBar(null, true, R.color.colorWhite);
    }

    @Override
    protected CommunityPresenter createPresenter() {
        return new CommunityPresenter(activity, this);
    }


    /**
     * Empty: this screen reacts only to the tab list.
     */
    @Override
    public void getCommunityInfo(CommunityResp data) {

    }

    @Override
    public void getCommunityDetail(CommunityDetailResp data) {

    }

    @Override
    public void getFirstComment(CommentFirstResp data) {

    }

    @Override
    public void sendComment(BaseResult data) {

    }

    @Override
    public void setCommentLike(BaseResult data) {

    }

    @Override
    public void getCommunityTab(List<CommunityTabResp> dataList) {

        List<TabViewItem> itemList = new ArrayList<>();
        // With a null list nothing is built and the pager keeps whatever adapter it had; an empty
        // list gives an adapter with no pages.
        if (dataList != null) {
            for (CommunityTabResp bean : dataList) {
                // Each category becomes a tab whose state is the category id, whose title is the
                // category name and whose page is a CommunityListFragment built from it.
                TabViewItem tabItem = new TabViewItem();
                tabItem.setState(bean.getId());
                tabItem.setTitle(bean.getCategory_name());
                tabItem.setFragment(CommunityListFragment.newInstance(bean));
                itemList.add(tabItem);
            }
            MyBillPageAdapter adapter = new MyBillPageAdapter(activity.getSupportFragmentManager());
            adapter.setData(itemList);
            mViewPager.setAdapter(adapter);
            tabs.setMinimumWidth(110);
            tabs.setUnderlineHeight(1);
            tabs.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
            tabs.setTextSize(40);
            // The strip is linked last, once the pager has its adapter and the strip has its
            // styling.
            tabs.setViewPager(mViewPager);
        }
    }

    @Override
    public void goCollect(CollectResp data) {

    }

    @Override
    public void cancelCollect(BaseResult data) {

    }

}
