/*
 * Lists the user's published posts. initView asks the presenter for the list, and getMyPublish
 * stores the reply, switches between the list and the no-data view, and rebuilds the adapter,
 * swipe helper and refresh listener. Child clicks on a row do one of three things: delete the
 * post, both on the server and from the local list; open its detail screen; or open the editor
 * with the post's id under "repositoryId". Pull-to-refresh resets page to 1 and asks again, and
 * the reply replaces the shown rows.
 */
package com.fenvavel.sxf.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.MyPublishAdapter;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.helper.GamItemTouchCallback;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.community.PublishActivity;
import com.fenvavel.sxf.activity.community.PublishDetailActivity;
import com.fenvavel.sxf.model.response.MyPublishResp;
import com.fenvavel.sxf.presenter.MyPublishPresenter;
import com.fenvavel.sxf.view.MyPublishView;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 我的发布
 */
public class MyPublishActivity extends BaseTopBarActivity<MyPublishPresenter> implements MyPublishView {

    /**
     * Reset to 1 on refresh, and checked when a reply arrives to decide whether to stop the
     * refresh spinner.
     */
    int page = 1;
    /**
     * The rows currently shown. The adapter is built over this list, and a delete removes its item
     * from here.
     */
    List<MyPublishResp.ListBean> listBeans;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    RecyclerViewHelper recyclerHelper;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    QuickAdapter adapter;
    private MyPublishAdapter myPublishAdapter;

    @Override
    protected int getLayoutView() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitle("我的发布");

        // The presenter was given this activity as its view in createPresenter. The list arrives
        // later, in getMyPublish.
        mPresenter.getMyPublish();

    }

    @Override
    protected MyPublishPresenter createPresenter() {
        return new MyPublishPresenter(this,this);
    }

    @Override
    public void getMyPublish(MyPublishResp.Result result) {

        // A null result or null list becomes an empty list, so checkList(0) shows the no-data view
        // and the adapter never gets null.
        if (result != null && result.getBody().getList() != null) {
            listBeans = result.getBody().getList();
        } else {
            listBeans = new ArrayList<>();
        }
        // Stops the pull-to-refresh spinner once the reply for the first page is in.
        if(page == 1) swipeRefresh.setRefreshing(false);
        checkList(listBeans.size());
        // The adapter and touch helper are rebuilt on every response, so a refresh replaces the
        // shown rows rather than appending; the old helper leaves the list first.
        initRecyclerView();

    }

    @Override
    public void deleteMyPublish(BaseResult result) {
        if (result != null) {
            Log.e("aa", "deleteMyPublish: 删除成功了");
        }
    }

    /** The swipe helper on the list; only the newest response's stays attached. */
    private ItemTouchHelper itemTouchHelper;

    private void initRecyclerView() {
        myPublishAdapter = new MyPublishAdapter(R.layout.recycler_item_history_zsk, listBeans, this);
        final GamItemTouchCallback gamItemTouchCallback = new GamItemTouchCallback(
                myPublishAdapter, dpToPx(this, 120));
        if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper = new ItemTouchHelper(gamItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myPublishAdapter);

        myPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linear_delete:        //删除
                        // The id is read and the request sent before the row leaves the list,
                        // because after removal this position would name the next row.
                        mPresenter.deleteMyPublish(myPublishAdapter.getItem(position).getId());
                        listBeans.remove(myPublishAdapter.getItem(position));
                        // Only the removed row is animated out. Positions after it shift down by
                        // one for later clicks.
                        myPublishAdapter.notifyItemRemoved(position);
                        break;

                    case R.id.linear_content:   //查看
                        IntentUtil.getInstance().putString("repositoryId",myPublishAdapter.getItem(position).getId()).goActivity(MyPublishActivity.this,PublishDetailActivity.class);
                        break;

                    case R.id.linear_edit:      //编辑
                        IntentUtil.getInstance().putString("repositoryId",myPublishAdapter.getItem(position).getId()).goActivity(MyPublishActivity.this,PublishActivity.class);
                        gamItemTouchCallback.reply();
                        break;
                }
            }
        });

        // Set again with every reply, and each call replaces the previous listener.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.getMyPublish();
            }
        });
    }

    /**
     * applyDimension multiplies dp by the display density, and the int cast truncates. For
     * example, 120 dp at density 1.5 gives 180, and 100.5 would become 100.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Size 0 hides the refresh container, and with it the list, and shows the no-data view. Any
     * other size does the reverse. An exception is printed, and the views keep whatever state they
     * had reached.
     */
    private void checkList(int size) {
        try {
            if (size == 0) {
                swipeRefresh.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
            } else {
                swipeRefresh.setVisibility(View.VISIBLE);
                viewNoData.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
