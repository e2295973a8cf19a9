/*
 * Shows a result screen after a purchase or a booking, and offers two ways to leave it. initView
 * reads three intent extras: a serialized response, an unkeyed boolean that picks the purchase or
 * booking wording, and the "is_subcrible" flag. That flag decides which list the bill button
 * opens. The home button only finishes this screen. The bill button first passes both list
 * activities to ActivityManager.finishActivity and then opens one of them.
 */
package com.fenvavel.sxf.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.ActivityManager;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.MyBillActivity;
import com.fenvavel.sxf.activity.my.MySubscribeActivity;
import com.fenvavel.sxf.model.response.SubscribleResp;

public class SuccessActivity extends BaseTopBarActivity {

    @BindView(R.id.tv_result)
    TextView tvResult;

    SubscribleResp subscrible;
    boolean isSubscrible;
    /**
     * No presenter is created, because this screen sends no requests.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        subscrible = (SubscribleResp) IntentUtil.getInstance().getSerializableExtra(this);
        boolean isBuy = IntentUtil.getInstance().getBoolean(this);
        // Stored in a field because onClick reads it later, unlike isBuy, which is used only here.
        isSubscrible = IntentUtil.getInstance().getBoolean("is_subcrible",this);
        if (isBuy) {
            setTitle("购买结果");
            tvResult.setText("购买成功");
        }else{
            setTitle("预约结果");
            tvResult.setText("预约成功");
        }
    }

    @OnClick({R.id.btn_home, R.id.btn_bill})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_home:
                //返回
                finish();
                break;
            case R.id.btn_bill:
                //查看订单
                ActivityManager.getInstance().finishActivity(MyBillActivity.class);
                ActivityManager.getInstance().finishActivity(MySubscribeActivity.class);
                if(isSubscrible){
                    IntentUtil.getInstance().goActivityKill(this, MySubscribeActivity.class);
                }else{
                    IntentUtil.getInstance().goActivityKill(this, MyBillActivity.class);
                }
                break;
        }
    }

}
