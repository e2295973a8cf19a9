/*
 * Serves a ViewPager's fragments and tab titles from a list of TabViewItem entries, with each page
 * and its title taken from the entry at the same index. The page-change callbacks are empty.
 */
package com.fenvavel.sxf.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvavel.sxf.model.entity.TabViewItem;

import java.util.ArrayList;
import java.util.List;

public class MyBillPageAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    private List<TabViewItem> mData=new ArrayList<>();

    public MyBillPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getTitle();
    }


    /**
     * Appends rather than replaces and notifies nothing, so call it before the pager is attached
     * or follow it with notifyDataSetChanged.
     */
    public void setData(List<TabViewItem> list) {
        mData.addAll(list);
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
