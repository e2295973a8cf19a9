/*
 * Shows organisations under one parent category, filtered by sub-category, distance and sort
 * order, with pull-to-refresh and paging. initView reads the parent id and child name from the
 * launching intent and asks the presenter only for the child categories. The list, the three
 * dropdown menus and the first detail request are set up later, in listCategoryChild. After that,
 * every refresh, page load or dropdown choice goes through initDetailList, which rebuilds the
 * request from the header texts and the shared page counter. listCategoryDetail then replaces or
 * appends rows depending on that counter.
 */
package com.fenvavel.sxf.activity.nav_select;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.fenvavel.common.activity.BaseNoTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.helper.ScrollListener;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.entity.CourseBean;
import com.fenvavel.sxf.model.entity.RecommentMechBean;
import com.fenvavel.sxf.model.response.CategoryResp;
import com.fenvavel.sxf.model.response.ItemBean;
import com.fenvavel.sxf.presenter.CategoryPresenter;
import com.fenvavel.sxf.view.CategoryView;
import com.fenvavel.sxf.widget.AnimatedHeader;
import com.fenvavel.sxf.widget.CustomListContent;
import com.fenvavel.sxf.widget.MyStarBar;
import com.fenvavel.sxf.widget.NoDataView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryDetailActivity extends BaseNoTopBarActivity<CategoryPresenter> implements CategoryView {
    /**
     * Page counter shared by refresh, load-more and all three menus. It is reset to 1 to replace
     * the list and incremented to append. listCategoryDetail reads it when the response arrives,
     * so its value at that moment decides between replace and append.
     */
    int page = 1;
    String parentId;
    String childCategoryName;
    RecyclerViewHelper recyclerHelper;
    QuickAdapter mAdapter;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_sort)
    TextView tvSort;

    List<ItemBean> categoryList;
    /**
     * Menu options; the chosen label is written into tvDistance or tvSort, and initDetailList
     * passes that text plus this array to the presenter, so the labels shown and the arrays must
     * stay in step.
     */
    private final String[] DISTANCE = {"1km", "3km", "5km", "10km", "20km"};
    private final String[] SORT = {"好评排序", "人气排序", "价格排序"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackResult();
            }
        });
        myToolbar.setNavigationIcon(R.drawable.ic_return_black);
        viewNoData.setImage(R.mipmap.ic_no_data_2);
        parentId = IntentUtil.getInstance().getString("parent", this);
        childCategoryName = IntentUtil.getInstance().getString("childName", this);
        // A null name would throw here; an empty one leaves the category header with its layout
        // text.
        if (!childCategoryName.isEmpty()) {
            tvCategory.setText(childCategoryName);
        }
        // Nothing else loads yet; the list, menus and first page wait for the listCategoryChild
        // callback.
        mPresenter.listCategoryChild(parentId);
        initStatusBar(null, true);
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this, this);
    }

    private void initRecyclerView() {
        mAdapter = getAdapter();
        // Hooks swipe-to-refresh and load-more on mAdapter to the listener below; both paths only
        // change page and then call initDetailList.
        recyclerHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh)
                .setRecyclerViewStyle(this, recyclerView)
                .setLoadMoreWrapper(mAdapter)
                .setRefreshing(true)
                .openLoadAnimation()
                .setScrollUpDownListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        page = 1;
                        initDetailList();
                    }

                    @Override
                    public void onLoadMore() {
                        super.onLoadMore();
                        // Advanced before the request, so after the first load the next scroll
                        // asks for page 2.
                        page++;
                        initDetailList();
                    }
                });
    }

    private QuickAdapter getAdapter() {
        return new QuickAdapter<RecommentMechBean, QuickHolder>(R.layout.recycler_item_select_recomment_mech) {
            @Override
            protected void bindViewHolder(QuickHolder holder, RecommentMechBean bean, int position) {
                holder.setText(R.id.tv_name, StringUtil.textString(bean.getMerchant_name()))
                        .setText(R.id.tv_distance, bean.getDistance() + "km")
                        .setText(R.id.tv_star, bean.getStar() + "")
                        .setText(R.id.tv_reservation, bean.getReservation() + "人预约")
                        .setText(R.id.tv_display, bean.getDisplay() + "人浏览");

                // 星星
                MyStarBar starBar = (MyStarBar) holder.getView(R.id.rating_bar);
                ImageView ivOrgan = (ImageView) holder.getView(R.id.iv_organ);
                // The image is loaded only when the bean carries an image URL.
                if (!StringUtil.isEmpty(bean.getImg())) {
                    GlideHelper.loadImage(CategoryDetailActivity.this, bean.getImg(), ivOrgan);
                }

                // 课程
                LinearLayout llCourse = (LinearLayout) holder.getView(R.id.ll_course);
                // Cleared first because holders are reused; otherwise course rows from an earlier
                // bean would pile up in this row.
                llCourse.removeAllViews();
                // A merchant with no courses returns here, leaving the container empty.
                if (bean.getCourse() == null || bean.getCourse().size() <= 0) {
                    return;
                }
                for (int j = 0; j < bean.getCourse().size(); j++) {
                    CourseBean courseBean = bean.getCourse().get(j);
                    // Only the last course gets isLast true so its divider is hidden; with 3
                    // courses, j = 2 is the last.
                    llCourse.addView(getCourseView(courseBean, j == (bean.getCourse().size() - 1)));
                }
            }

            @Override
            protected void onItemClick(RecommentMechBean recommentMechBean, int position) {
                // The merchant id is the only extra passed to the detail screen.
                IntentUtil.getInstance()
                        .putString(recommentMechBean.getId())
                        .goActivity(CategoryDetailActivity.this, OragnDetailActivity.class);
            }
        };
    }

    private View getCourseView(CourseBean bean, boolean isLast) {
        // Inflated with a null parent, so addView on the LinearLayout supplies default layout
        // params.
        View view = LayoutInflater.from(this).inflate(R.layout.view_home_course, null, false);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        tvPrice.setText("￥" + bean.getPrice());
        TextView tvOrPrice = view.findViewById(R.id.tv_or_price);
        tvOrPrice.setText("￥" + bean.getOr_price());
        // Strike-through marks the original price shown beside the current one.
        tvOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(bean.getCourse_name());
        view.findViewById(R.id.view_line)
                .setVisibility(isLast ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * The three menus follow one pattern: the chosen label goes into its header TextView, page
     * returns to 1, and initDetailList re-reads all headers, so the other two filters stay as
     * shown.
     */
    private void initDropDown() {
        new DropdownMenu.Builder<>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.ll_distance)))
                .content(new CustomListContent(this, Arrays.asList(DISTANCE)))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String s) {
                        tvDistance.setText(s);
                        page = 1;
                        initDetailList();
                    }
                });

        new DropdownMenu.Builder<>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.ll_sort)))
                .content(new CustomListContent(this, Arrays.asList(SORT)))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String s) {
                        tvSort.setText(s);
                        page = 1;
                        initDetailList();
                    }
                });

        // Category labels come from the child list through the presenter, which is why
        // categoryList must be set before this runs.
        List<String> list = mPresenter.listCateGoryName(categoryList);
        new DropdownMenu.Builder<>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.ll_category_header)))
                .content(new CustomListContent(this, list))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String s) {
                        tvCategory.setText(s);
                        page = 1;
                        initDetailList();
                    }
                });
    }

    /**
     * Every request parameter is read back from the visible header texts. The presenter maps each
     * text to a category id, a distance value and a position in SORT. The parent id is taken from
     * the launching intent, so an empty categoryList still asks for the parent's organisations.
     */
    private void initDetailList() {
        String name = tvCategory.getText().toString();
        String categoryId = mPresenter.getCateGoryId(name, categoryList);
        String distance = mPresenter.getDistance(tvDistance.getText().toString(), DISTANCE);
        int sortIndex = mPresenter.getSortPosition(tvSort.getText().toString(), SORT);
        // sortIndex is sent as a string, and page is the shared counter.
        mPresenter.listCategoryDetail(parentId, categoryId, sortIndex + "", distance, page);
    }

    @Override
    public void listCategoryChild(List<ItemBean> list) {
        // Order matters. categoryList is read by initDropDown and initDetailList, and
        // recyclerHelper must exist before listCategoryDetail calls loadingComplete.
        // A null list is taken as no children.
        categoryList = list == null ? new ArrayList<>() : list;
        initRecyclerView();
        initDropDown();
        initDetailList();
    }

    @Override
    public void listCategoryDetail(List<RecommentMechBean> list) {
        // Stops the refresh or load indicator before data is applied, including for an empty
        // result.
        recyclerHelper.loadingComplete();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Only the first page toggles the empty view. An empty later page appends nothing, so the
        // rows already loaded stay visible.
        if (page == 1) {
            checkList(list.size());
            mAdapter.replaceData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    /**
     * Swaps the list for NoDataView when size is 0, and back otherwise.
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
        return R.layout.activity_category_detail;
    }

    /**
     * Not used by this screen; the CategoryView interface requires it.
     */
    @Override
    public void updateCategory(BaseResult result) {

    }

    @Override
    public void listCategory(List<CategoryResp> list) {

    }

    /**
     * Both the search bar and the search text open HotSelectActivity; the clicked view is not
     * inspected.
     */
    @OnClick({R.id.rl_search, R.id.tv_select})
    public void onClick(View view) {
        IntentUtil.getInstance().goActivity(this, HotSelectActivity.class);
    }
}
