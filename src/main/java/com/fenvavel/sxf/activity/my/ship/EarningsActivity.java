/*
 * Shows the earnings of a ship or an agent. initView turns both ids into non-null strings, sets
 * isShip from whether shipId is non-empty, and issues two independent requests: the earnings
 * summary through EarningsPresenter and the gift counts through a local GiftMechainPresenter, each
 * on the ship or the agent path. The answers come to getEarningsInfo and getShipGiftInfo in either
 * order, and each fills only its own views. Every link passes shipId, agentId and isShip on, so
 * the next screen serves the same party.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.EarningsResp;
import com.fenvavel.sxf.model.response.GiftMechainPresenter;
import com.fenvavel.sxf.model.response.GiftMechainResp;
import com.fenvavel.sxf.presenter.EarningsPresenter;
import com.fenvavel.sxf.view.EarningsView;
import com.fenvavel.sxf.view.GiftView;

/**
 * 我的收益 of a ship (shipId set) or an agent (agentId set): income summary and gifted
 * organisation counts, with links to withdrawing, recommendations, settled schools and the
 * account details.
 */
public class EarningsActivity extends BaseTopBarActivity<EarningsPresenter> implements EarningsView, GiftView {
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_extract)
    TextView tvExtract;
    @BindView(R.id.tv_un_extract)
    TextView tvUnExtract;
    @BindView(R.id.tv_mech_num)
    TextView tvMechNum;
    @BindView(R.id.tv_mech_total)
    TextView tvMechTotal;
    @BindView(R.id.tv_recommend_ship)
    TextView tvRecommendShip;
    @BindView(R.id.tv_recommend_agent)
    TextView tvRecommendAgent;
    @BindView(R.id.tv_gift)
    TextView tvGift;

    /** Never null: the screens started from here call shipId.equals(""). */
    private String shipId, agentId;
    /**
     * True when shipId is non-empty; agentId is then not used for the requests here.
     */
    private boolean isShip;

    @Override
    protected EarningsPresenter createPresenter() {
        return new EarningsPresenter(this, this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_earnings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我的收益");
        shipId = StringUtil.textString(IntentUtil.getInstance().getString("shipId", this));
        agentId = StringUtil.textString(IntentUtil.getInstance().getString("agentId", this));
        isShip = !StringUtil.isEmpty(shipId);
        // Held only in this local; it reports back through the GiftView method of this activity.
        GiftMechainPresenter giftPresenter = new GiftMechainPresenter(this, this);
        if (isShip) {
            mPresenter.getEarningsInfo(shipId);
            giftPresenter.getShipGiftInfo(shipId);
        } else {
            mPresenter.getAgentEarnings(agentId);
            giftPresenter.getAgentShipGiftInfo(agentId);
        }
    }

    @Override
    public void getEarningsInfo(EarningsResp resp) {
        // null (failure) keeps the empty texts; the error is already toasted.
        if (resp == null) {
            return;
        }
        // Each value follows its label, and amounts also get the yuan sign, so an income of 12.5
        // shows as the total-income label followed by ￥12.5.
        tvIncome.setText("总收入：￥" + resp.getIncome());
        tvExtract.setText("已提现：￥" + resp.getExtract());
        tvUnExtract.setText("未提现：￥" + resp.getUn_extract());
        tvMechNum.setText("已入驻学校：" + resp.getMech_num());
        tvMechTotal.setText("直营学校收益：￥" + StringUtil.textString(resp.getMech_total()));
        tvRecommendShip.setText("推荐学校收益：￥" + StringUtil.textString(resp.getRecommend_ship()));
        tvRecommendAgent.setText("特约合作收益：￥" + StringUtil.textString(resp.getRecommend_agent()));
    }

    @Override
    public void getShipGiftInfo(GiftMechainResp resp) {
        // A null answer leaves tvGift as it was, the same way getEarningsInfo handles null.
        if (resp == null) {
            return;
        }
        // The newline splits the text into totals first and this month's figures second.
        tvGift.setText("赠送优惠券：账面" + resp.getMech_total() + "，已使用" + resp.getUsed() + "，未使用" + resp.getUnused()
                + "\n本月新增" + resp.getAdd_month() + "，本月已使用" + resp.getUsed_month()
                + "，本月未使用" + resp.getUnused_txt() + "，本月过期" + resp.getUnused_month());
    }

    @OnClick({R.id.btn_withdraw, R.id.tv_mech_num, R.id.tv_recommend_ship, R.id.tv_recommend_agent, R.id.tv_account_detail})
    public void onViewClicked(View view) {
        // Every link carries the same extras, so only the target class differs by view.
        Class<?> target;
        switch (view.getId()) {
            case R.id.btn_withdraw:
                target = WithdrawActivity.class;
                break;
            case R.id.tv_mech_num:
                target = InOrganActivity.class;
                break;
            case R.id.tv_recommend_ship:
                target = RecommendShipActivity.class;
                break;
            case R.id.tv_recommend_agent:
                target = RecommendAgentActivity.class;
                break;
            // default covers tv_account_detail, the only bound id left after the four cases above.
            default:
                target = AccountDetailActivity.class;
                break;
        }
        // recommendType true = ship, as WithdrawActivity and the recommend screens read it.
        IntentUtil.getInstance()
                .putString("shipId", shipId)
                .putString("agentId", agentId)
                .putBoolean("recommendType", isShip)
                .goActivity(this, target);
    }
}
