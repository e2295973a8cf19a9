/*
 * Generic fragment base that inflates its layout once, binds views with ButterKnife, creates its
 * presenter and runs initView then initData, and reuses that root view on later onCreateView
 * calls. Subclasses supply the layout id, the presenter and the view setup. reloadData runs on
 * every onViewCreated, so it suits refreshes that must repeat each time the view is shown.
 * Status-bar styling goes through ImmersionBar on the host activity.
 */
package com.fenvavel.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected BaseActivity activity;
    protected P mPresenter;
    private View rootView;
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the host extends BaseActivity; any other host throws
        // ClassCastException.
        activity = (BaseActivity) getActivity();
        // Only the first call inflates, so the presenter and the init hooks run once per fragment
        // instance even when the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutView(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            mPresenter = createPresenter();
            initView();
            initData();
        }
        // A reused root may still sit in an earlier container; removing it lets the framework add
        // it again. On the first call the freshly inflated root has no parent, so ButterKnife
        // binds a second time here.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        reloadData();
    }

    /**
     * create-实例化presenter控制器
     *
     * @return
     */
    protected abstract P createPresenter();


    /**
     * initData-初始化数据
     */
    protected void initData() {
        //初始化
    }

    /**
     * initView-初始化view
     */
    protected abstract void initView();

    /**
     * getLayoutView-绑定View视图
     *
     * @return
     */
    protected abstract int getLayoutView();

    public void reloadData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setActivity(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    /**
     * 沉浸式
     */
    public void initStatusBar(View view, boolean color, int statusBarColor) {
        // With a placeholder view, the bar is fully opaque over that view, with dark font as
        // requested. Without one, the bar takes statusBarColor, and 0.5 is passed as the alpha
        // argument alongside the dark-font flag.
        if (view != null)
            ImmersionBar.with(activity)
                    .reset()
                    .statusBarView(view)
                    .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(color)   //黑色字体
                    .init();
        else
            ImmersionBar.with(activity)
                    .reset()
                    .fitsSystemWindows(true)//必须，否则收缩状态栏无效
                    .statusBarColor(statusBarColor)//上方主要颜色
                    .statusBarDarkFont(color, 0.5f)
                    .init();
    }
}
