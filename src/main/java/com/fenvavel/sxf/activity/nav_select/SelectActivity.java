/*
 * Shows paged search results for a keyword taken from the starting intent, as a pull-to-refresh,
 * load-more list of merchant cards. initView builds the list helper, then asks the presenter for
 * page 1. The refresh and load-more callbacks reset or advance the shared page counter before
 * requesting again. listMech, called back by the presenter, reads that same counter to decide
 * whether the incoming batch replaces the list or is appended. The adapter fills each card and
 * builds one nested row per course, and tapping a card opens the detail screen with the merchant's
 * id.
 */
package com.fenvavel.sxf.activity.nav_select;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.helper.ScrollListener;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.entity.CourseBean;
import com.fenvavel.sxf.model.entity.RecommentMechBean;
import com.fenvavel.sxf.model.response.HotSelectResp;
import com.fenvavel.sxf.presenter.SelectPresenter;
import com.fenvavel.sxf.view.SelectView;
import com.fenvavel.sxf.widget.MyStarBar;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends BaseTopBarActivity<SelectPresenter> implements SelectView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    QuickAdapter mAdapter;
    RecyclerViewHelper recyclerHelper;
    /**
     * Page number of the latest request; listMech relies on it still holding that value when
     * results arrive, so it must be set before each listSearch call.
     */
    int page = 1;
    String keyword;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("搜索结果");
        // Built before the first request so that mAdapter and recyclerHelper exist by the time
        // listMech runs.
        initRecyclerView();
        viewNoData.setImage(R.mipmap.ic_no_data_2);
        // The keyword arrives through IntentUtil as an unkeyed string and is kept so that refresh
        // and load-more repeat the same search.
        keyword = IntentUtil.getInstance().getString(this);

        mPresenter.listSearch(keyword, page);
    }

    @Override
    protected SelectPresenter createPresenter() {
        return new SelectPresenter(this, this);
    }

    private void initRecyclerView() {
        mAdapter = getAdapter();

        // Puts swipe-to-refresh and load-more on top of mAdapter and starts in the refreshing
        // state, which listMech ends through loadingComplete.
        recyclerHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh)
                .setRecyclerViewStyle(this, recyclerView)
                .setLoadMoreWrapper(mAdapter)
                .setRefreshing(true)
                .openLoadAnimation()
                .setScrollUpDownListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting to 1 makes listMech replace the whole list and re-run the
                        // empty check.
                        page = 1;
                        mPresenter.listSearch(keyword, page);
                    }

                    @Override
                    public void onLoadMore() {
                        super.onLoadMore();
                        // Advancing first means the results for page 2, 3 and so on are appended
                        // rather than replacing what is shown.
                        page++;
                        mPresenter.listSearch(keyword, page);
                    }
                });
    }

    private QuickAdapter getAdapter() {
        return new QuickAdapter<RecommentMechBean, QuickHolder>(R.layout.recycler_item_select_recomment_mech) {
            @Override
            protected void bindViewHolder(QuickHolder holder, RecommentMechBean item, int pos) {
                holder.setText(R.id.tv_name, StringUtil.textString(item.getMerchant_name()))
                        .setText(R.id.tv_distance, item.getDistance() + "km")
                        .setText(R.id.tv_star, item.getStar() + "")
                        .setText(R.id.tv_reservation, item.getReservation() + "人预约")
                        .setText(R.id.tv_display, item.getDisplay() + "人浏览");

                MyStarBar ratingBar = (MyStarBar) holder.getView(R.id.rating_bar);
                ImageView ivOrgan = (ImageView) holder.getView(R.id.iv_organ);

                // Clearing the view when there is no image stops a recycled card from keeping the
                // picture of the merchant it showed before.
                if (!StringUtil.isEmpty(item.getImg()))
                    GlideHelper.loadImage(SelectActivity.this, item.getImg(), ivOrgan);
                else
                    Glide.with(SelectActivity.this).clear(ivOrgan);

                LinearLayout llCourse = (LinearLayout) holder.getView(R.id.ll_course);
                // Course rows are rebuilt on every bind, so rows left on a recycled card are
                // removed first; otherwise they would pile up.
                llCourse.removeAllViews();
                if (item.getCourse() != null && item.getCourse().size() > 0) {
                    for (int i = 0; i < item.getCourse().size(); i++) {
                        CourseBean itemChild = item.getCourse().get(i);
                        // Only the last course hides its divider: with three courses, indices 0
                        // and 1 show it, and index 2, where i equals size minus 1, does not.
                        llCourse.addView(getCourseView(itemChild, i == item.getCourse().size() - 1));
                    }
                }


            }

            @Override
            protected void onItemClick(RecommentMechBean item, int position) {

                // The merchant id is handed over as an unkeyed string, the same way this screen
                // received its keyword.
                IntentUtil.getInstance().putString(item.getId()).goActivity(SelectActivity.this, OragnDetailActivity.class);

            }
        };
    }

    private View getCourseView(CourseBean item, boolean isLast) {
        // Inflated without a parent, because the caller adds it to the course container itself.
        View rootView = LayoutInflater.from(this).inflate(R.layout.view_home_course, null, false);
        ((TextView) rootView.findViewById(R.id.tv_price)).setText("￥" + item.getPrice());
        TextView tvOrPrice = (TextView) rootView.findViewById(R.id.tv_or_price);
        tvOrPrice.setText("￥" + item.getOr_price());
        // Draws the original price struck through beside the current price.
        tvOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) rootView.findViewById(R.id.tv_name)).setText(item.getCourse_name());
        rootView.findViewById(R.id.view_line).setVisibility(isLast ? View.GONE : View.VISIBLE);

        return rootView;
    }

    @Override
    public void listSelectHot(List<HotSelectResp> data) {

    }


    @Override
    public void listMech(List<RecommentMechBean> data) {
        // Ends the refresh or load-more indicator whether or not any rows came back.
        recyclerHelper.loadingComplete();

        // A null result is handled as an empty page.
        if (data == null)
            data = new ArrayList<>();

        // Only the first page chooses between the list and the empty view, so an empty later page
        // appends nothing and leaves the shown rows in place.
        if (page == 1) {
            checkList(data.size());
            mAdapter.replaceData(data);
        } else {
            mAdapter.addData(data);
        }
    }


    /**
     * Zero results hide the whole refreshable list and show the no-data view instead; any other
     * count restores the list.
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

    @Override
    protected int getLayoutView() {
        return R.layout.layout_refresh_recycler_view;
    }


}
