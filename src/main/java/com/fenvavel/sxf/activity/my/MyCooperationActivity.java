/*
 * Shows the cooperation menu, whose two rows lead to other screens: the business row starts
 * MyShipActivity and the agent row starts MyAgentActivity through IntentUtil. The binding class
 * sends clicks on both rows to onViewClicked. No presenter is created.
 */
package com.fenvavel.sxf.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.agent.MyAgentActivity;
import com.fenvavel.sxf.activity.my.ship.MyShipActivity;

public class MyCooperationActivity extends BaseTopBarActivity {
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_my_cooperation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我要合作");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.ll_business, R.id.ll_agent})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Only the two ids listed in @OnClick have this
        // handler wired, so no other view reaches it.
        switch (view.getId()) {

            case R.id.ll_business://我要营运
                IntentUtil.getInstance().goActivity(this, MyShipActivity.class);
                break;

            case R.id.ll_agent:     //我要代理
                IntentUtil.getInstance().goActivity(this, MyAgentActivity.class);
                break;
        }
    }
}
