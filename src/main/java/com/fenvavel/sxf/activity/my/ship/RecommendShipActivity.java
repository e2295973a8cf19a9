/*
 * Lists recommended ships page by page, with pull-to-refresh and load-more. initView reads shipId,
 * agentId and recommendType, builds the adapter and refresh helper, then asks the presenter for
 * page 1. Results come back through getRecommendShip, which replaces the rows on page 1, appends
 * them otherwise, and rebuilds a single decoration over everything loaded so far. The page field
 * links the requests to that callback.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.helper.ScrollListener;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.adapter.HistoryDecoration;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.RecommendShipResp;
import com.fenvavel.sxf.presenter.RecommendShipPresenter;
import com.fenvavel.sxf.view.RecommendShipView;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class RecommendShipActivity extends BaseTopBarActivity<RecommendShipPresenter> implements RecommendShipView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;
    QuickAdapter mAdapter;
    RecyclerViewHelper recyclerHelper;
    /**
     * Page number of the latest request, starting at 1. The callback checks it to choose between
     * replace and append, so it is changed before each request is sent.
     */
    int page = 1;
    String shipId;
    String agentId;
    /**
     * Read from the intent. It decides the query on refresh and load-more, but not on the first
     * load, which checks shipId instead.
     */
    boolean recommendType;
    HistoryDecoration decoration;

    @Override
    protected RecommendShipPresenter createPresenter() {
        return new RecommendShipPresenter(this, this);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before any request, since the first request needs either shipId or agentId.
        shipId = IntentUtil.getInstance().getString("shipId", this);
        recommendType = IntentUtil.getInstance().getBoolean("recommendType", this);
        agentId = IntentUtil.getInstance().getString("agentId", this);
        tvTitle.setText("推荐创业大使");
        // Requests are sent only after this call, because the callback uses both mAdapter and
        // recyclerHelper.
        initRecyclerView();
        // Empty shipId means the agent query with agentId. Otherwise shipId is used, for example
        // shipId "3" requests page 1 of ship 3's list.
        if (shipId.equals("")||TextUtils.isEmpty(shipId)) {
            mPresenter.getAgentRecommendShip(agentId, page);
        } else {
            mPresenter.getShipRecommendShip(shipId, page);

        }
    }

    private void initRecyclerView() {
        mAdapter = new QuickAdapter<RecommendShipResp, QuickHolder>(R.layout.item_ship_recommend_ship) {
            @Override
            protected void bindViewHolder(QuickHolder holder, RecommendShipResp recommendShipResp, int position) {
                ImageView img = (ImageView) holder.getView(R.id.iv_avatar);
                // The avatar is a single fixed image shared by all rows, not taken from the item.
                GlideHelper.loadImageAllUrl(RecommendShipActivity.this , "http://img.app.example/images/default_mech_logo.jpg" , img);
                // The three text fields are shown exactly as the response item gives them.
                holder.setText(R.id.tv_name, recommendShipResp.getName())
                        .setText(R.id.tv_time, recommendShipResp.getCreate_time())
                        .setText(R.id.line_open, recommendShipResp.getStatus_txt());
            }

            @Override
            protected void onItemClick(RecommendShipResp recommendShipResp, int position) {
                RecommendShipActivity.this.toastInfo("还没设置跳转到哪里");
            }
        };
        // Wires the swipe layout and the load-more wrapper around mAdapter to the listener below.
        // The loading state it starts is ended by loadingComplete in the result callback.
        recyclerHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh)
                .setRecyclerViewStyle(this, recyclerView)
                .setLoadMoreWrapper(mAdapter)
                .setRefreshing(true)
                .openLoadAnimation()
                .setScrollUpDownListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        // Going back to page 1 makes the coming response replace every row.
                        page = 1;

                        if (recommendType) {
                            mPresenter.getShipRecommendShip(shipId, page);
                        } else {
                            mPresenter.getAgentRecommendShip(agentId, page);
                        }

                    }

                    @Override
                    public void onLoadMore() {
                        super.onLoadMore();
                        // Advanced before the request, for example from 2 to 3, so the presenter
                        // fetches the next page and the callback appends it.
                        page++;
                        if (recommendType) {
                            mPresenter.getShipRecommendShip(shipId, page);
                        } else {
                            mPresenter.getAgentRecommendShip(agentId, page);
                        }

                    }
                });

    }


    @Override
    protected int getLayoutView() {
        return R.layout.layout_refresh_recycler_view;
    }


    @Override
    public void getRecommendShip(List<RecommendShipResp> recommendShipResps) {
        // Called before any data handling, so loading ends even for an empty or null result.
        recyclerHelper.loadingComplete();
        // A null list becomes empty: page 1 then shows the no-data view, and later pages add
        // nothing.
        if (recommendShipResps == null) {
            recommendShipResps = new ArrayList<>();
        }
        // Visibility is decided only on page 1, so an empty later page keeps the list shown.
        // Example: 8 rows on page 1 and 4 on page 2 leave 12 in the adapter, and the decoration
        // covers all 12.
        if (page == 1) {
            checkList(recommendShipResps.size());
            mAdapter.replaceData(recommendShipResps);
        } else {
            mAdapter.addData(recommendShipResps);
        }
        // Only one decoration stays attached. It is rebuilt from the whole list, not from this
        // batch alone.
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);

        }
        // Built from the adapter's merged data, so the new batch is already included.
        decoration =  mPresenter.getHistoryDecoration(this, mAdapter.getData());
        recyclerView.addItemDecoration(decoration);
    }



    /**
     * Exactly one of the refresh container and the no-data view stays visible; a size of zero
     * selects the no-data view.
     */
    private void checkList(int size) {
        if (size == 0) {
            swipeRefresh.setVisibility(View.GONE);
            viewNoData.setVisibility(View.VISIBLE);
        } else {
            swipeRefresh.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
        }
    }

}
