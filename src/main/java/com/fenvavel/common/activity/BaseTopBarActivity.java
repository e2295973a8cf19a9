/*
 * Base activity that wraps every subclass layout in a shared frame. The frame holds a toolbar, a
 * centred title, a right-hand text button, and share and collect icons. onCreate inflates the
 * subclass layout into viewContent, binds its views, creates the presenter, and runs initView and
 * then initData. After that it installs the back button and the status bar colour. Helper methods
 * reveal or update the toolbar extras, and back presses, back keys and the navigation icon all go
 * to onBackResult.
 */
package com.fenvavel.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;

/**
 * 加载布局、绑定控件、显示标题栏 的基类
 */

public abstract class BaseTopBarActivity<P extends BasePresenter> extends BaseActivity {
    private Unbinder unbinder;
    private ImageView ivShare,ivCollect;
    protected Toolbar toolbar;
    protected boolean isLeftBackShow = true;
    protected FrameLayout viewContent;
    protected TextView tvTitle;
    protected TextView tvRight;
    //必须是P的子类
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs only while no binding exists, so it happens at most once for each activity
        // instance.
        if (unbinder == null) {
            setContentView(R.layout.activity_base_top_bar);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            viewContent = (FrameLayout) findViewById(R.id.viewContent);
            tvTitle = (TextView) findViewById(R.id.tvTitle);
            tvRight = (TextView) findViewById(R.id.tvRight);
            ivShare=(ImageView)findViewById(R.id.ivShare);
            ivCollect=(ImageView)findViewById(R.id.ivCollect);
            // The subclass layout is inflated into viewContent, and ButterKnife binds against
            // viewContent so the fields annotated in the subclass resolve inside that container.
            LayoutInflater.from(this).inflate(getLayoutView(), viewContent);
            unbinder = ButterKnife.bind(this, viewContent);
            mPresenter = createPresenter();
            initView(savedInstanceState);
            Intent intent = getIntent();
            // initView and initData run before setTopLeftButton, so a call to hideLeftBack from
            // either of them still takes effect; a call made later does not remove an icon that is
            // already installed.
            initData(intent);
            setTopLeftButton();
            initStatusBar();
        }

    }

    /**
     *topBar 隐藏
     */
    protected void setToolbarGone(){
        // Padding on viewContent is cleared along with the toolbar, so the content moves up into
        // the space the toolbar held.
        toolbar.setVisibility(View.GONE);
        viewContent.setPadding(0,0,0,0);
    }

    /**
     * 获取布局文件
     *
     * @return 布局view
     */
    protected abstract int getLayoutView();

    /**
     * 创建Pesenter
     *
     * @return Presenter
     */
    protected abstract P createPresenter();

    /**
     * @param bundle 初始化控件
     */
    protected abstract void initView(Bundle bundle);

    protected void initData(Intent intent) {

    }
    /**
     * Private, so subclasses cannot replace it; it always applies colorView with dark status-bar
     * text.
     */
    private void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.colorView).statusBarDarkFont(true, 0.5f).init();
    }

    public void hideLeftBack() {
        isLeftBackShow = false;
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title is ignored, and the previous text stays.
        if (!TextUtils.isEmpty( title )) {
            tvTitle.setText( title );
        }
    }

    @Override
    public void setTitle(int resourceId) {
        setTitle( getText( resourceId ) );
    }

    public void showToolbar(boolean showToolbar) {
        if (toolbar != null)
            toolbar.setVisibility( showToolbar ? View.VISIBLE : View.GONE );
    }

    //设置返回按钮，并找到点击事件
    protected void setTopLeftButton() {
        // isLeftBackShow is read only here, once during onCreate.
        if (!isLeftBackShow)
            return;
        // The navigation icon calls onBackResult, the same path as the hardware back key, so one
        // override covers both.
        toolbar.setNavigationOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackResult();
            }
        } );
        toolbar.setNavigationIcon( R.drawable.ic_return_black);
    }
    protected void setTopRightButton(String title,View.OnClickListener onClickListener) {
        // An empty title leaves tvRight as it was, hidden by default, and sets no listener.
        if (!StringUtil.isEmpty(title)){
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(title);
            tvRight.setOnClickListener(onClickListener);
        }
    }
    /**
     * Shows the text without touching any listener set earlier by setTopRightButton.
     */
    protected void setTopRightText(String title) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(title);
    }
    protected void setTopCollect(boolean bool,View.OnClickListener onClickListener){
        // Passing false does not hide an icon already shown; it only skips showing it.
        if (bool){
            ivCollect.setVisibility(View.VISIBLE);
            ivCollect.setOnClickListener(onClickListener);
        }
    }
    /**
     * Swaps the icon image only; visibility and the listener come from setTopCollect.
     */
    protected void setIsCollect(boolean bool){
        if (bool){
            ivCollect.setImageResource(R.mipmap.icon_collect_yes);
        }else{
            ivCollect.setImageResource(R.mipmap.icon_collect_no);
        }
    }
/**
 * Shows the share icon with its click listener; passing false changes nothing.
 */
protected void setTopShare(boolean bool,View.OnClickListener onClickListener){
    if (bool){
        ivShare.setVisibility(View.VISIBLE);
        ivShare.setOnClickListener(onClickListener);
        ivShare.setImageResource(R.mipmap.icon_share);
    }
    }

    /**
     * 刷新回退
     * 可重写此方法实现返回按钮和手机的返回键监听
     */
    protected void onBackResult() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackResult();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key-down is consumed here, which gives it the same behaviour as onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN) {
            onBackResult();
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        ImmersionBar.with(this).destroy(); //必须调用该方法，防止内存泄漏
    }
}
