/*
 * Shows a paged list of HistoryResp2 entries (image, title, merchant name, view count) with
 * pull-to-refresh, load-on-scroll and an empty-state view, opening CommunityDetailActivity when an
 * entry is tapped. It follows the same flow as MyHistoryOragnFragment but requests through
 * listHistory2 with "2" and receives answers in getHistoryInfo2. The TabViewEntity passed to
 * newInstance is only checked for null, to decide whether loading starts. The shared page counter
 * decides, when an answer arrives, whether it replaces the list (page 1) or is appended.
 */
package com.fenvavel.sxf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.adapter.HistoryDecoration;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.entity.TabViewEntity;
import com.fenvavel.sxf.model.response.HistoryResp;
import com.fenvavel.sxf.model.response.HistoryResp2;
import com.fenvavel.sxf.presenter.HistoryPresenter;
import com.fenvavel.sxf.view.HistoryView;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryZskFragment extends BaseFragment<HistoryPresenter> implements HistoryView {
    private static final String ARGUMENT_LIST = "list";
    TabViewEntity bean;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Page of the most recent request, read by getHistoryInfo2 when the answer arrives; it must be
     * updated before each listHistory2 call.
     */
    int page = 1;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;
    /**
     * Decoration currently attached, kept so each answer can remove it before adding the new one.
     */
    HistoryDecoration decoration;
    RecyclerViewHelper recyclerHelper;
    QuickAdapter  mAdapter;
    BaseQuickAdapter<HistoryResp2,BaseViewHolder> adapter;

    @Override
    protected int getLayoutView() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance; without the key bean stays null and initData starts
        // no loading.
        bean = (TabViewEntity) getArguments().getSerializable(ARGUMENT_LIST);
    }

    public static MyHistoryZskFragment newInstance(TabViewEntity beanTabView) {
        MyHistoryZskFragment fragment = new MyHistoryZskFragment();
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
        // Adapter, helper and first request are created only when bean is present; otherwise only
        // the empty-state text is set.
        if (bean != null) {
            initRecyclerView();
            mPresenter.listHistory2("2", page);
        }
        viewNoData.setText("还没有浏览记录哦，去逛逛吧");
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(activity, this);
    }

    private void initRecyclerView() {
        mAdapter = new QuickAdapter<HistoryResp2,QuickHolder>( R.layout.recycler_item_history_zsk) {
            @Override
            protected void bindViewHolder(QuickHolder holder, HistoryResp2 item, int position) {
                ImageView iv = holder.getView(R.id.iv_icon);
                // The image goes through loadImageAllUrl, and the view count is appended as
                // returned by getDisplay() with no number formatting.
                GlideHelper.loadImageAllUrl(activity, item.getImg_txt(), iv);
                holder.setText(R.id.tv_display, item.getDisplay() + "人浏览")
                        .setText(R.id.tv_title, StringUtil.textString(item.getName()))
                        .setText(R.id.tv_merchant_name, StringUtil.textString(item.getMerchant_name()));
            }

            @Override
            protected void onItemClick(HistoryResp2 item, int position) {

                // The topic id is passed under the "repositoryId" key when opening
                // CommunityDetailActivity.
                IntentUtil.getInstance().putString("repositoryId", item.getTopic_id()).goActivity(activity, CommunityDetailActivity.class);
            }
        };

        recyclerHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh)
                .setRecyclerViewStyle(activity, recyclerView)
                .setRecyclerViewAdapter(mAdapter)
                .setLoadMoreWrapper(mAdapter)
                .setRefreshing(true)
                .openLoadAnimation()
                .setLoadMoreListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting page before the request makes the answer replace the list
                        // instead of appending to it.
                        page = 1;
                        mPresenter.listHistory2("2", page);
                    }
                });

        final LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: with 7 items loaded, 7 % 10 = 7, so the footer ends and nothing is
                // requested; with 10 items the remainder is 0, page goes from 1 to 2 and
                // listHistory2 asks for page 2.
                loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                // a partly filled page means there is nothing more to load
                if (mAdapter != null && mAdapter.getData().size() % 10 > 0) {
                    loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);
                } else {
                    page++;
                    mPresenter.listHistory2("2", page);
                }
            }
        });
        // Set after the helper chain, so the list shows the wrapper around mAdapter that carries
        // the footer state.
        recyclerView.setAdapter(loadMoreWrapper);
    }

    private View getTagView(String item) {
        // Built with no parent and not attached, so a caller has to add it to a container; an
        // empty string hides the text.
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

    /**
     * Answers of the first kind are not used here, as this fragment only calls listHistory2.
     */
    @Override
    public void getHistoryInfo(List<HistoryResp> list) {
    }

    @Override
    public void getHistoryInfo2(List<HistoryResp2> list) {
        // Ends the refresh or loading indicator first; a null list is handled as empty.
        recyclerHelper.loadingComplete();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            // Only a page-1 answer chooses between list and empty view; appended pages keep the
            // current choice.
            checkList(list.size());
            mAdapter.replaceData(list);
        } else {
            mAdapter.addData(list);
        }
        // The old decoration is removed so decorations don't pile up. The new one is built from
        // all loaded items, as the decoration answers for positions over the whole list.
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);
        }
        // Built from every loaded HistoryResp2 through getHistoryDecoration2, the variant for this
        // entry type.
        decoration = mPresenter.getHistoryDecoration2(activity, mAdapter.getData());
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
}
