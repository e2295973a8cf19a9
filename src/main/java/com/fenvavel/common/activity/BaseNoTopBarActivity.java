/*
 * Base activity for screens without a top bar. onCreate sets the subclass layout, binds its views,
 * creates the presenter, and then calls initView and initData in that order. The status-bar
 * helpers are public, and a subclass calls whichever one it needs. Both the back press and the
 * back key lead to onBackResult, which finishes the activity by default. onDestroy releases the
 * view binding and the ImmersionBar instance for this activity.
 */
package com.fenvavel.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.sxf.R;

/**
 * 没有头部的基类Activity
 */
public abstract class BaseNoTopBarActivity<P extends BasePresenter> extends BaseActivity {

    /**
     * Set in onCreate and released in onDestroy; the null check there covers a destroy that
     * happens before binding.
     */
    private Unbinder unbinder;
    //必须是P的子类
    protected P mPresenter;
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
     * @param bundle
     * 初始化控件
     */
    protected abstract void initView(Bundle bundle);

    protected void initData(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist, and the
        // presenter is created before initView so initView can use mPresenter.
        setContentView(getLayoutView());
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        initView(savedInstanceState);
        Intent intent = getIntent();
        initData(intent);
    }
    /**
     * 当前界面字体是否为深色
     */
    public void initStatusBar(View statusBarView, boolean darkFont) {
        // With a placeholder view, the content is laid out full screen and the view takes the
        // status bar's place. Without one, the bar gets a solid colorView background, and 0.5f is
        // ImmersionBar's darkening alpha for devices that cannot show dark status-bar text.
        if (statusBarView!=null){
            ImmersionBar.with(this).statusBarView(statusBarView).fullScreen(true).fitsSystemWindows(true).statusBarDarkFont(darkFont).init();
        } else{
            ImmersionBar.with(this).statusBarColor(R.color.colorView).fitsSystemWindows(true).statusBarDarkFont(darkFont, 0.5f).init();
        }
    }
    public void StatusBar(){
        // On Lollipop and later, content is laid out under a transparent status bar. On KitKat,
        // only the translucent-status flag is added to the window attributes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //4.4-5.0
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }
    }

    public void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).statusBarDarkFont(false, 0.5f).init();
    }

    /**
     * 在使用titleLayout的时候调用此方法
     */

    @Override
    public void setTitle(CharSequence title) {

    }

    /**
     * Resolves the resource and passes it to setTitle(CharSequence), which is empty here, so
     * titles set either way have no visible effect.
     */
    @Override
    public void setTitle(int resourceId) {
        setTitle( getText( resourceId ) );
    }

    /**
     * 刷新回退
     * 可重写此方法实现返回按钮和手机的返回键监听
     */
    protected void onBackResult() {
        // Default back handling; subclasses override this to intercept both the toolbar-less back
        // press and the hardware back key.
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackResult();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down calls onBackResult and is consumed, so its key-up brings no second call
        // through onBackPressed.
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
