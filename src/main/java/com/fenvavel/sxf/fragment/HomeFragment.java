/*
 * Home page that loads city-specific data and shows a header with a banner and navigation above a
 * sectioned list of organizations. initView picks the city id from a saved region, or keeps the
 * default, sets up pull-to-refresh to reload that city, and sends the first request through
 * settingInfo. Every result arrives in getMainInfo, which has the presenter fill matching
 * organization and section-header lists and then rebuilds the adapter, header view and decoration.
 * Choosing a region in the header changes cityId and reloads, so later refreshes also use the new
 * city.
 */
package com.fenvavel.sxf.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenvavel.common.base.BaseFragment;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.helper.ScrollListener;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.SPUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;
import com.fenvavel.sxf.adapter.HomeOrganAdapter;
import com.fenvavel.sxf.adapter.SectionDecoration;
import com.fenvavel.sxf.helper.HomeHeaderHelper;
import com.fenvavel.sxf.model.entity.HomeHeader;
import com.fenvavel.sxf.model.entity.HomeOrangeBean;
import com.fenvavel.sxf.model.entity.RegionBean;
import com.fenvavel.sxf.model.response.HomeResp;
import com.fenvavel.sxf.presenter.MainPresenter;
import com.fenvavel.sxf.view.MainView;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<MainPresenter> implements MainView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    RecyclerViewHelper viewHelper;
    SectionDecoration decoration;
    /**
     * Region id sent with every main-data request; it is replaced by the saved region in initView
     * and by the header's region choice.
     */
    String cityId="170";//默认

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // The saved region is looked up under the same string as the default id; when nothing is
        // stored, the default stays.
        RegionBean region = SPUtil.getBaseBean("170", RegionBean.class);
        if (region != null) cityId = region.getRegion_id();

        // There is no load-more, since onLoadMore is empty, and a refresh reloads the current
        // city.
        viewHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh)
                .openLoadAnimation()
                .setRefreshing(true)
                .setOnRefreshListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        mPresenter.loadMainInfo(cityId);
                    }

                    @Override
                    public void onLoadMore() {

                    }
                });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mPresenter.settingInfo(cityId);
        // The empty state reads "this city is not open yet, stay tuned".
        viewNoData.setImage(R.mipmap.ic_no_data_2);
        viewNoData.setText("该城市暂未开通，尽情期待");
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(activity, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initStatusBar(null, true, R.color.colorWhite);
    }

    @Override
    public void getMainInfo(HomeResp data) {
        // The spinner stops before the null check, so it also stops when no data comes back.
        swipeRefresh.setRefreshing(false);
        if (data == null) {
            // A null response leaves the previous adapter in place and shows the no-data view over
            // it.
            viewNoData.setVisibility(View.VISIBLE);
            return;
        }

        List<HomeOrangeBean> orangeList = new ArrayList<>();
        List<HomeHeader> headers = new ArrayList<>();//head
        // Both lists get one entry for the header row at position 0 before the presenter fills
        // them, so row i shows orangeList.get(i) under headers.get(i).
        headers.add(new HomeHeader("" ));
        orangeList.add(new HomeOrangeBean());
        List<HomeResp.RecommentMechBean> recommentList = new ArrayList<>();

        // The presenter adds its entries after the placeholders added above.
        mPresenter.initRecommentMech(headers, orangeList, data);
        initRecyclerView(data, orangeList, headers);

        // The empty state shows only when both mech_list and recomment_mech are null or empty; for
        // example, an empty mech_list with one recommended organization still hides it.
        if ((data.getMech_list() != null && data.getMech_list().size() != 0) ||
                (data.getRecomment_mech() != null && data.getRecomment_mech().size() != 0)) {
            viewNoData.setVisibility(View.GONE);
        } else {
            viewNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 构造adapter
     *
     * @param mainResp
     */
    private void initRecyclerView(HomeResp mainResp, List<HomeOrangeBean> beanList, List<HomeHeader> head) {
        // A new adapter is built for every response and replaces the old one at the end of this
        // method.
        HomeOrganAdapter adapter = new HomeOrganAdapter(activity, beanList);
        adapter.setOnItemClickListener(new HomeOrganAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes beanList, where index 0 is the header placeholder; the
                // organization's id is passed on as a string extra.
                IntentUtil.getInstance()
                        .putString(beanList.get(position).getId())
                        .goActivity(activity, OragnDetailActivity.class);
            }
        });

        HomeHeaderHelper headerHelper = new HomeHeaderHelper(activity);
        // The header is built against the list's parent view.
        View headView = headerHelper.getHeaderView((ViewGroup) recyclerView.getParent());
        headerHelper.setOnListener(new HomeHeaderHelper.OnListener() {
            @Override
            public void onClickListener(RegionBean region) {
                // The spinner turns on at once, and getMainInfo turns it off when the new city's
                // data arrives.
                swipeRefresh.setRefreshing(true);
                cityId = region.getRegion_id();
                mPresenter.loadMainInfo(cityId);
            }
        });
        headerHelper.initBanner(mainResp.getBanner());
        headerHelper.initNav(mainResp.getNav());

        adapter.setHeaderView(headView);
        // The old decoration must be removed first, or each reload would add another one and draw
        // the section headers again.
        if (decoration != null)
            recyclerView.removeItemDecoration(decoration);
        // The decoration is built from the same head list as the adapter's rows, so its section
        // titles line up with the rows.
        decoration = mPresenter.getSectionDecoration(activity, head);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

}
