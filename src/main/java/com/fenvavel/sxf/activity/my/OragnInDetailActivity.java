/*
 * Screen for applying to list an institution: it collects a name, a contact person and a phone
 * number, checks them, and sends them through OragnPresenter.oragnIn. The presenter is built with
 * this activity for both of its arguments, and results come back through the OragnDetailView
 * callbacks. Among the callbacks shown here, only createPay does anything: it starts a WeChat
 * payment from order fields supplied by the server. The remaining callbacks are left empty on this
 * screen.
 */
package com.fenvavel.sxf.activity.my;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.Config;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.CollectResp;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.MechUserCommentResp;
import com.fenvavel.sxf.model.response.OragnDetailResp;
import com.fenvavel.sxf.model.response.OrderPayResp;
import com.fenvavel.sxf.presenter.OragnPresenter;
import com.fenvavel.sxf.view.OragnDetailView;


/**
 * 介绍: 机构入驻申请
 */
public class OragnInDetailActivity extends BaseTopBarActivity<OragnPresenter> implements OragnDetailView {
    @BindView(R.id.et_name)
    ClearEditText etName;//请输入机构名称
    @BindView(R.id.et_link)
    ClearEditText etLink;//请输入联系人
    @BindView(R.id.et_phone)
    ClearEditText etPhone;//请输入联系方式

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("机构入驻");
    }

    @Override
    protected OragnPresenter createPresenter() {
        return new OragnPresenter(this, this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_oragn_in_detail;
    }

    /**
     * Checks the fields in order and stops at the first failure, which shows a toast and shakes
     * that field. The phone must be exactly 11 characters long, so "1380013800" (10 characters) is
     * rejected. Digits are not checked, so any 11-character text passes.
     */
    @OnClick(R.id.btn_oragn_in)
    public void onClick(View view) {
        String name = etName.getText().toString();
        if (StringUtil.isEmpty(name)) {
            toastError("请输入机构名称");
            etName.setShakeAnimation();
            return;
        }

        String link = etLink.getText().toString();
        if (StringUtil.isEmpty(link)) {
            toastError("请输入机构联系人");
            etLink.setShakeAnimation();
            return;
        }
        String phone = etPhone.getText().toString();
        if (StringUtil.isEmpty(phone)||phone.length()!=11){
            toastError("手机号码不正确");
            etPhone.setShakeAnimation();
            return;
        }

       mPresenter.oragnIn(name, link, phone);
    }

    /**
     * Empty because this screen does nothing with collect, comment, detail or community results;
     * these methods exist only to satisfy OragnDetailView.
     */
    @Override
    public void goCollect(CollectResp resp) {
        //收藏成功
    }

    /**
     * Goes ahead only when both result_code and return_code equal "SUCCESS", ignoring case; any
     * other pair shows a failure toast. The order's appid is stored in the static Config.APP_ID
     * before the API object is created with it.
     */
    @Override
    public void createPay(OrderPayResp orderPay) {
        if ("SUCCESS".equalsIgnoreCase(orderPay.getResult_code()) && "SUCCESS".equalsIgnoreCase(orderPay.getReturn_code())) {
            /***************************** 微信支付 *****************************/
            /***************************** 微信支付 *****************************/
            Config.APP_ID = orderPay.getAppid();
            final IWXAPI api = WXAPIFactory.createWXAPI(OragnInDetailActivity.this, orderPay.getAppid());
            // Registration and sendReq run on a new thread that is started and not kept. sendReq's
            // boolean result is only logged, so nothing on this screen reacts to the payment
            // outcome.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    api.registerApp(orderPay.getAppid());
                    PayReq request = new PayReq();
                    request.appId = orderPay.getAppid();
                    request.partnerId = orderPay.getMch_id();
                    request.prepayId = orderPay.getPrepay_id();
                    // A fixed package value; every other PayReq field is copied unchanged from the
                    // server's response.
                    request.packageValue = "Sign=WXPay";
                    // The time and the signature over all request fields come from the server,
                    // which holds the merchant key.
                    request.timeStamp = orderPay.getTimestamp();
                    request.nonceStr = orderPay.getNonce_str();
                    request.sign = orderPay.getSign();
                    //发起订单支付
                    boolean isPaySuccess = api.sendReq(request);
                    Logger.d("调起支付结果：" + isPaySuccess);
                }
            }.start();
            /***************************** 微信支付 *****************************/
            /***************************** 微信支付 *****************************/
        } else {
            toastError("支付失败");
        }
    }

    @Override
    public void cancelCollect(BaseResult baseResult) {
        //取消收藏成功
    }

    @Override
    public void getUserComment(MechUserCommentResp mechUserCommentResp) {
        //获取评论的回调
    }

    @Override
    public void getMechDetail(OragnDetailResp oragnDetailResp) {
        //获取机构详细的回调
    }

    @Override
    public void getRelatedPage(CommunityResp communityResp) {
        //获取社区关联的回调
    }

}
