/*
 * Shows one image full screen with zoom and closes when the photo is tapped. onCreate sets the
 * layout, wires a PhotoViewAttacher to the PhotoView, then loads the URL from the "userAvatar"
 * extra with GlideHelper. Each time the window regains focus, the system bars are hidden again in
 * sticky immersive mode.
 */
package com.fenvavel.sxf.activity.common;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.helper.GlideHelper;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoActivity extends BaseActivity {
    /*图片显示WIdget*/
    private PhotoView photoView;

    /*图片操作*/
    private PhotoViewAttacher photoViewAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before initView, which looks up photoView in it.
        setContentView(R.layout.activity_photo);

        /*View初始化*/
        initView();

        /*获取用户的头像地址*/
        String imageUrl = getIntent().getStringExtra("userAvatar");

        Log.e("aa", "onCreate: 得到的头像地址为" +  imageUrl);

        /*Glide显示图片*/
        GlideHelper.loadImageAllUrl(this, imageUrl, photoView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        PhotoActivity.this.finish();
    }

    /*初始化View*/
    private void initView() {

        photoView = findViewById(R.id.photoView);
        // The attacher adds zoom and tap handling to photoView. It is created before the image
        // load that targets the same view.
        photoViewAttacher = new PhotoViewAttacher(photoView);

        /*PhotoView 设置点击监听*/
        photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A tap inside the image closes the screen.
                finish();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Re-applied on every focus gain so the bars are hidden again when the window comes back
        // into focus. The sticky immersive flag needs KITKAT (API 19) or later.
        if(hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decoView = getWindow().getDecorView();
            // The LAYOUT_ flags let content extend under where the bars sit, so the image does not
            // jump when they show. The HIDE_NAVIGATION and FULLSCREEN flags hide both bars, and
            // IMMERSIVE_STICKY lets a swipe reveal them only briefly.
            decoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
