/*
 * Static information screen with one apply button. Tapping the button opens ApplyActivity through
 * IntentUtil, with the boolean extra "isShip" set to true. No presenter is created and no data is
 * loaded.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.ApplyActivity;

public class MyShipActivity extends BaseTopBarActivity {
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    @Override
    protected BasePresenter createPresenter() {
        // The screen fetches nothing, so it has no presenter to return.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("创业大使");
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_my_ship;
    }

    @OnClick(R.id.tv_apply)
    public void onViewClicked() {
        // The extra is put before the launch call in the same chain, so ApplyActivity can read it
        // when it starts.
        IntentUtil.getInstance()
                .putBoolean("isShip",true)
                .goActivityKill(this , ApplyActivity.class);

    }
}
