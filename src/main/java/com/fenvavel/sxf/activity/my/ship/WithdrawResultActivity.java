/*
 * Shows the withdrawal result screen with its own title and layout; it uses no presenter, so
 * createPresenter returns null.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.os.Bundle;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.sxf.R;

public class WithdrawResultActivity extends BaseTopBarActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("结果详情");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_withdraw_result;
    }
}
