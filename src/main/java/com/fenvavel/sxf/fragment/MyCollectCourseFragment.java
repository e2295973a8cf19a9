/*
 * Shows the user's collected courses (CollectCourseResp) as a paged list with pull-to-refresh,
 * load-more on scroll and an edit mode for removing several at once. initData asks
 * MyCollectPresenter for page 1, and the presenter answers through getCollectCourseInfo. On page 1
 * that answer switches between the list and the empty view and builds the adapter and listeners;
 * on later pages it appends. An EventBus SelectBean turns edit mode on or off, and the check-all
 * and delete controls then act on the adapter's selection, with page shared by the refresh,
 * load-more and response paths.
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
import com.fenvavel.sxf.adapter.CourseAdapter;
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

/**
 * Function: 我的收藏 - - 课程
 */

public class MyCollectCourseFragment extends BaseFragment<MyCollectPresenter> implements CollectView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.allCheck)
    CheckBox allCheck;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.constraint_editor)
    ConstraintLayout constraintEditor;
    /**
     * Tab entity read from the arguments; initData only requests data when it is non-null, so
     * without it the adapter is never built and the null guards below apply.
     */
    TabViewEntity bean;
    /**
     * Tracks the check-all state so each tap flips between selectAll and unSelectAll.
     */
    private boolean isAllSelected = false;
    /**
     * Read once in onCreate and sent with every cancelCollect request.
     */
    String userId;


    private static final String ARGUMENT_LIST = "list";


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only by newInstance, so the fragment must be created through it or
        // getArguments() here returns nothing to read.
        bean = (TabViewEntity) (getArguments().getSerializable(ARGUMENT_LIST));
        // Registered here and unregistered in onDestroy, so getStatus receives SelectBean events
        // for the fragment's whole life.
        EventBus.getDefault().register(this);
        userId = MyApplication.getApplication().getUserIdString();

    }

    /**
     * fragment的实例化
     */
    public static MyCollectCourseFragment newInstance(TabViewEntity bean) {
        MyCollectCourseFragment fragment = new MyCollectCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_LIST, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate; otherwise the destroyed fragment would still receive
        // events.
        EventBus.getDefault().unregister(this);
        userId = null;
    }

    @Override
    protected MyCollectPresenter createPresenter() {
        return new MyCollectPresenter(activity, this);
    }

    @Override
    public void initView() {

    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_collect;
    }


    @Override
    protected void initData() {
        super.initData();

        if (bean != null) {
            // The reply comes later through getCollectCourseInfo; page is still 1 here, so that
            // reply builds the list.
            mPresenter.getCollectCourseInfo("2", page);
        }
        viewNoData.setText("您还没有收藏课程哦，去逛逛吧");


    }

    /**
     * Runs for every page-1 reply, so a refresh replaces the adapter, wrapper and scroll listener
     * instead of updating them.
     */
    private void initRecyclerView(List<CollectCourseResp.ListBean> listBeans) {

        courseAdapter = new CourseAdapter(getActivity(), listBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);

        recyclerView.setLayoutManager(gridLayoutManager);
        // 下拉刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page sends the reply down the rebuild branch of getCollectCourseInfo.
                page = 1;
                mPresenter.getCollectCourseInfo("2", page);
            }
        });

        // 上拉加载
        loadMoreWrapper = new LoadMoreWrapper(courseAdapter);
        // A refresh builds the list again; the listener it had goes, so one scroll asks once.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                if (courseAdapter != null) {
                    // Uses courseAdapter's own count, not the wrapper's. A full set of pages
                    // leaves no remainder, so more may exist: 20 items give 0 and page 3 is asked
                    // for; 23 items give 3, meaning the last page was short, so loading ends.
                    int liveCount = courseAdapter.getItemCount() % page_size;
                    if (liveCount > 0) {
                        loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);
                        return;
                    }
                }
                // page moves on before the reply arrives, so getCollectCourseInfo sees page > 1
                // and appends.
                page++;
                mPresenter.getCollectCourseInfo("2", page);
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);

    }


    List<CollectCourseResp.ListBean> listBeans;
    CourseAdapter courseAdapter;

    /**
     * 显示编辑删除布局
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStatus(SelectBean bean) {
        // The list is built by the first answer; an edit tap before it has no adapter to show.
        if (courseAdapter != null) {
            courseAdapter.setShow(bean.isEditor());
        }
        // The delete bar is shown only while editing and is removed from layout otherwise.
        if (bean.isEditor()) {
            constraintEditor.setVisibility(View.VISIBLE);
        } else {
            constraintEditor.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.allCheck, R.id.btn_delete})
    public void onViewClicked(View view) {
        // Before the list has come there is nothing to select or delete.
        if (courseAdapter == null) {
            allCheck.setChecked(false);
            return;
        }
        switch (view.getId()) {
            case R.id.allCheck:
                if (isAllSelected) {
                    courseAdapter.unSelectAll();
                    isAllSelected = false;
                } else {
                    courseAdapter.selectAll();
                    isAllSelected = true;
                }
                break;
            case R.id.btn_delete:
                // Selected ids are joined with commas and the trailing comma is cut: "5" and "8"
                // give "5,8," and then "5,8".
                StringBuffer buffer = new StringBuffer();
                // 拼接多选的id
                for (int i = 0; i < courseAdapter.getStringList().size(); i++) {
                    buffer.append(courseAdapter.getStringList().get(i) + ",");
                }
                // With nothing selected, no request is sent.
                if (buffer.length() == 0) {
                    break;
                }
                String delete_ids = buffer.substring(0, buffer.length() - 1);
                mPresenter.cancelCollect(userId,delete_ids);
                // Runs straight after the request without waiting for its reply; cancelCollect is
                // empty in this fragment.
                courseAdapter.deletingData();
                break;
        }
    }

    /**
     * This fragment only requests course data, so the organ and repository callbacks do nothing.
     */
    @Override
    public void getCollectInfo(CollectOrganResp collectOrganResp) {

    }

    /**
     * 1-based page shared by refresh, load-more and the response handler, which branches on it.
     */
    int page = 1;
    /**
     * Used only by the load-more end check.
     */
    int page_size = 10;
    LoadMoreWrapper loadMoreWrapper;

    @Override
    public void getCollectCourseInfo(CollectCourseResp collectCourseResp) {
        // Every reply, empty or not, stops the refresh spinner and resets the load-more footer.
        swipeRefresh.setRefreshing(false);
        if (loadMoreWrapper != null) {
            loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        }
        // A null response or list becomes an empty list, so the size check and addData never see
        // null.
        if (collectCourseResp == null || collectCourseResp.getList() == null) {
            listBeans = new ArrayList<>();
        } else {
            listBeans = collectCourseResp.getList();
        }

        if (page == 1) {
            // Picks the empty view or the list from the size of page 1.
            checkList(listBeans.size());
            initRecyclerView(listBeans);
        } else {
            // Later pages append to the adapter built by the page-1 reply.
            courseAdapter.addData(listBeans);
        }
    }

    @Override
    public void getCollectrepositoryInfo(CollectRepositoryResp collectRepositoryResp) {

    }

    private void checkList(int size) {
        try {

            //没有数据
            if (size == 0) {
                swipeRefresh.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);

                viewNoData.setText("您还没有收藏课程哦，去逛逛吧");
            } else {
                swipeRefresh.setVisibility(View.VISIBLE);
                viewNoData.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void cancelCollect(BaseResult baseResult) {

    }
}
