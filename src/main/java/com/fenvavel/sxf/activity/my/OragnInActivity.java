/*
 * Shows a static screen titled "机构入驻" whose single button starts OragnInDetailActivity through
 * IntentUtil. There is no presenter and no data loading.
 */
package com.fenvavel.sxf.activity.my;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;

public class OragnInActivity extends BaseTopBarActivity {

    @Override
    protected int getLayoutView() {
        return R.layout.activity_oragn_in;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("机构入驻");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The clicked view is not inspected, and every click on this button starts the detail screen.
     */
    @OnClick(R.id.btn_oragn_in)
    public void onClick(View view) {

        IntentUtil.getInstance().goActivity(this,OragnInDetailActivity.class);
    }

}
