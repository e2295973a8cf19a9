/*
 * Shows the user's collected CollectOrganResp entries as a paged list with pull-to-refresh,
 * load-more on scroll and an edit mode for removing several at once. initData asks
 * MyCollectPresenter for page 1, and the presenter answers through getCollectInfo. On page 1 that
 * answer picks the empty view or the list and rebuilds the adapter and listeners; on later pages
 * it appends. A SelectBean from EventBus turns edit mode on or off, and the check-all and delete
 * controls act on the adapter's selection, with page shared by refresh, load-more and the reply
 * handler.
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
import com.fenvavel.sxf.adapter.OragnAdapter;
import com.fenvavel.sxf.model.entity.TabViewEntity;
import com.fenvavel.sxf.model.response.CollectCourseResp;
import com.fenvavel.sxf.model.response.CollectOrganResp;
import com.fenvavel.sxf.model.response.CollectRepositoryResp;
import com.fenvavel.sxf.model.response.SelectBean;
import com.fenvavel.sxf.model.response.UserResp;
import com.fenvavel.sxf.presenter.MyCollectPresenter;
import com.fenvavel.sxf.view.CollectView;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 我的收藏 - - 机构
 */

public class MyCollectOragnFragment extends BaseFragment<MyCollectPresenter> implements CollectView {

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
     * Tab entity from the arguments; when it is null, initData sends no request and oragnAdapter
     * stays null.
     */
    TabViewEntity bean;
    /**
     * Captured in onCreate and passed with each cancelCollect request.
     */
    String userId;


    private static final String ARGUMENT_LIST = "list";


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only newInstance fills the arguments, so the fragment must be created through it.
        bean = (TabViewEntity) (getArguments().getSerializable(ARGUMENT_LIST));
        // Paired with the unregister in onDestroy; while registered, getStatus receives SelectBean
        // events.
        EventBus.getDefault().register(this);
        userId = MyApplication.getApplication().getUserIdString();

    }

    /**
     * fragment的实例化
     */
    public static MyCollectOragnFragment newInstance(TabViewEntity bean) {
        MyCollectOragnFragment fragment = new MyCollectOragnFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_LIST, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Remembers the last check-all action so the next tap does the opposite.
     */
    private boolean isAllSelected = false;

    /**
     * 显示编辑删除布局
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStatus(SelectBean bean) {
        // Runs on the main thread because it changes view visibility. oragnAdapter is built by
        // the first page response; an edit tap before it has no adapter to show.
        if (oragnAdapter != null) {
            oragnAdapter.setShow(bean.isEditor());
        }
        if (bean.isEditor()) {
            constraintEditor.setVisibility(View.VISIBLE);
        } else {
            constraintEditor.setVisibility(View.GONE);
        }
    }


    private UserResp userInfo;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_collect;
    }


    @Override
    protected void initData() {
        super.initData();
        userInfo = MyApplication.getApplication().getUserInfo();

        if (bean != null) {
            // The reply arrives later in getCollectInfo; with page at 1 it builds the list.
            mPresenter.getCollectInfo("1", page);
        }
        viewNoData.setText("您还没有收藏机构哦，去逛逛吧");


    }

    OragnAdapter oragnAdapter;

    /**
     * Called for each page-1 reply, so a refresh rebuilds the adapter, the LoadMoreWrapper and the
     * scroll listener.
     */
    private void initAdapter(List<CollectOrganResp.ListBean> listBeans) {
        if (listBeans == null) {
            oragnAdapter = new OragnAdapter(getActivity());

        }

        oragnAdapter = new OragnAdapter(getActivity(), listBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        // 下拉刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page back to 1 makes getCollectInfo rebuild rather than append.
                page = 1;
                mPresenter.getCollectInfo("1", page);
            }
        });

        // 上拉加载
        loadMoreWrapper = new LoadMoreWrapper(oragnAdapter);
        // A refresh builds the list again; the listener it had goes, so one scroll asks once.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                if (oragnAdapter != null) {
                    // Counts oragnAdapter's items, not the wrapper's. 30 items leave 0, so page 4
                    // is requested; 27 leave 7, a short last page, so the footer shows the end.
                    int liveCount = oragnAdapter.getItemCount() % page_size;
                    if (liveCount > 0) {
                        loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);
                        return;
                    }
                }
                // Advanced before the request, so the reply sees page > 1 and appends.
                page++;
                mPresenter.getCollectInfo("1", page);
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);

    }

    @Override
    protected MyCollectPresenter createPresenter() {
        return new MyCollectPresenter(activity, this);
    }

    List<CollectOrganResp.ListBean> listBeans;

    /**
     * 1-based page read by refresh, load-more and getCollectInfo.
     */
    int page = 1;
    /**
     * Only the load-more end check uses it.
     */
    int page_size = 10;

    LoadMoreWrapper loadMoreWrapper;

    @Override
    public void getCollectInfo(CollectOrganResp collectOrganResp) {
        // Stops the refresh spinner and resets the footer on every reply, even an empty one.
        swipeRefresh.setRefreshing(false);
        if (loadMoreWrapper != null) {
            loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        }
        // A null response or list is replaced by an empty list, so later steps never get null.
        if (collectOrganResp == null || collectOrganResp.getList() == null) {
            listBeans = new ArrayList<>();
        } else {
            listBeans = collectOrganResp.getList();
        }

        if (page == 1) {
            // The size of page 1 decides between the empty view and the list.
            checkList(listBeans.size());
            initAdapter(listBeans);

        } else {
            // Pages after the first are appended to the adapter built by the page-1 reply.
            oragnAdapter.addData(listBeans);
        }
    }

    /**
     * Only organ data is requested here, so the course and repository callbacks stay empty.
     */
    @Override
    public void getCollectCourseInfo(CollectCourseResp collectCourseResp) {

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

                viewNoData.setText("您还没有收藏机构哦，去逛逛吧");
            } else {
                swipeRefresh.setVisibility(View.VISIBLE);
                viewNoData.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Both the check-all box and the delete button are routed here by
     * MyCollectOragnFragment_ViewBinding.
     */
    @OnClick({R.id.allCheck, R.id.btn_delete})
    public void onViewClicked(View view) {
        // Before the list has come there is nothing to select or delete.
        if (oragnAdapter == null) {
            allCheck.setChecked(false);
            return;
        }
        switch (view.getId()) {
            case R.id.allCheck:
                if (isAllSelected) {
                    oragnAdapter.unSelectAll();
                    isAllSelected = false;
                } else {
                    oragnAdapter.selectAll();
                    isAllSelected = true;
                }
                break;
            case R.id.btn_delete:
                StringBuffer buffer = new StringBuffer();
                // 拼接多选的id
                for (int i = 0; i < oragnAdapter.getStringList().size(); i++) {
                    buffer.append(oragnAdapter.getStringList().get(i) + ",");
                }
                // An empty selection ends here without a request.
                if (buffer.length() == 0) {
                    break;
                }
                // Cuts the trailing comma: ids "12" and "40" build "12,40," and send "12,40".
                String delete_ids = buffer.substring(0, buffer.length() - 1);
                mPresenter.cancelCollect(userId, delete_ids);
                // Runs at once, not after the reply, since cancelCollect is empty in this
                // fragment.
                oragnAdapter.deletingData();
                break;
        }
    }

    @Override
    public void cancelCollect(BaseResult baseResult) {

    }

}
