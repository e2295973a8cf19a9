/*
 * Shows a paged, pull-to-refresh list of the user's course orders, filtered by the state in the
 * TabViewEntity argument, and lets each row pay, cancel, delete, rate or refund depending on its
 * status string. onCreate reads the argument and registers on EventBus, then initData builds the
 * adapter and RecyclerViewHelper and asks BillPresenter for page 1. The presenter answers through
 * BillView callbacks: getBillInfo fills or appends rows, createPay starts WeChat pay, and success
 * posts a BaseBean. Every registered instance receives that event in onEvent and reloads page 1.
 * The shared page field decides whether a reply replaces or extends the list.
 */
package com.fenvavel.sxf.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.base.BaseFragment;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.helper.ScrollListener;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.CourseBillActivity;
import com.fenvavel.sxf.activity.my.OrderRateActivity;
import com.fenvavel.sxf.activity.my.RefundActivity;
import com.fenvavel.sxf.activity.my.RefundDetailActivity;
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

public class MyBillFragment extends BaseFragment<BillPresenter> implements BillView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    /**
     * Tab descriptor read from the arguments in onCreate; its getState() is the filter sent with
     * every listMyBill request.
     */
    TabViewEntity bean;
    private static final String ARGUMENT_LIST = "list";


    QuickAdapter mAdapter;
    /**
     * One-based page index shared by refresh, load-more and onEvent. getBillInfo reads it when the
     * reply arrives to choose between replacing and appending, so it must be set before each
     * request is sent.
     */
    private int page = 1;
    RecyclerViewHelper viewHelper;
    private UserResp userInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, which stores a TabViewEntity under the "list"
        // key; the cast expects exactly that type.
        bean = (TabViewEntity) getArguments().getSerializable(ARGUMENT_LIST);
        // Registered for the fragment's whole lifetime and paired with the unregister in
        // onDestroy, so refresh events reach it while its view is rebuilt.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initView() {

    }


    /**
     * Keeping the entity in the arguments Bundle lets Android restore it when it recreates the
     * fragment.
     */
    public static MyBillFragment newInstance(TabViewEntity bean) {
        MyBillFragment fragment = new MyBillFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_LIST, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    protected void initData() {
        super.initData();
        userInfo = MyApplication.getApplication().getUserInfo();
        // When bean is null, no adapter or helper is built and no request is sent. mAdapter then
        // stays null, which onEvent checks before it reloads.
        if (null != bean) {
            initAdapter();
            mPresenter.listMyBill(bean.getState(), page);
        }
        // The empty-state text is set up front, but checkList alone decides when that view is
        // shown.
        viewNoData.setText("还没有订单，去逛逛吧");

    }

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(activity, this);
    }

    private void initAdapter() {

        mAdapter = getAdapter();
        // setRefreshing(true) shows the spinner for the first request sent from initData, and
        // loadingComplete in getBillInfo stops it.
        viewHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh).openLoadAnimation()
                .setRefreshing(true)
                .setRecyclerViewStyle(activity, recyclerView)
                .setLoadMoreWrapper(mAdapter)
                .setScrollUpDownListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        // Reset before the request so getBillInfo treats the reply as a fresh
                        // first page and replaces the rows.
                        page = 1;
                        mPresenter.listMyBill(bean.getState(), page);
                    }

                    @Override
                    public void onLoadMore() {
                        super.onLoadMore();
                        // Incremented before the request. For example, after pages 1 and 2 have
                        // loaded, this asks for page 3 and its rows are appended.
                        page++;
                        mPresenter.listMyBill(bean.getState(), page);
                    }
                });
    }

    /**
     * 设置适配器
     */
    public QuickAdapter getAdapter() {
        return new QuickAdapter<BillResp.ListBean, QuickHolder>(R.layout.recycler_item_bill) {
            @Override
            protected void bindViewHolder(QuickHolder holder, BillResp.ListBean item, int position) {
                // Names pass through StringUtil.textString, and the price is shown via
                // strToDoubleStr with a yuan sign. getMech() and getCourse() are dereferenced
                // directly, so each item needs both.
                holder
                        .setText(R.id.tv_merchant_name, StringUtil.textString(item.getMech().getMerchant_name()))
                        .setText(R.id.tv_course_name, StringUtil.textString(item.getCourse().getCourse_name()))
                        .setText(R.id.tv_price, "￥" + StringUtil.strToDoubleStr(item.getPrice()));


                ImageView ivIcon = holder.getView(R.id.iv_icon);
                GlideHelper.loadImage(activity, item.getCourse().getImage(), ivIcon);
                // Visibility and click handlers are set again on every bind, because holders are
                // recycled and would otherwise keep an earlier row's state.
                initStatus(holder, item);


            }

            @Override
            protected void onItemClick(BillResp.ListBean item, int position) {
                // Status "5" opens the refund detail by order id, and any other status opens
                // CourseBillActivity with the whole item attached.
                if (item.getStatus().equals("5")) {
                    IntentUtil.getInstance().putString("orderId", item.getOrder_id())
                            .goActivity(activity, RefundDetailActivity.class);
                } else {
                    IntentUtil.getInstance().putSerializable(item)
                            .goActivity(activity, CourseBillActivity.class);
                }
            }
        };
    }


    /**
     * Sets the status label and the visibility of the action buttons from the status string, then
     * attaches click handlers that capture this item. "0" shows pay, cancel and delete; "1" shows
     * refund; "2" and "3" show comment and delete; "-1" shows comment only; "-2" and "6" show
     * delete only; "5" shows none. The label colour is set only for "0" to "3".
     */
    private void initStatus(QuickHolder holder, final BillResp.ListBean item) {
        Button btnPay, btnComment, btnUse, btnDelete, btnCancel, btnRefund;
        View viewLine;
        TextView tvUseType;
        btnPay = holder.getView(R.id.btn_pay);
        btnComment = holder.getView(R.id.btn_comment);
        btnUse = holder.getView(R.id.btn_use);
        btnDelete = holder.getView(R.id.btn_delete);
        btnCancel = holder.getView(R.id.btn_cancel);
        btnRefund = holder.getView(R.id.btn_refund);
        viewLine = holder.getView(R.id.view_line);
        tvUseType = holder.getView(R.id.tv_use_type);
        // Switching on a String throws NullPointerException when getStatus() returns null.
        switch (item.getStatus()) {
            case "0"://待付款
                tvUseType.setTextColor(getResources().getColor(R.color.lightRed));
                tvUseType.setText(item.getStatus_txt());
                btnPay.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnRefund.setVisibility(View.GONE);
                btnUse.setVisibility(View.GONE);
                btnComment.setVisibility(View.GONE);
                viewLine.setVisibility(View.VISIBLE);
                break;
            case "1"://待使用
                tvUseType.setTextColor(getResources().getColor(R.color.lightRed));
                tvUseType.setText(item.getStatus_txt());
                btnPay.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btnRefund.setVisibility(View.VISIBLE);
                btnUse.setVisibility(View.VISIBLE);
                btnComment.setVisibility(View.GONE);
                viewLine.setVisibility(View.VISIBLE);
                break;
            case "2"://待评论
                tvUseType.setTextColor(getResources().getColor(R.color.colorLightBlack));
                tvUseType.setText(item.getStatus_txt());
                btnPay.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                btnUse.setVisibility(View.GONE);
                btnComment.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
                break;
            case "3":
                tvUseType.setTextColor(getResources().getColor(R.color.colorLightBlack));
                tvUseType.setText(item.getStatus_txt());
                btnPay.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                btnUse.setVisibility(View.GONE);
                btnComment.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
                break;
            case "-1":
                tvUseType.setText(item.getStatus_txt());
                btnPay.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btnUse.setVisibility(View.GONE);
                btnComment.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
                break;
            // "-2" falls through to share the "6" layout.
            case "-2":
            case "6":
                tvUseType.setText(item.getStatus_txt());
                btnPay.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btnRefund.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btnUse.setVisibility(View.GONE);
                btnComment.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                break;
            case "5":
                tvUseType.setText(item.getStatus_txt());
                btnPay.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btnUse.setVisibility(View.GONE);
                btnComment.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                break;


        }

        // the use button is hidden for every status
        btnUse.setVisibility(View.GONE);

        // The listeners are replaced on each bind, so a recycled holder's buttons act on the item
        // now shown.
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.pay(item.getMech_id(), item.getCourse_id(), item.getOrder_id());
            }
        });

        btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.getInstance().putString("orderId", item.getOrder_id()).putString("mechId", item.getMech_id()).putString("courseId", item.getCourse_id()).goActivity(getActivity(), OrderRateActivity.class);

            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(item);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelDialog(item);
            }
        });

        btnRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refund screen receives the order id and the raw price string as "money".
                IntentUtil.getInstance().putString("orderId", item.getOrder_id()).putString("money", item.getPrice()).goActivity(getActivity(), RefundActivity.class);

            }
        });
    }
    /**
     * Only the positive button calls delecteBill with the item's order id; the negative callback
     * does nothing beyond closing the dialog.
     */
    private void showDeleteDialog(final BillResp.ListBean item) {
        new MaterialDialog.Builder(activity)
                .title("提示")
                .content("确定要删除这条记录吗？")
                .positiveText("确定").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.delecteBill(item.getOrder_id());
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        })
                .show();
    }


    /**
     * Same pattern as the delete dialog; only the positive button calls cancelBill with the order
     * id.
     */
    private void showCancelDialog(final BillResp.ListBean item) {
        new MaterialDialog.Builder(activity)
                .title("提示")
                .content("确定要取消这条记录吗？")
                .positiveText("确定").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.cancelBill(item.getOrder_id());
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        })
                .show();
    }


    /**
     * Stops the refresh and load-more indicators, then treats a null response or a null list as
     * empty. On page 1 it runs checkList and replaces all rows; on later pages it appends. An
     * empty later page therefore adds nothing and leaves the empty view unchanged.
     */
    @Override
    public void getBillInfo(BillResp resp) {
        viewHelper.loadingComplete();
        List<BillResp.ListBean> list = new ArrayList<>();
        if (null != resp && null != resp.getList()) {
            list = resp.getList();
        }
        if (this.page == 1) {
            this.checkList(list.size());
            this.mAdapter.replaceData(list);
        } else {
            this.mAdapter.addData(list);
        }
    }

    @Override
    public void createPay(final OrderPayResp orderPay) {
        // Continues only when both result_code and return_code equal "SUCCESS", ignoring case;
        // otherwise nothing happens.
        if ("SUCCESS".equalsIgnoreCase(orderPay.getResult_code()) && "SUCCESS".equalsIgnoreCase(orderPay.getReturn_code())) {
            final IWXAPI api = WXAPIFactory.createWXAPI(activity, orderPay.getAppid());

            // Registration and the pay request run on a new thread, and this method returns
            // without waiting for it.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    api.registerApp(orderPay.getAppid());
                    PayReq req = new PayReq();
                    req.appId = orderPay.getAppid();
                    req.partnerId = orderPay.getMch_id();
                    req.prepayId = orderPay.getPrepay_id();
                    // A fixed value the WeChat app-pay request expects. The other fields are
                    // copied unchanged from the server's prepay reply, including its sign.
                    req.packageValue = "Sign=WXPay";
                    req.timeStamp = orderPay.getTimestamp();
                    req.nonceStr = orderPay.getNonce_str();
                    req.sign = orderPay.getSign();

                    // The logged boolean only tells whether sendReq handed the request to WeChat,
                    // not whether the payment succeeded.
                    Logger.d("调起支付结果：" + api.sendReq(req));
                }
            }.start();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering is caught and ignored during teardown.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    /**
     * Runs on the main thread for every BaseBean posted, including the one from success(). It
     * reloads page 1 with the spinner showing, but only after initAdapter has built the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBean event) {
        if (null != mAdapter) {
            page = 1;
            this.viewHelper.setRefreshing(true);
            mPresenter.listMyBill(bean.getState(), page);
        }
    }


    @Override
    public void success() {
        // Posts a bare BaseBean, so every registered instance of this fragment, this one included,
        // reloads its first page.
        EventBus.getDefault().post(new BaseBean());
    }

    /**
     * 检查是否有数据加载进来
     */
    private void checkList(int size) {
        // A size of 0 hides the refresh container and shows the no-data view, and any other size
        // does the reverse. Exceptions from the views are ignored.
        try {
            if (size == 0) {
                swipeRefresh.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
            } else {
                swipeRefresh.setVisibility(View.VISIBLE);
                viewNoData.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }
}
