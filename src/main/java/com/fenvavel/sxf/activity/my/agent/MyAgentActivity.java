/*
 * Shows a fixed intro screen with no presenter; the apply button passes a flag to ApplyActivity
 * through IntentUtil's goActivityKill.
 */
package com.fenvavel.sxf.activity.my.agent;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.ApplyActivity;

/**
 * Agent intro page, the sibling of MyShipActivity; applying opens ApplyActivity as an agent.
 */
public class MyAgentActivity extends BaseTopBarActivity {
    @BindView(R.id.tv_apply)
    TextView tvApply;

    /**
     * Nothing is loaded here, so no presenter is created, and nothing in this class uses
     * mPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("代理商");
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_my_agent;
    }

    /**
     * Takes no View argument because only one id is bound to it.
     */
    @OnClick(R.id.tv_apply)
    public void onViewClicked() {
        // "isShip" false makes ApplyActivity register an agent.
        IntentUtil.getInstance()
                .putBoolean("isShip", false)
                .goActivityKill(this, ApplyActivity.class);
    }
}
