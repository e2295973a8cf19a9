/*
 * Settings screen that shows the app version and routes taps: logging out clears the stored user
 * and closes the screen, and the agreement, about and problem rows open their activities.
 */
package com.fenvavel.sxf.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.helper.AppHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.UserResp;
import com.fenvavel.sxf.presenter.UserPresenter;

public class SettingActivity extends BaseTopBarActivity<UserPresenter> {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    private UserResp userInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("设置");
        // The version name from AppHelper is prefixed with V, so a version name of 1.2.0 shows as
        // V1.2.0.
        tvVersion.setText("V" + AppHelper.getVersionName(SettingActivity.this));

    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.btn_login_out, R.id.ll_agreement, R.id.ll_about, R.id.ll_problem, R.id.ll_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_out:
                // Setting the user info to null is what logs the user out; the screen then
                // finishes.
                MyApplication.getApplication().setUserInfo(null);
                finish();

                break;
            case R.id.ll_agreement:
                IntentUtil.getInstance().goActivity(SettingActivity.this, AgreementActivity.class);

                break;
            // The account row is bound to this handler but does nothing.
            case R.id.ll_account:

                break;
            case R.id.ll_about:
                IntentUtil.getInstance().goActivity(SettingActivity.this, AboutActivity.class);
                break;
            case R.id.ll_problem:
                // Opens the feedback form.
                IntentUtil.getInstance().goActivity(SettingActivity.this, ProblemActivity.class);

                break;
        }
    }

}
