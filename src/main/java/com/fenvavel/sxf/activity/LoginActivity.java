/*
 * Handles login with a phone number and a verification code, leaving the network work to
 * LoginPresenter. Requesting a code and logging in both first check that the number field holds
 * exactly 11 characters. Requesting a code also starts the presenter's countdown on the button,
 * which onDestroy stops. isFromHome comes from the launching intent. It decides whether closing
 * reopens MainActivity, and it is also handed to the presenter's login call.
 */
package com.fenvavel.sxf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseNoTopBarActivity;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.presenter.LoginPresenter;

public class LoginActivity extends BaseNoTopBarActivity<LoginPresenter> {


    @BindView(R.id.et_account)
    ClearEditText etAccount;
    @BindView(R.id.et_verification_code)
    ClearEditText etVerificationCode;
    @BindView(R.id.tv_get_verif_code)
    TextView tvGetVerifCode;

    /**
     * Set to true by MainActivity when its "my" tab needs a login.
     */
    boolean isFromHome;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isFromHome = IntentUtil.getInstance().getBoolean(this);

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    @OnClick({R.id.iv_colse, R.id.btn_login, R.id.tv_get_verif_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_colse:
                // When the user came from home, MainActivity is started again before this screen
                // finishes.
                if (isFromHome){
                    IntentUtil.getInstance().goActivity(this, MainActivity.class);
                }
                finish();
                break;
            case R.id.btn_login:
                checkLogin();
                break;
            case R.id.tv_get_verif_code:
                String mobile = etAccount.getText().toString();
                // Only emptiness and length are checked. A 10-character entry is rejected, and any
                // 11-character text is accepted.
                if (StringUtil.isEmpty(mobile) || mobile.length() != 11) {
                    toastError("手机号码不正确");
                    etAccount.setShakeAnimation();
                    return;
                }

                // The countdown starts right after the request is sent, not when a reply arrives.
                mPresenter.getVerificationCode(mobile);
                mPresenter.downTimeView(tvGetVerifCode);
                break;
        }
    }

    private void checkLogin() {
        String mobile = etAccount.getText().toString();
        if (StringUtil.isEmpty(mobile) || mobile.length() != 11) {
            toastError("手机号码不正确");
            etAccount.setShakeAnimation();
            return;
        }

        String code = etVerificationCode.getText().toString();
        // The code is only checked for being non-empty, and its length is left unchecked.
        if (StringUtil.isEmpty(code)) {
            toastError("请输入验证码");
            etVerificationCode.setShakeAnimation();
            return;
        }

        mPresenter.login(mobile,code,isFromHome);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that downTimeView started on tvGetVerifCode.
        mPresenter.stopTime();
    }
}
