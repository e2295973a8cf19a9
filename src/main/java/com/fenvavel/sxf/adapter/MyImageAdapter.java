/*
 * Pages through a list of image URLs as zoomable PhotoViews inside a BaseActivity. instantiateItem
 * builds a fresh PhotoView for each page, loads its URL with GlideHelper and adds it to the
 * container, and destroyItem removes it again. A tap on any page finishes the hosting activity.
 */
package com.fenvavel.sxf.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.sxf.helper.GlideHelper;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MyImageAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private BaseActivity activity;

    public MyImageAdapter(List<String> urls, BaseActivity activity) {
        this.imageUrls = urls;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = imageUrls.get(position);
        PhotoView photoView = new PhotoView(activity);
        GlideHelper.loadImageAllUrl(activity, imageUrl, photoView);
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // Both the view click and PhotoView's photo-tap callback finish the activity, so either
        // kind of tap closes the viewer.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                activity.finish();
            }
        });
        return photoView;
    }

    @Override
    public int getCount() {
        // A null URL list gives zero pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so identity is the match.
        return view == object;
    }
}
