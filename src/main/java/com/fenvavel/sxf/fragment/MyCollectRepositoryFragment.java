/*
 * Shows the current user's collected repository entries as a paged, pull-to-refresh list with an
 * edit mode for selecting and cancelling collections. initData asks the presenter for page 1, and
 * the presenter answers through getCollectrepositoryInfo. A page-1 answer rebuilds the list and
 * switches between the list and the no-data view, and any later page is appended. The page field
 * is shared by refresh, load-more and that callback, and the callback reads it to choose between
 * rebuilding and appending. A SelectBean event from EventBus turns edit mode on or off, and the
 * all-check and delete buttons then act on the adapter's selection.
 */
package com.fenvavel.sxf.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavel.common.adapter.LoadMoreWrapper;
import com.fenvavel.common.base.BaseFragment;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.helper.RecyclerOnScrollListener;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.adapter.RepositoryAdapter;
import com.fenvavel.sxf.model.entity.TabViewEntity;
import com.fenvavel.sxf.model.response.CollectCourseResp;
import com.fenvavel.sxf.model.response.CollectOrganResp;
import com.fenvavel.sxf.model.response.CollectRepositoryResp;
import com.fenvavel.sxf.model.response.SelectBean;
import com.fenvavel.sxf.presenter.MyCollectPresenter;
import com.fenvavel.sxf.view.CollectView;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectRepositoryFragment extends BaseFragment<MyCollectPresenter> implements CollectView {
    private static final String ARGUMENT_LIST = "list";
    /**
     * Holds only the most recent page returned, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    List<CollectRepositoryResp.ListBean> listBeans;
    /**
     * Stays null until the first page-1 answer builds it, which is why the event and click
     * handlers check it first.
     */
    RepositoryAdapter repositoryAdapter;
    LoadMoreWrapper loadMoreWrapper;
    @BindView(R.id.allCheck)
    CheckBox allCheck;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.constraint_editor)
    ConstraintLayout constraintEditor;
    /**
     * Flipped on each all-check tap; a refresh that rebuilds the adapter does not reset it.
     */
    private boolean isAllSelected = false;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    //无数据时的自定义文案
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;
    TabViewEntity bean;
    /**
     * The page number starts at 1, is raised by load-more and reset by refresh; the response
     * callback reads it after the request returns.
     */
    int page = 1;
    /**
     * Read once on creation and sent with every cancel request.
     */
    String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must exist, so the fragment has to be created through newInstance; the
        // entity is only null-checked later.
        bean = (TabViewEntity) getArguments().getSerializable(ARGUMENT_LIST);
        // This registration lasts until the matching unregister in onDestroy.
        EventBus.getDefault().register(this);
        userId = MyApplication.getApplication().getUserIdString();

    }

    /**
     * Stores the tab entity in the arguments Bundle, so it is kept when the fragment is recreated.
     */
    public static MyCollectRepositoryFragment newInstance(TabViewEntity bean) {
        MyCollectRepositoryFragment fragment = new MyCollectRepositoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_LIST, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_collect;
    }

    @Override
    protected MyCollectPresenter createPresenter() {
        return new MyCollectPresenter(activity, this);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        if (bean != null) {
            // The first page is requested only when a tab entity was passed; without one the list
            // is never built.
            mPresenter.getCollectRepositoryInfo("3", page);
        }
        viewNoData.setText("您还没有收藏知识库哦，去逛逛吧");
    }

    /**
     * Runs for every page-1 answer, so each refresh creates a new adapter and wrapper and installs
     * the listeners again. A grid with span 1 lays the rows out as a single column.
     */
    private void initRecyclerView(List<CollectRepositoryResp.ListBean> beans) {
        repositoryAdapter = new RepositoryAdapter(getActivity(), beans);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the answer rebuild the list instead of appending to it.
                page = 1;
                mPresenter.getCollectRepositoryInfo("3", page);
            }
        });
        loadMoreWrapper = new LoadMoreWrapper(repositoryAdapter);
        // A refresh builds the list again; the listener it had goes, so one scroll asks once.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                // a page holds 10 items; an incomplete page means there is nothing more to load
                if (repositoryAdapter != null && repositoryAdapter.getItemCount() % 10 > 0) {
                    loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);
                } else {
                    // For example, after 20 items the count is 20, and 20 % 10 is 0, so page 3 is
                    // requested; with 25 items the remainder is 5, so loading ends.
                    page = page + 1;
                    mPresenter.getCollectRepositoryInfo("3", page);
                }
            }
        });
        // The wrapper, not the inner adapter, is attached, so it can show the loading footer under
        // the rows.
        recyclerView.setAdapter(loadMoreWrapper);
    }

    //事件通知在主线程
    //响应事件方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStatus(SelectBean selectBean) {
        // The list is built by the first answer; an edit tap before it has no adapter to show.
        if (repositoryAdapter != null) {
            // Switches the adapter between its normal and selectable display.
            repositoryAdapter.setShow(selectBean.isEditor());
        }
        if (selectBean.isEditor()) {
            constraintEditor.setVisibility(View.VISIBLE);
        } else {
            constraintEditor.setVisibility(View.GONE);
        }
    }


    @Override
    public void cancelCollect(BaseResult baseResult) {

    }

    @Override
    public void getCollectInfo(CollectOrganResp organResp) {

    }

    @Override
    public void getCollectrepositoryInfo(CollectRepositoryResp collectRepositoryResp) {
        // Stops the refresh spinner for both refresh and load-more answers.
        swipeRefresh.setRefreshing(false);
        // The wrapper is null before the first list is built.
        if (loadMoreWrapper != null)
            loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        // A null response or a null list is handled as an empty page.
        if (collectRepositoryResp != null && collectRepositoryResp.getList() != null) {
            listBeans = collectRepositoryResp.getList();
        } else {
            listBeans = new ArrayList<>();
        }
        // Only page 1 updates the empty-state view; an empty later page appends nothing and leaves
        // the rows as they are.
        if (page == 1) {
            checkList(listBeans.size());
            initRecyclerView(listBeans);
        } else {
            // Depends on an adapter already built by an earlier page-1 answer.
            repositoryAdapter.addData(listBeans);
        }
    }

    /**
     * With a size of 0 the list area is hidden and the no-data view is shown; otherwise the
     * reverse. Any exception is printed and not rethrown.
     */
    private void checkList(int size) {
        try {
            if (size == 0) {
                swipeRefresh.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
                viewNoData.setText("您还没有收藏知识库哦，去逛逛吧");
            } else {
                swipeRefresh.setVisibility(View.VISIBLE);
                viewNoData.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCollectCourseInfo(CollectCourseResp collectCourseResp) {

    }


    @OnClick({R.id.allCheck, R.id.btn_delete})
    public void onViewClicked(View view) {
        // Before the list has come there is nothing to select or delete.
        if (repositoryAdapter == null) {
            allCheck.setChecked(false);
            return;
        }
        switch (view.getId()) {
            case R.id.allCheck:
                if (isAllSelected) {
                    repositoryAdapter.unSelectAll();
                    isAllSelected = false;
                } else {
                    repositoryAdapter.selectAll();
                    isAllSelected = true;
                }
                break;
            case R.id.btn_delete:
                // Joins the selected ids with commas: for example, "4" and "7" give "4,7,", and
                // the substring below cuts this to "4,7".
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < repositoryAdapter.getStringList().size(); i++) {
                    buffer.append(repositoryAdapter.getStringList().get(i) + ",");
                }
                // The request is sent only when at least one id was selected.
                if (buffer.length() > 0) {
                    String repository_ids = buffer.substring(0, buffer.length() - 1);
                    mPresenter.cancelCollect(userId, repository_ids);
                }
                // Runs whether or not a request was sent and without waiting for its answer,
                // because the cancelCollect callback does nothing.
                repositoryAdapter.deletingData();
                break;
        }
    }

}
