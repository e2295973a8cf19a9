/*
 * Shows one community tab as a paged list with pull-to-refresh, load-more and a publish button.
 * newInstance puts the tab in the arguments, onCreate reads it back into bean, and initView builds
 * the adapter and scroll helper before asking the presenter for page 1. Refresh sets page to 1 and
 * load-more raises it, and each result comes back through getCommunityInfo, which reads the same
 * page field to either replace or append rows. Tapping a row opens the detail screen with that
 * row, and the publish icon opens the publish screen; the other CommunityView callbacks do nothing
 * here.
 */
package com.fenvavel.sxf.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BaseFragment;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.helper.ScrollListener;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.activity.community.PublishActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.CollectResp;
import com.fenvavel.sxf.model.response.CommentFirstResp;
import com.fenvavel.sxf.model.response.CommunityDetailResp;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.CommunityTabResp;
import com.fenvavel.sxf.presenter.CommunityPresenter;
import com.fenvavel.sxf.view.CommunityView;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class CommunityListFragment extends BaseFragment<CommunityPresenter> implements CommunityView {
    /**
     * Bundle key shared by newInstance, which writes the tab, and onCreate, which reads it back.
     */
    private static final String ARGUMENT_LIST = "list";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    /**
     * Tab whose id goes with every list request; it is read in onCreate, so every load call
     * depends on the fragment having been built through newInstance.
     */
    CommunityTabResp bean;
    QuickAdapter mAdapter;
    RecyclerViewHelper recyclerHelper;

    /**
     * One-based number of the last page requested. getCommunityInfo compares it with 1 to choose
     * between replacing and appending, so after two load-mores page is 3 and the next response is
     * appended.
     */
    int page = 1;

    /**
     * The tab is stored as a Serializable argument, so it comes back with the fragment's arguments
     * when the system recreates the fragment.
     */
    public static CommunityListFragment newInstance(CommunityTabResp bean) {
        CommunityListFragment fragment = new CommunityListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_LIST, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (CommunityTabResp) getArguments().getSerializable(ARGUMENT_LIST);
    }

    @Override
    protected void initView() {
        // The adapter and helper have to exist before the first request, because getCommunityInfo
        // calls both of them.
        initRecyclerView();
        ivPublish.setVisibility(View.VISIBLE);
        // On first creation page is still 1, so this response replaces the empty adapter and
        // decides whether the no-data view shows.
        mPresenter.loadCommunityList(page, bean.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        initStatusBar(null, true, R.color.colorWhite);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    protected CommunityPresenter createPresenter() {
        return new CommunityPresenter(activity, this);
    }

    private void initRecyclerView() {
        mAdapter = new QuickAdapter<CommunityResp.ListBean, QuickHolder>(R.layout.recycler_item_community) {
            @Override
            protected void bindViewHolder(QuickHolder holder, CommunityResp.ListBean data, int position) {
                ImageView image = holder.getView(R.id.iv_icon);
                // The presenter picks the URL to show out of the row's images field.
                GlideHelper.loadImage(activity, mPresenter.getImageUrl(data.getImages()), image);
                String title = data.getTitle();
                TextView tvTitle = holder.getView(R.id.tv_title);
                // The title view is limited to one line only when the title is empty; a recycled
                // row gets the layout's two lines back for a title.
                if (StringUtil.isEmpty(data.getTitle()))
                    tvTitle.setLines(1);
                else
                    tvTitle.setMaxLines(2);
                tvTitle.setText(StringUtil.textString(title));
                // Shows the view count followed by the suffix meaning "people viewed".
                holder.setText(R.id.tv_display, data.getDisplay() + "人浏览");
                // A post without a merchant clears the name a recycled row still shows.
                if (data.getMech() != null) {
                    holder.setText(R.id.tv_merchant_name, StringUtil.textString(data.getMech().getName()));
                } else {
                    holder.setText(R.id.tv_merchant_name, "");
                }
            }

            @Override
            protected void onItemClick(CommunityResp.ListBean data, int position) {
                // The whole row object is passed as a Serializable extra to the detail screen.
                IntentUtil.getInstance()
                        .putSerializable(data)
                        .goActivity(activity, CommunityDetailActivity.class);
            }
        };
        // Links the swipe layout, the list's style, a load-more wrapper around the adapter and the
        // scroll listener, and starts in the refreshing state to match the load started in
        // initView.
        recyclerHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh)
                .setRecyclerViewStyle(activity, recyclerView)
                .setLoadMoreWrapper(mAdapter)
                .setRefreshing(true)
                .openLoadAnimation()
                .setScrollUpDownListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        // Starting again at page 1 makes the response replace the list rather than
                        // add to it.
                        page = 1;
                        mPresenter.loadCommunityList(page, bean.getId());
                    }

                    @Override
                    public void onLoadMore() {
                        super.onLoadMore();
                        // The page is raised before the request, so the response sees page above 1
                        // and is appended.
                        page += 1;
                        mPresenter.loadCommunityList(page, bean.getId());
                    }
                });
    }

    @Override
    public void getCommunityTab(List<CommunityTabResp> list) {

    }

    @Override
    public void getCommunityInfo(CommunityResp data) {
        // Stops the refresh or load-more indicator first, so it also stops when the response is
        // null.
        recyclerHelper.loadingComplete();
        // A null response or null list is treated as an empty page: on page 1 it shows the no-data
        // view and clears the rows, and on later pages nothing is added.
        List<CommunityResp.ListBean> list = new ArrayList<>();
        if (data != null && data.getList() != null)
            list = data.getList();
        if (page == 1) {
            // Emptiness is checked only for the first page, so an empty later page leaves the list
            // visible.
            checkList(list.size());
            mAdapter.replaceData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void getCommunityDetail(CommunityDetailResp result) {

    }

    @Override
    public void sendComment(BaseResult result) {

    }

    @Override
    public void getFirstComment(CommentFirstResp result) {

    }

    @Override
    public void setCommentLike(BaseResult result) {

    }

    @Override
    public void goCollect(CollectResp result) {

    }

    @Override
    public void cancelCollect(BaseResult result) {

    }

    /**
     * Shows either the swipe layout or the no-data view, never both; a size of 0 hides the list.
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

    @OnClick(R.id.iv_publish)
    public void onViewClicked() {
        IntentUtil.getInstance().goActivity(activity, PublishActivity.class);
    }

}
