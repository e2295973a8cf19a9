/*
 * Loads images into an ImageView with Glide and returns early if the context, image string or view
 * is missing. loadImage treats the string as relative and prefixes the application's image base
 * URL. loadImageAllUrl loads the string unchanged.
 */
package com.fenvavel.sxf.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.MyApplication;

/**
 * glide加载图片的辅助类
 */

public class GlideHelper {
    public static void loadImage(Context context, String image, ImageView imageView) {
        if(context == null || StringUtil.isEmpty(image)|| imageView == null){
            return;
        }
        // The base URL is simply concatenated with the image string, so a relative path such as
        // "a/b.png" is appended directly.
        final String imageBaseUrl = MyApplication.getApplication().getImageBaseUrl();
        Glide.with(context).load(imageBaseUrl + image).into(imageView);
    }

    /**
     * Use this for strings that are already complete URLs, because no prefix is added.
     */
    public static void loadImageAllUrl(Context context, String image, ImageView imageView) {
        if(context == null || StringUtil.isEmpty(image)|| imageView == null){
            return;
        }
        Glide.with(context).load(image).into(imageView);
    }
}
