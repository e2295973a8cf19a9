/*
 * Shows one tab of the user's booking list as a paged, pull-to-refresh list backed by
 * BillPresenter. newInstance stores the tab entity in the arguments, and onCreate reads it back.
 * initData builds the adapter and scroll helper, and each onResume reloads page 1. The presenter
 * answers through getBillInfo: page 1 replaces the list and toggles the empty view, while later
 * pages are appended. A cancel button on a row calls the presenter. The success callback then
 * posts a BaseBean on EventBus, and onEvent in every registered instance reloads page 1.
 */
package com.fenvavel.sxf.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.base.BaseFragment;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.helper.ScrollListener;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.CourseBillActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.entity.TabViewEntity;
import com.fenvavel.sxf.model.response.BillResp;
import com.fenvavel.sxf.model.response.OrderPayResp;
import com.fenvavel.sxf.model.response.UserResp;
import com.fenvavel.sxf.presenter.BillPresenter;
import com.fenvavel.sxf.view.BillView;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的-我的预约
 */

public class MySubscribeFragment extends BaseFragment<BillPresenter> implements BillView{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    RecyclerViewHelper viewHelper;

    QuickAdapter mAdapter;

    private int page = 1;

    private UserResp userInfo;

    private static final String ARGUMENT_LIST = "list";

    TabViewEntity bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab entity comes from the Bundle written by newInstance, and its getState value
        // filters every listSubscribe request.
        bean = (TabViewEntity) getArguments().getSerializable(ARGUMENT_LIST);

        // Registered here and unregistered in onDestroy, so the fragment receives BaseBean events
        // for its whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_refresh_recycler_view;
    }

    public static MySubscribeFragment newInstance(TabViewEntity bean) {

        MySubscribeFragment fragment = new MySubscribeFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_LIST, bean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        userInfo = MyApplication.getApplication().getUserInfo();
        // viewHelper and mAdapter are only created when a tab entity was supplied, and onResume,
        // onEvent and getBillInfo all use them.
        if (bean != null){
            initAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen always restarts from page 1 with the refresh spinner shown, so
        // the list matches the server after a visit to the booking detail screen.
        page = 1;
        viewHelper.setRefreshing(true);
        mPresenter.listSubscribe(bean.getState(), page);
    }

    @Override
    public void initView() {

    }

    @Override
    protected BillPresenter createPresenter() {
        activity = (BaseActivity) getActivity();
        return new BillPresenter(activity, this);
    }

    /*************************************** 预约列表 ***************************************/

    private void initAdapter() {
        mAdapter = getAdapter();
        // The helper wires the swipe gesture and the load-more footer to the adapter, and sends
        // pull and scroll-end events to the listener below.
        viewHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh)
                .openLoadAnimation()
                .setRefreshing(true)
                .setRecyclerViewStyle(activity, recyclerView)
                .setLoadMoreWrapper(mAdapter)
                .setScrollUpDownListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        // A pull-to-refresh resets to page 1, so getBillInfo replaces the data
                        // instead of appending to it.
                        page = 1;
                        mPresenter.listSubscribe(bean.getState(), page);
                    }
                    @Override
                    public void onLoadMore() {
                        super.onLoadMore();
                        // The page is advanced before the request, so the response arrives with
                        // page above 1 and is appended. For example, after two scrolls page is 3.
                        page += 1;
                        mPresenter.listSubscribe(bean.getState(), page);
                    }
                });
    }

    public QuickAdapter getAdapter() {
        return new QuickAdapter<BillResp.ListBean, QuickHolder>(R.layout.recycler_item_subscribe) {
            @Override
            protected void bindViewHolder(QuickHolder holder, BillResp.ListBean item, int position) {
                // StringUtil.textString and strToDoubleStr format the merchant, course and price
                // strings, and the price is shown with a ￥ prefix.
                holder.setText(R.id.tv_merchant_name, StringUtil.textString(item.getMech().getMerchant_name()))
                        .setText(R.id.tv_course_name, StringUtil.textString(item.getCourse().getCourse_name()))
                        .setText(R.id.tv_price, "￥" + StringUtil.strToDoubleStr(item.getCourse().getPrice()));

                ImageView iv_icon = holder.getView(R.id.iv_icon);
                GlideHelper.loadImage(activity, item.getCourse().getImage(), iv_icon);
                initStatus(holder, item);
            }

            @Override
            protected void onItemClick(BillResp.ListBean item, int position) {
                // Passes the whole row item as a Serializable extra to the booking detail screen.
                IntentUtil.getInstance().putSerializable(item).goActivity(activity, CourseBillActivity.class);
            }
        };
    }

    private void initStatus(QuickHolder holder, BillResp.ListBean item) {
        Button btnCancel = holder.getView(R.id.btn_cancel);
        Button btnComment = holder.getView(R.id.btn_subscribe_comment);
        View viewLine = holder.getView(R.id.view_line);
        TextView tvUseType = holder.getView(R.id.tv_use_type);
        // Status "0" shows a red 待使用 label with the cancel button and divider. "1" shows 已完成. "2"
        // and any other value show 已取消 with cancel and the divider hidden.
        switch (item.getStatus()){
            case "0":
                tvUseType.setTextColor(getResources().getColor(R.color.lightRed));
                tvUseType.setText("待使用");
                btnComment.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                break;
            case "1":
                tvUseType.setTextColor(getResources().getColor(R.color.colorLightBlack));
                tvUseType.setText("已完成");
                btnComment.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                break;
            case "2":
            default:
                tvUseType.setTextColor(getResources().getColor(R.color.colorLightBlack));
                tvUseType.setText("已取消");
                btnComment.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                break;
        }
        // This runs after the switch, so the comment button ends up hidden whatever the status.
        btnComment.setVisibility(View.GONE);
        // The listener is set again on every bind, so a recycled row always cancels the item it
        // currently shows.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cancelSubscribe(item);
            }
        });
        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void getBillInfo(BillResp resp) {
        // The spinner and load-more state are stopped first, even when the response is null.
        viewHelper.loadingComplete();
        List<BillResp.ListBean> list = new ArrayList<>();
        // A null response or list is treated as an empty list, so a later page with no rows
        // appends nothing.
        if(resp != null && resp.getList() != null){
            list = resp.getList();
        }
        // Only a first-page result decides between the list and the no-data view. For example, an
        // empty page 1 hides swipeRefresh and shows viewNoData.
        if(page == 1){
            checkList(list.size());
            mAdapter.replaceData(list);
        }
        else{
            mAdapter.addData(list);
        }
    }

    @Override
    public void createPay(OrderPayResp resp) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions from unregistering are ignored.
        try {
            EventBus.getDefault().unregister(this);
        }
        catch (Exception e){}
    }

    /**
     * Delivered on the main thread, because the handler touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBean baseBean){
        page = 1;
        viewHelper.setRefreshing(true);
        mPresenter.listSubscribe(bean.getState(), page);
    }

    @Override
    public void success() {//本地通知预约列表数据更新
        // An empty BaseBean works as a broadcast signal: every registered booking tab, including
        // this one, reloads page 1 in onEvent.
        EventBus.getDefault().post(new BaseBean());
    }

    /**
     * A size of zero hides the refreshable list and shows the placeholder. Any other size reverses
     * this.
     */
    private void checkList(int size) {
        if(size == 0){
            swipeRefresh.setVisibility(View.GONE);
            viewNoData.setVisibility(View.VISIBLE);
        }
        else{
            swipeRefresh.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
        }
    }
}
