/*
 * Lists account movements for one ship or agent. initView reads both ids from the intent, builds
 * an adapter with no paging and calls loadDetail, which picks the ship or the agent request by
 * whether shipId is empty. The month picker sets month and calls loadDetail again.
 * AccountDetailPresenter answers through getAccountDetail, which replaces the rows and swaps in a
 * new decoration that the presenter builds from the same list.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.PickerViewUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.adapter.HistoryDecoration;
import com.fenvavel.sxf.model.response.AccountDetailResp;
import com.fenvavel.sxf.presenter.AccountDetailPresenter;
import com.fenvavel.sxf.view.AccountDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细 of a ship or an agent, grouped by day; a month (yyyy-MM) can be picked to filter.
 */
public class AccountDetailActivity extends BaseTopBarActivity<AccountDetailPresenter> implements AccountDetailView {
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Either id may be missing; the agent request runs only when StringUtil.isEmpty(shipId), so a
     * non-empty shipId always wins.
     */
    private String shipId, agentId;
    /** Empty until a month is picked, which loads every month. */
    private String month = "";
    private QuickAdapter<AccountDetailResp, QuickHolder> mAdapter;
    private HistoryDecoration decoration;

    @Override
    protected AccountDetailPresenter createPresenter() {
        return new AccountDetailPresenter(this, this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("账户明细");
        shipId = IntentUtil.getInstance().getString("shipId", this);
        agentId = IntentUtil.getInstance().getString("agentId", this);
        mAdapter = new QuickAdapter<AccountDetailResp, QuickHolder>(R.layout.item_account_detail) {
            @Override
            protected void bindViewHolder(QuickHolder holder, AccountDetailResp item, int position) {
                holder.setText(R.id.tv_remark, StringUtil.textString(item.getChange_remark()))
                        .setText(R.id.tv_time, StringUtil.textString(item.getCreate_time()))
                        .setText(R.id.tv_amount, StringUtil.textString(item.getPurse_amount_txt()));
            }

            @Override
            protected void onItemClick(AccountDetailResp item, int adapterPosition) {

            }
        };
        // The builder is not kept, since this screen has no refresh or load-more.
        RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, recyclerView)
                .setRecyclerViewAdapter(mAdapter);
        loadDetail();
    }

    private void loadDetail() {
        if (StringUtil.isEmpty(shipId)) {
            // month is sent as it stands, empty before any pick.
            mPresenter.getAgentAccountDetail(agentId, month);
        } else {
            mPresenter.getAccountDetail(shipId, month);
        }
    }

    @OnClick(R.id.tv_month)
    public void onViewClicked() {
        PickerViewUtil.showPickerTimeAsPop(this, tvMonth, "yyyy-MM", new PickerViewUtil.OnDataChangedListener() {
            @Override
            public void notifyDataChanged() {
                // The picker writes the chosen yyyy-MM value into tvMonth, and it is read back
                // from there before reloading.
                month = tvMonth.getText().toString();
                loadDetail();
            }
        });
    }

    @Override
    public void getAccountDetail(List<AccountDetailResp> list) {
        // A null list clears the rows, and the decoration is still rebuilt for the empty list.
        if (list == null) {
            list = new ArrayList<>();
        }
        mAdapter.replaceData(list);
        // The decoration reads the list it is given, so it is rebuilt for each answer.
        if (decoration != null) {
            // Removing the previous decoration first keeps only one decoration on the list after
            // repeated month picks.
            recyclerView.removeItemDecoration(decoration);
        }
        decoration = mPresenter.getHistoryDecoration(this, list);
        recyclerView.addItemDecoration(decoration);
    }
}
