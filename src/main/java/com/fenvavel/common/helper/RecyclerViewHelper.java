/*
 * Wires a SwipeRefreshLayout and a RecyclerView to an adapter through a chain of setters that each
 * return this, so calls read as one builder chain. The setters only store a view when it is passed
 * in, and later setters check for null, so order matters: set the RecyclerView before any adapter,
 * and the adapter before the listeners. When setLoadMoreWrapper has run, the RecyclerView shows a
 * LoadMoreWrapper around the QuickAdapter, and the helper drives the wrapper's footer state.
 * Refresh and load-more events are handed to one ScrollListener, and loadingComplete resets both
 * indicators.
 */
package com.fenvavel.common.helper;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvavel.common.adapter.LoadMoreWrapper;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.sxf.R;

/**
 * 只支持传递swipeRefresh，recyclerView，loadMoreWrapper
 * 实现刷新和加载更多功能，以及配置，adapter
 */
public class RecyclerViewHelper {

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * The inner adapter, kept even when wrapped, so item counts and the load animation reach the
     * real data rather than the wrapper.
     */
    private QuickAdapter mAdapter;

    public static RecyclerViewHelper builder() {
        return new RecyclerViewHelper();
    }

    public RecyclerViewHelper setSwipeRefresh(SwipeRefreshLayout swipeRefresh) {
        this.swipeRefresh = swipeRefresh;
        swipeRefresh.setColorSchemeResources(R.color.swipe_color_1, R.color.swipe_color_2, R.color.swipe_color_3,
                R.color.swipe_color_4);
        // Sets the drag distance needed to trigger a refresh; SwipeRefreshLayout takes this value
        // in pixels.
        swipeRefresh.setDistanceToTriggerSync(100);
        return this;
    }

    /**
     * A GridLayoutManager with one span lays out a plain vertical single-column list;
     * setHasFixedSize lets RecyclerView skip a relayout of itself when only the items change.
     */
    public RecyclerViewHelper setRecyclerViewStyle(final Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        //垂直单列
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        // 设置固定大小
        recyclerView.setHasFixedSize(true);
        return this;
    }

    public RecyclerViewHelper setRecyclerViewHorizontalStyle(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        //水平列表
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // 设置固定大小
        recyclerView.setHasFixedSize(true);
        return this;
    }

    /**
     * Vertical grid with numColumns items per row, for example 3 for a nine-cell layout.
     */
    public RecyclerViewHelper setRecyclerViewStyle(final Context context, RecyclerView recyclerView, int numColumns) {
        this.recyclerView = recyclerView;
        //垂直九宫格
        recyclerView.setLayoutManager(new GridLayoutManager(context, numColumns));
        // 设置固定大小
        recyclerView.setHasFixedSize(true);
        return this;
    }

    /**
     * Calls setRecyclerViewAdapter first so mAdapter is recorded, then replaces the RecyclerView's
     * adapter with the wrapper. Without a RecyclerView, no wrapper is made, and later load-more
     * calls do nothing.
     */
    public RecyclerViewHelper setLoadMoreWrapper(QuickAdapter homeAdapter) {
        setRecyclerViewAdapter(homeAdapter);
        if (recyclerView != null) {
            loadMoreWrapper = new LoadMoreWrapper(homeAdapter);
            recyclerView.setAdapter(loadMoreWrapper);
        }
        return this;
    }

    public RecyclerViewHelper setRecyclerViewAdapter(QuickAdapter homeAdapter) {
        this.mAdapter = homeAdapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(homeAdapter);
        }
        return this;
    }

    /**
     * Shows or hides the pull-to-refresh spinner; does nothing if no SwipeRefreshLayout was set.
     */
    public RecyclerViewHelper setRefreshing(boolean refreshing) {
        if (swipeRefresh != null) swipeRefresh.setRefreshing(refreshing);
        return this;
    }

    public RecyclerViewHelper setLoadMoreState(int loadState) {
        if (loadMoreWrapper != null) loadMoreWrapper.setLoadState(loadState);
        return this;
    }

    /**
     * Called when a request finishes, whichever kind it was: it marks the footer complete and
     * stops the refresh spinner.
     */
    public RecyclerViewHelper loadingComplete() {
        if (loadMoreWrapper != null) {
            // 2：加载完成
            loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        }
        setRefreshing(false);
        return this;
    }

    public RecyclerViewHelper openLoadAnimation() {
        if (mAdapter != null) mAdapter.openLoadAnimation();
        return this;
    }

    /**
     * Registers one listener for both pull-to-refresh and load-more; each half is skipped silently
     * if its view or wrapper is missing.
     */
    public RecyclerViewHelper setScrollUpDownListener(ScrollListener listener) {
        setOnRefreshListener(listener);
        setLoadMoreListener(listener);
        return this;
    }

    public RecyclerViewHelper setOnRefreshListener(ScrollListener listener) {
        if (swipeRefresh != null && listener != null)
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    listener.onRefresh();
                }
            });
        return this;
    }

    /**
     * Needs both the RecyclerView and the wrapper; each call adds another scroll listener instead
     * of replacing one.
     */
    public RecyclerViewHelper setLoadMoreListener(ScrollListener listener) {
        if (recyclerView != null && loadMoreWrapper != null && listener != null)
            recyclerView.addOnScrollListener(new RecyclerOnScrollListener() {
                @Override
                public void onLoadMore() {
                    // 1：加载中，3：没有更多数据（不足一页10条）
                    RecyclerViewHelper.this.setLoadMoreState(LoadMoreWrapper.LOADING);
                    // A page is taken as 10 items, so a count that is not a multiple of 10 means
                    // the last page was short. For example, 25 items gives 25 % 10 = 5, so the
                    // footer shows LOADING_END; 20 items gives 0, so the listener is asked for
                    // more. An empty list also gives 0 and requests more.
                    if (mAdapter != null && mAdapter.getData().size() % 10 > 0) {
                        RecyclerViewHelper.this.setLoadMoreState(LoadMoreWrapper.LOADING_END);
                    } else {
                        Log.e("aa", "onLoadMore: 进入onLoadMOre");
                        listener.onLoadMore();
                    }
                }
            });
        return this;
    }

    /**
     * Sizes the RecyclerView to show every row, using the first laid-out child's height plus 20 as
     * the row height. For example, 7 items with spanCount 3 gives row = 2, then 7 % 3 = 1 adds one
     * row, so 3 rows. Zero items still gives one row. spanCount must be above zero, since the
     * division runs outside the try.
     */
    public RecyclerViewHelper setRecyclerViewHeight(int spanCount) {
        if (recyclerView != null && mAdapter != null && recyclerView.getChildCount() != 0) {
            int row = mAdapter.getData().size() / spanCount;
            if (mAdapter.getData().size() % spanCount > 0 || row == 0) row += 1;
            try {
                final int rowHeight = (recyclerView.getChildAt(0)).getHeight() + 20;
                // LinearLayout.LayoutParams with full width and a height of rowHeight * row
                // replace the view's current params.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        rowHeight * row);//按行数计算新的布局参数
                recyclerView.setLayoutParams(linearParams);//将布局参数应用到recyclerView
            } catch (Exception e) {
            }
        }
        return this;
    }

}
