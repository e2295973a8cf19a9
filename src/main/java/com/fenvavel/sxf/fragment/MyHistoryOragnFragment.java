/*
 * Shows a paged list of HistoryResp entries (merchant name, distance, star rating, counts, image
 * and tags) with pull-to-refresh, load-on-scroll and an empty-state view. newInstance stores a
 * TabViewEntity in the arguments; onCreate reads it back, and initData sets up the list and asks
 * the presenter for page 1 only when it is present. The presenter answers through getHistoryInfo,
 * which replaces the data on page 1 or appends on later pages, then rebuilds the item decoration.
 * The shared page counter ties requests to answers: refresh resets it to 1, scrolling to the end
 * increments it, and the answer reads it to choose replace or append.
 */
package com.fenvavel.sxf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenvavel.common.adapter.LoadMoreWrapper;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BaseFragment;
import com.fenvavel.common.helper.RecyclerOnScrollListener;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.helper.ScrollListener;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;
import com.fenvavel.sxf.adapter.HistoryDecoration;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.entity.TabViewEntity;
import com.fenvavel.sxf.model.response.HistoryResp;
import com.fenvavel.sxf.model.response.HistoryResp2;
import com.fenvavel.sxf.presenter.HistoryPresenter;
import com.fenvavel.sxf.view.HistoryView;
import com.fenvavel.sxf.widget.MyStarBar;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryOragnFragment extends BaseFragment<HistoryPresenter> implements HistoryView {
    /**
     * Key under which newInstance stores the TabViewEntity and onCreate reads it back.
     */
    private static final String ARGUMENT_LIST = "list";
    TabViewEntity bean;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Page of the most recent request; getHistoryInfo reads it when the answer arrives, so it has
     * to be set before each listHistory call.
     */
    int page = 1;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;
    /**
     * Decoration currently attached to recyclerView, kept so the next answer can remove it before
     * adding its replacement.
     */
    HistoryDecoration decoration;
    RecyclerViewHelper recyclerHelper;
    QuickAdapter mAdapter;

    @Override
    protected int getLayoutView() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only set by newInstance, so the fragment is expected to be created
        // there; a bundle without the key leaves bean null, and initData then starts no loading.
        bean = (TabViewEntity) getArguments().getSerializable(ARGUMENT_LIST);
    }

    public static MyHistoryOragnFragment newInstance(TabViewEntity beanTabView) {
        MyHistoryOragnFragment fragment = new MyHistoryOragnFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_LIST, beanTabView);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {


    }

    @Override
    protected void initData() {

        super.initData();
        // The adapter, list helper and first request all depend on bean; with it null only the
        // empty-state text below is set.
        if (bean != null) {
            initRecyclerView();
            mPresenter.listHistory("1", page);
        }
        viewNoData.setText("还没有浏览记录哦，去逛逛吧");
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(activity, this);
    }

    private void initRecyclerView() {
        mAdapter = new QuickAdapter<HistoryResp, QuickHolder>(R.layout.recycler_item_history) {
            @Override
            protected void bindViewHolder(QuickHolder holder, HistoryResp item, int position) {


                holder.setText(R.id.tv_name, StringUtil.textString(item.getMerchant_name()))
                        .setText(R.id.tv_distance, item.getDistance() + "km")
                        .setText(R.id.tv_star, StringUtil.textString(item.getStar()))
                        .setText(R.id.tv_reservation, StringUtil.doubleToStr(item.getReservation()) + "人预约")
                        .setText(R.id.tv_display, StringUtil.doubleToStr(item.getDisplay()) + "人浏览");

                MyStarBar rating = holder.getView(R.id.rating_bar);
                // The star string is parsed to a float for the bar, while tv_star above shows the
                // string as it came.
                rating.setStarCount(StringUtil.str2Float(item.getStar()));

                LinearLayout ll_tag = holder.getView(R.id.ll_tag);
                ImageView iv = holder.getView(R.id.iv_organ);

                GlideHelper.loadImage(activity, item.getImg(), iv);

                // Holders are reused, so the tags of whatever item was bound here before are
                // removed first; a null or empty tag list leaves the row without tags.
                ll_tag.removeAllViews();
                if (item.getTags() != null && item.getTags().size() > 0) {
                    for (String s : item.getTags()) {
                        ll_tag.addView(getTagView(s));
                    }
                }

            }

            @Override
            protected void onItemClick(HistoryResp item, int position) {
                // Passes the item's mech_id through IntentUtil when opening OragnDetailActivity.
                IntentUtil.getInstance().putString(item.getMech_id()).goActivity(activity, OragnDetailActivity.class);
            }
        };

        recyclerHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh)
                .setRecyclerViewStyle(activity, recyclerView)
                .setLoadMoreWrapper(mAdapter)
                .setRecyclerViewAdapter(mAdapter)
                .setRefreshing(true)
                .openLoadAnimation()
                .setLoadMoreListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        // page is reset before the request so the answer takes the replace branch
                        // in getHistoryInfo.
                        page = 1;
                        mPresenter.listHistory("1", page);
                    }
                });

        final LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer is set to LOADING first, then either ended or left loading while the
                // next page is fetched. Example: with 23 items loaded, 23 % 10 = 3, so the state
                // becomes LOADING_END and nothing is requested; with 20 items the remainder is 0,
                // page goes from 2 to 3 and that page is requested.
                loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                // a partly filled page means there is nothing more to load
                if (mAdapter != null && mAdapter.getData().size() % 10 > 0) {
                    loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);
                } else {
                    page++;
                    mPresenter.listHistory("1", page);
                }
            }
        });
        // Set after the helper chain, so the list shows loadMoreWrapper, which wraps mAdapter and
        // carries the footer state set in onLoadMore.
        recyclerView.setAdapter(loadMoreWrapper);
    }

    private View getTagView(String item) {
        // Inflated with no parent and without attaching, so the caller adds it to ll_tag itself;
        // an empty tag string gives a view whose text is hidden.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_home_text, null,false);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        if (!StringUtil.isEmpty(item)) {
            textView.setText(item);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void getHistoryInfo(List<HistoryResp> list) {
        // Ends the refresh or loading indicator before the data is applied; a null list is handled
        // as an empty one.
        recyclerHelper.loadingComplete();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            // Only a page-1 answer chooses between the list and the empty-state view; appended
            // pages leave that choice as it is.
            checkList(list.size());
            mAdapter.replaceData(list);
        } else {
            mAdapter.addData(list);
        }
        // The old decoration is removed first so decorations don't stack. The new one is built
        // from all loaded items, as the decoration answers for positions over the whole list.
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);
        }
        decoration = mPresenter.getHistoryDecoration( activity, mAdapter.getData());
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Zero items hides the refresh container and shows the empty view; any other count does the
     * reverse.
     */
    private void checkList(int size) {
        if (size == 0) {
            swipeRefresh.setVisibility(View.GONE);
            viewNoData.setVisibility(View.VISIBLE);
            viewNoData.setText("还没有浏览记录哦，去逛逛吧");
        } else {
            swipeRefresh.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Answers of the second kind are ignored here, as this fragment only calls listHistory.
     */
    @Override
    public void getHistoryInfo2(List<HistoryResp2> list) {

    }
}
