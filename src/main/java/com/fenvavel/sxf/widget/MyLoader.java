/*
 * Adapts the banner library's image loading to GlideHelper, treating every banner path as a
 * String.
 */
package com.fenvavel.sxf.widget;

import android.content.Context;
import android.widget.ImageView;

import com.fenvavel.sxf.helper.GlideHelper;
import com.youth.banner.loader.ImageLoader;

public class MyLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideHelper.loadImage(context, (String) path, imageView);
    }
}
