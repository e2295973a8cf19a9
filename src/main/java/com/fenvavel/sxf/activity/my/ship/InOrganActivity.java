/*
 * Shows a paged list of settled schools, fetched for a ship id when the intent carries one and for
 * an agent id otherwise. initView reads both ids, builds the row adapter, wires pull-to-refresh
 * and load-more through RecyclerViewHelper, then loads page 1. Each request goes through the
 * presenter, and its answer arrives in getShipInOragan. That callback uses the shared page field
 * to decide whether to replace the list or append to it.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.helper.ScrollListener;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.ShipInOraganResp;
import com.fenvavel.sxf.presenter.InOrganPresenter;
import com.fenvavel.sxf.view.InOrganView;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已入驻学校: schools settled through a ship (shipId set) or an agent, paged.
 */
public class InOrganActivity extends BaseTopBarActivity<InOrganPresenter> implements InOrganView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    /**
     * Only one is sent per request: shipId when non-empty, agentId otherwise.
     */
    private String shipId, agentId;
    private QuickAdapter<ShipInOraganResp.ListBean, QuickHolder> mAdapter;
    private RecyclerViewHelper viewHelper;
    /**
     * Page to request next. 1 means a fresh list and higher values are appended; refresh resets it
     * and load-more advances it before the request.
     */
    private int page = 1;

    @Override
    protected InOrganPresenter createPresenter() {
        return new InOrganPresenter(this, this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("已入驻学校");
        shipId = IntentUtil.getInstance().getString("shipId", this);
        agentId = IntentUtil.getInstance().getString("agentId", this);
        mAdapter = new QuickAdapter<ShipInOraganResp.ListBean, QuickHolder>(R.layout.item_in_organ) {
            @Override
            protected void bindViewHolder(QuickHolder holder, ShipInOraganResp.ListBean item, int position) {
                holder.setText(R.id.tv_name, StringUtil.textString(item.getMerchant_name()))
                        .setText(R.id.tv_time, StringUtil.textString(item.getCreate_time()));
            }

            @Override
            protected void onItemClick(ShipInOraganResp.ListBean item, int adapterPosition) {

            }
        };
        // Refresh and load-more both go through loadPage and differ only in the page value, so the
        // answer handler decides from page whether to replace or append.
        viewHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh)
                .setRefreshing(true)
                .setRecyclerViewStyle(this, recyclerView)
                .setLoadMoreWrapper(mAdapter)
                .setScrollUpDownListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        page = 1;
                        loadPage();
                    }

                    @Override
                    public void onLoadMore() {
                        // Advanced before the request so loadPage asks for the next page, e.g. 1
                        // becomes 2 after the first screen.
                        page++;
                        loadPage();
                    }
                });
        // The first load runs only after the adapter and helper exist, because the answer handler
        // uses both.
        loadPage();
    }

    private void loadPage() {
        // When StringUtil reports shipId empty, the agent request is sent with agentId instead.
        if (StringUtil.isEmpty(shipId)) {
            mPresenter.getAgentInOragan(agentId, page);
        } else {
            mPresenter.getShipInOragan(shipId, page);
        }
    }

    @Override
    public void getShipInOragan(final ShipInOraganResp resp) {
        // The presenter's network-error path calls this off the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loading is ended first so it clears even when the answer is null or empty.
                viewHelper.loadingComplete();
                // A null answer or null list counts as an empty page, so on page 1 it shows the
                // empty view and on later pages it appends nothing.
                List<ShipInOraganResp.ListBean> list = new ArrayList<>();
                if (resp != null && resp.getList() != null) {
                    list = resp.getList();
                }
                // On page 1 the empty view stands in for the list when nothing came back: 0 rows
                // hides swipeRefresh and shows viewNoData, 5 rows does the reverse.
                if (page == 1) {
                    swipeRefresh.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    viewNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    mAdapter.replaceData(list);
                } else {
                    // Later pages only append, so the empty-view visibility stays as page 1 left
                    // it.
                    mAdapter.addData(list);
                }
            }
        });
    }
}
