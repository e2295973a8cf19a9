/*
 * Shows the outcome of a WeChat payment and, when the application holds order-in account details,
 * shows those instead of the plain result panel. initView creates the WeChat API, passes it the
 * launching intent, and picks the panel from the application-wide OraginInResp. onNewIntent
 * repeats the handling for later launches. onResp receives the result through IWXAPIEventHandler.
 * Buttons open the bill list or home screen or copy account texts to the clipboard. onDestroy
 * clears the stored details so they appear on only this result screen.
 */
package com.fenvavel.sxf.wxapi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.ActivityManager;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.Config;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.activity.my.MyBillActivity;
import com.fenvavel.sxf.activity.my.OragnInActivity;
import com.fenvavel.sxf.model.response.OraginInResp;

public class WXPayEntryActivity extends BaseTopBarActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.ll_oragn_pay)
    LinearLayout llOragnPay;

    /**
     * Read from the application holder in initView; the holder is cleared again in onDestroy.
     */
    private OraginInResp oraginIn;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activtiy_pay_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("支付结果");
        api = WXAPIFactory.createWXAPI(this, Config.APP_ID);
        // handleIntent parses the intent WeChat launched this screen with and calls back onReq or
        // onResp on this activity.
        api.handleIntent(getIntent(), this);
        // The panel chosen here depends only on whether account details are stored, not on the
        // payment result. Both tvName and tvUserName show the username.
        oraginIn = MyApplication.getApplication().getOraginIn();
        if (oraginIn != null) {
            llOragnPay.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.GONE);
            tvName.setText(oraginIn.getUsername());
            tvUserName.setText(oraginIn.getUsername());
            tvPwd.setText(oraginIn.getPassword());
            // Fixed portal address that tv_url_copy copies.
            tvUrl.setText("http://portal.example");
        } else {
            llOragnPay.setVisibility(View.GONE);
            llPay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the newest intent before it is handed to the WeChat
        // API.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        /**
         * 支付成功,进行业务处理.注:此回调为支付结束后,有微信客户端回调进行业务处理,如需确切支付结果,请根据业务逻辑处理.
         */
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            ivIcon.setVisibility(View.VISIBLE);
            tvResult.setText("支付成功");
        } else {
            ivIcon.setVisibility(View.GONE);
            tvResult.setText("支付失败");

            // Finishing right after the failure text is set closes the screen instead of leaving
            // it open.
            finish();
        }
    }

    /**
     * Puts the text on the system clipboard as plain text with an empty label, then toasts.
     */
    private void copyClip(String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData clipData = ClipData.newPlainText("", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(clipData);
        toastInfo("复制成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the next payment result screen would show these account details again.
        MyApplication.getApplication().setOraginIn(null);
    }

    @OnClick({R.id.btn_bill, R.id.btn_home, R.id.tv_url_copy, R.id.tv_name_copy, R.id.tv_pwd_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bill:
                // Closes any open OragnInActivity and MyBillActivity through ActivityManager
                // before starting MyBillActivity again.
                ActivityManager.getInstance().finishActivity(OragnInActivity.class);
                ActivityManager.getInstance().finishActivity(MyBillActivity.class);
                IntentUtil.getInstance().goActivityKill(this, MyBillActivity.class);
                break;
            case R.id.btn_home:
                // Finishes every activity ActivityManager tracks, then opens MainActivity.
                ActivityManager.getInstance().finishAllActivity();
                IntentUtil.getInstance().goActivityKill(this, MainActivity.class);
                break;
            case R.id.tv_url_copy:
                // Each copy button copies the current text of its matching TextView.
                copyClip(tvUrl.getText().toString());
                break;
            case R.id.tv_name_copy:
                copyClip(tvName.getText().toString());
                break;
            case R.id.tv_pwd_copy:
                copyClip(tvPwd.getText().toString());
                break;
            default:
                break;
        }
    }
}
