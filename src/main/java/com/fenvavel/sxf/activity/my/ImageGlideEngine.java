/*
 * Routes all four of Matisse's thumbnail and full-image calls to the same GlideHelper method,
 * passing the Uri as a string.
 */
package com.fenvavel.sxf.activity.my;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.fenvavel.sxf.helper.GlideHelper;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse's image loader for the photo picker of ProblemActivity and OrderRateActivity; every
 * image, still or GIF, goes through Glide at the view's size.
 */
public class ImageGlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // resize and placeholder are not used; sizing is left to Glide and the target view.
        GlideHelper.loadImageAllUrl(context, uri.toString(), imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // GIFs take the same path as still images.
        GlideHelper.loadImageAllUrl(context, uri.toString(), imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        GlideHelper.loadImageAllUrl(context, uri.toString(), imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        GlideHelper.loadImageAllUrl(context, uri.toString(), imageView);
    }

    /**
     * Declares animated GIF support to Matisse.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
