/*
 * Shows the current user's coupons in a pull-to-refresh list that loads more pages on scroll.
 * initView builds the adapter and wires RecyclerViewHelper so that a refresh resets the shared
 * page counter to 1 and a load-more increments it. It then requests the first page. CardPresenter
 * answers through getCardInfo, which reads that same counter to decide whether to replace or
 * append. getCardInfo does not check which page a response belongs to; it uses page as it stands
 * when the response arrives.
 */
package com.fenvavel.sxf.activity.my;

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
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.entity.CouponBean;
import com.fenvavel.sxf.model.response.CardResp;
import com.fenvavel.sxf.presenter.CardPresenter;
import com.fenvavel.sxf.view.CardView;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡券: the user's coupons, 10 a page. Page 1 replaces the list, later pages append.
 */
public class MyCardActivity extends BaseTopBarActivity<CardPresenter> implements CardView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    /**
     * Filled only by getCardInfo, through replaceData for page 1 and through addData for every
     * later page.
     */
    private QuickAdapter<CouponBean.ListBean, QuickHolder> mAdapter;
    private RecyclerViewHelper viewHelper;
    /**
     * Page number of the latest request: 1 after a refresh, and incremented before each load-more,
     * so after two load-mores it is 3.
     */
    private int page = 1;

    @Override
    protected CardPresenter createPresenter() {
        return new CardPresenter(this, this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我的卡券");
        viewNoData.setText("还没有卡券");
        mAdapter = new QuickAdapter<CouponBean.ListBean, QuickHolder>(R.layout.recycler_item_card) {
            @Override
            protected void bindViewHolder(QuickHolder holder, CouponBean.ListBean item, int position) {
                // The price gets the yuan sign in front, and the end time is followed by a tab and
                // the expiry suffix.
                holder.setText(R.id.tv_price, "￥" + StringUtil.textString(item.getCoupon_money()))
                        .setText(R.id.tv_status, StringUtil.textString(item.getDelay_txt()))
                        .setText(R.id.tv_name, StringUtil.textString(item.getName()))
                        .setText(R.id.tv_use_time, item.getEnd_time() + "\t到期");
                // Coupons are used when buying a course, not from this list.
                holder.setVisibility(View.GONE, R.id.btn_use);
            }

            @Override
            protected void onItemClick(CouponBean.ListBean item, int adapterPosition) {

            }
        };
        // setRefreshing(true) shows the spinner for the first request issued at the end of
        // initView; loadingComplete in getCardInfo ends it.
        viewHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh)
                .setRefreshing(true)
                .setRecyclerViewStyle(this, recyclerView)
                .setLoadMoreWrapper(mAdapter)
                .setScrollUpDownListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        // Reset before the request so that getCardInfo treats the answer as page 1
                        // and replaces the list instead of appending.
                        page = 1;
                        mPresenter.listCoupon(page);
                    }

                    @Override
                    public void onLoadMore() {
                        // Incremented before requesting, so getCardInfo sees page above 1 and
                        // appends the result.
                        page++;
                        mPresenter.listCoupon(page);
                    }
                });
        mPresenter.listCoupon(page);
    }

    @Override
    public void getCardInfo(CardResp cardResp) {
        // Ends the refresh or load-more indicator before anything else, so even a null response
        // stops the spinner.
        viewHelper.loadingComplete();
        // A null response or a null list becomes an empty list: a failed page 1 then shows the
        // no-data view, and a failed later page appends nothing.
        List<CouponBean.ListBean> list = new ArrayList<>();
        if (cardResp != null && cardResp.getList() != null) {
            list = cardResp.getList();
        }
        // Only page 1 switches between the list and the empty view; an empty later page leaves the
        // current list shown.
        if (page == 1) {
            swipeRefresh.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            viewNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            mAdapter.replaceData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    /** CardPresenter never calls this. */
    @Override
    public void getCouponInfo(CouponBean couponBean) {

    }
}
