/*
 * Lets the user withdraw money to a bank card, either for a ship or for an agent, using ids passed
 * in the launching intent. initView reads the ids, asks the presenter for the card and the
 * balance, and gates the confirm button on the amount text. The presenter answers through
 * getWithDrawInfo, which stores the balance that the all-withdraw shortcut copies into the field.
 * Confirm parses the amount and sends it through one of two presenter calls picked by
 * recommendType, and a non-null reply moves on to the result screen.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.WithDrawResp;
import com.fenvavel.sxf.presenter.WithdrawPresenter;
import com.fenvavel.sxf.view.WithdrawView;

public class WithdrawActivity extends BaseTopBarActivity<WithdrawPresenter> implements WithdrawView {

    @BindView(R.id.tv_bankName)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.clearEditText)
    ClearEditText clearEditText;
    @BindView(R.id.tv_withdraw_number)
    TextView tvWithdrawNumber;
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Both ids come from the intent. Which one is used for loading and which for submitting is
     * decided separately, in initView and in onViewClicked.
     */
    String shipId, agentId;
    // 记录当前 可提现余额
    int canWithdrawNumber;
    // 确定当前提现类型 by recommendType
    boolean recommendType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("提现");

        shipId = IntentUtil.getInstance().getString("shipId", this);
        agentId = IntentUtil.getInstance().getString("agentId", this);

        recommendType = IntentUtil.getInstance().getBoolean("recommendType", this);

        // Agent info is loaded by agentId when shipId is empty; otherwise ship info is loaded by
        // shipId.
        if (shipId.equals("") || TextUtils.isEmpty(shipId)) {
            mPresenter.getAgentWithdrawInfo(agentId);
        } else {
            mPresenter.getWithdrawInfo(shipId);
        }

        // Confirm starts disabled and turns on only once the amount field holds something other
        // than empty text, "0" or ".".
        btnConfirm.setBackgroundResource(R.drawable.bg_type_no_enable);
        btnConfirm.setEnabled(false);


        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // for that action still runs.
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty text, "0" and a lone "." (the field takes digits and one point, so that is
                // its only text that is no number) keep the button off. Inputs such as "00" or
                // "0.0" still enable it.
                if (clearEditText.getText().toString().equals("") || TextUtils.isEmpty(clearEditText.getText().toString()) || clearEditText.getText().toString().equals("0")
                        || clearEditText.getText().toString().equals(".")) {
                    btnConfirm.setBackgroundResource(R.drawable.bg_type_no_enable);
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                    btnConfirm.setBackgroundResource(R.drawable.bg_type);
                }
            }
        });

    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this, this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void getWithDrawInfo(WithDrawResp withDrawResp) {

        // The balance is kept as a whole number, and the all-withdraw link reuses this stored
        // value.
        canWithdrawNumber = withDrawResp.getBalance();

        tvBankName.setText(withDrawResp.getBankcard_type());
        String bankCard = withDrawResp.getBankcard();
        // Only the last four characters of the card number are shown, e.g. a card ending in 6789
        // reads as 尾号6789的储蓄卡.
        tvBankNumber.setText("尾号" + bankCard.substring(bankCard.length() - 4) + "的储蓄卡");
        tvWithdrawNumber.setText("可提现余额" + canWithdrawNumber + "元");
    }

    @Override
    public void goWithDraw(BaseResult baseResult) {

        // A null result leaves the user on this screen; any other result opens
        // WithdrawResultActivity through goActivityKill.
        if (baseResult != null) {
            IntentUtil.getInstance().goActivityKill(this, WithdrawResultActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and hooks the @OnClick method against this
        // activity's window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_all_withdraw, R.id.btn_confirm})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_all_withdraw:
                // A zero balance leaves the field as it is. Otherwise the whole balance is written
                // in, e.g. 250 becomes "250", and the text watcher then enables confirm.
                if (canWithdrawNumber != 0) {
                    clearEditText.setText(String.valueOf(canWithdrawNumber));
                }

                break;
            case R.id.btn_confirm:
                // The submit path follows recommendType, not the shipId check used when loading:
                // true sends the amount for shipId, and false sends it for agentId. The amount is
                // the field text parsed as a double, e.g. "12.5" gives 12.5.
                if (recommendType) {
                    mPresenter.goWithDraw(shipId, Double.parseDouble(clearEditText.getText().toString()));
                } else {
                    mPresenter.goAgentWithDraw(agentId, Double.parseDouble(clearEditText.getText().toString()));

                }
                break;
        }
    }
}
