/*
 * Shows a swipeable full-screen gallery of image paths passed in the launching intent, opening at
 * a requested index and keeping a "current/total" counter in step with the pager. initView only
 * styles the status bar. initData reads the start index and the list through IntentUtil, builds a
 * MyImageAdapter over the list, jumps the pager to the index and registers a page listener that
 * rewrites the counter. No presenter is used.
 */
package com.fenvavel.sxf.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvavel.common.activity.BaseNoTopBarActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.adapter.MyImageAdapter;
import com.fenvavel.sxf.adapter.PhotoViewPager;

import java.util.ArrayList;

public class ImageScanActivity extends BaseNoTopBarActivity {

    @BindView(R.id.viewpager)
    PhotoViewPager mViewPager;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Replaced in initData by the list read from the intent. The page listener reads this field,
     * so its size is the counter's denominator.
     */
    private ArrayList<String> images = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.colorBlack).statusBarDarkFont(false, 0.5f).init();    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);

        // The index arrives as a string and is converted with StringUtil.str2Int, then used both
        // for the counter text and for the pager's starting item.
        int scanPosition = StringUtil.str2Int(IntentUtil.getInstance().getString(this));
        images = (ArrayList<String>) IntentUtil.getInstance().getSerializableExtra(this);

        // Without a list there is nothing to page, so the adapter and listener are never attached
        // and the counter keeps its layout state.
        if (images == null) return ;

        // A single image needs no position counter.
        if(images.size() == 1) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            // The counter is one-based: start index 2 in a list of 5 shows "3/5".
            tvCount.setText((scanPosition + 1) + "/" + images.size());
        }

        MyImageAdapter adapter = new MyImageAdapter(images, this);
        mViewPager.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation.
        mViewPager.setCurrentItem(scanPosition, false);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                tvCount.setText((position + 1) + "/" + images.size());
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_image_scan;
    }
}
