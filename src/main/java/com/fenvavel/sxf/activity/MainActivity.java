/*
 * Hosts the three bottom tabs, swapping one fragment at a time into lay_frame. The fragments are
 * created on first use and kept in fields. Opening the "my" tab requires a stored user; otherwise
 * LoginActivity is opened through goActivityKill, with the from-home flag set. Setup also asks
 * MainPresenter for a version check and starts LocalUtil location updates. Each location is saved
 * through MyApplication. The back key exits only when it is pressed twice within
 * Config.Common.ExitTime milliseconds.
 */
package com.fenvavel.sxf.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.orhanobut.logger.Logger;
import com.fenvavel.common.activity.BaseNoTopBarActivity;
import com.fenvavel.common.base.ActivityManager;
import com.fenvavel.common.model.LocationItem;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.LocalUtil;
import com.fenvavel.sxf.Config;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.fragment.CommunityFragment;
import com.fenvavel.sxf.fragment.HomeFragment;
import com.fenvavel.sxf.fragment.MyFragment;
import com.fenvavel.sxf.model.response.HomeResp;
import com.fenvavel.sxf.presenter.MainPresenter;
import com.fenvavel.sxf.view.MainView;

public class MainActivity extends BaseNoTopBarActivity<MainPresenter> implements BottomNavigationBar.OnTabSelectedListener, MainView {
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    /**
     * Both are reassigned on every tab change. A transaction is single-use, so each change begins
     * a new one.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    /**
     * Cached instances are reused when the user switches back to a tab, so each one keeps its own
     * fields.
     */
    private HomeFragment homeFragment;
    private CommunityFragment communityFragment;
    private MyFragment myFragment;

    LocalUtil localUtil;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 底部导航使用固定模式
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        // The order of the items gives positions 0, 1 and 2, which the cases in onTabSelected
        // depend on.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.bottom_home, "首页"))
                .addItem(new BottomNavigationItem(R.drawable.bottom_community, "社区"))
                .addItem(new BottomNavigationItem(R.drawable.bottom_my, "我的"))
                .setFirstSelectedPosition(0)
                .initialise();
        bottomNavigationBar.setTabSelectedListener(this);
        // The first screen uses a new HomeFragment that is not stored in homeFragment, so the
        // first return to tab 0 creates another instance.
        setDefaultFragment();

        Log.e("aa", "initView: 进入之前");
        // The version check runs on every initView, before location updates start.
        mPresenter.updateVersion();

        initLocation();

    }

    private void initLocation() {
        localUtil = new LocalUtil(this);
        localUtil.startLocation();
        // The listener is attached after startLocation, and every location it receives is passed
        // to setLocation, which caches and saves it.
        localUtil.setOnItemClickListener(new LocalUtil.OnItemClickListener() {
            @Override
            public void onItemClick(LocationItem locationInfo) {
                MyApplication.getApplication().setLocation(locationInfo);

                Logger.d(locationInfo.toString());
            }

        });
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void getMainInfo(HomeResp mainInfoResp) {

    }

    private void setDefaultFragment() {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.lay_frame, HomeFragment.newInstance());
        transaction.commit();
    }

    @Override
    public void onTabSelected(int position) {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                }
                // replace removes the fragment currently in lay_frame before adding this one.
                transaction.replace(R.id.lay_frame, homeFragment);
                break;
            case 1:
                if (communityFragment == null) {
                    communityFragment = CommunityFragment.newInstance();
                }
                transaction.replace(R.id.lay_frame, communityFragment);
                break;
            case 2:
                // A logged-out user never reaches myFragment, so it stays null until a user is
                // stored.
                if (MyApplication.getApplication().isLogined()) {
                    if (myFragment == null) {
                        myFragment = MyFragment.newInstance();
                    }
                    transaction.replace(R.id.lay_frame, myFragment);
                } else {
                    // putBoolean(true) sets LoginActivity's isFromHome, so closing the login
                    // screen reopens MainActivity. The early return skips the commit below, and
                    // the transaction that was begun is left unused.
                    IntentUtil.getInstance().putBoolean(true).goActivityKill(this, LoginActivity.class);
                    return;
                }
                break;

        }
        transaction.commit();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * Starts at 0, so the first back press is always far past the window and only shows the toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: if ExitTime were 2000, presses 1500 ms apart would close the app, while
            // presses 2500 ms apart would show the toast again and restart the window.
            if ((System.currentTimeMillis() - exitTime) > Config.Common.ExitTime) {
                toastInfo("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityManager.getInstance().finishAllActivity();
            }
            // Back is consumed in both branches, so the default behaviour never closes only this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when initView never reached initLocation.
        if (null != localUtil){
            localUtil.stopLocation();
        }
    }
}
