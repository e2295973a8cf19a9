/*
 * Shows a paged list of articles tied to one organization, whose id arrives in the launching
 * intent under "mechId". initView builds the list and its refresh and load-more helper, then asks
 * the presenter for page 1. The presenter answers through getRelatedPage, which replaces or
 * extends the adapter's rows depending on the shared page counter. Refresh resets that counter to
 * 1 and load-more increments it before each request, so it names the page most recently requested.
 * Tapping a row opens the article detail screen.
 */
package com.fenvavel.sxf.activity.oragn;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.helper.ScrollListener;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.MechUserCommentResp;
import com.fenvavel.sxf.presenter.OragnCommentPresenter;
import com.fenvavel.sxf.view.OragnCommentView;

public class OragnPageActivity extends BaseTopBarActivity<OragnCommentPresenter> implements OragnCommentView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Declared raw; the instance built in initRelatedRecyclerView holds CommunityResp.ListBean
     * rows.
     */
    QuickAdapter relatedAdapter;
    RecyclerViewHelper recyclerHelper;

    String mechId;
    /**
     * Page number sent with each request and read back in getRelatedPage. It starts at 1 to match
     * the first request in initView.
     */
    int page = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("相关文章");
        // The adapter and helper are built before the first request because getRelatedPage uses
        // both when the reply arrives.
        initRelatedRecyclerView();
        mechId = IntentUtil.getInstance().getString("mechId", this);
        mPresenter.getRelatedPage(mechId, page);
    }

    @Override
    protected OragnCommentPresenter createPresenter() {
        return new OragnCommentPresenter(this, this);
    }

    /**
     * Comments are not shown on this screen, so this callback required by OragnCommentView does
     * nothing.
     */
    @Override
    public void getUserComment(MechUserCommentResp mechUserCommentResp) {

    }

    @Override
    public void getRelatedPage(CommunityResp communityResp) {
        // Called before the null check, so a null response still ends the helper's refresh or
        // load-more state.
        recyclerHelper.loadingComplete();
        if (communityResp != null) {
            // Page 1 replaces the rows; later pages append.
            if (page == 1) {
                relatedAdapter.replaceData(communityResp.getList());
            } else {
                relatedAdapter.addData(communityResp.getList());
            }
        }
    }

    private void initRelatedRecyclerView() {
        relatedAdapter = new QuickAdapter<CommunityResp.ListBean, QuickHolder>(R.layout.recycler_item_community) {
            @Override
            protected void bindViewHolder(QuickHolder holder, CommunityResp.ListBean item, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);

                // The presenter picks one image URL out of the item's images value, and the row
                // shows that single image.
                String imageUrl = mPresenter.getImageUrl(item.getImages());
                GlideHelper.loadImage(OragnPageActivity.this, imageUrl, imageView);
                String title = item.getTitle();
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                // An empty title is kept to a single line; a recycled row gets its two lines back.
                if (StringUtil.isEmpty(item.getTitle())) {
                    tvTitle.setLines(1);
                } else {
                    tvTitle.setMaxLines(2);
                }
                tvTitle.setText(StringUtil.textString(title));
                // The view count is followed by a fixed suffix; a display value of 12 shows "12"
                // then the suffix.
                holder.setText(R.id.tv_display, item.getDisplay() + "人浏览");
                // mech may be absent; then a recycled row shows no merchant name.
                holder.setText(R.id.tv_merchant_name, item.getMech() != null ? StringUtil.textString(item.getMech().getName()) : "");
            }

            @Override
            protected void onItemClick(CommunityResp.ListBean item, int position) {
                // The whole row item is passed to CommunityDetailActivity as a serializable extra.
                IntentUtil.getInstance()
                        .putSerializable(item)
                        .goActivity(OragnPageActivity.this, CommunityDetailActivity.class);
            }
        };

        // The helper connects swipe-to-refresh and load-more on this list to the listener below,
        // which drives the page counter.
        recyclerHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh)
                .setRecyclerViewStyle(this, recyclerView)
                .setLoadMoreWrapper(relatedAdapter)
                .setRefreshing(true)
                .openLoadAnimation()
                .setScrollUpDownListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        // Going back to 1 makes the next reply replace all rows instead of
                        // appending the first page again.
                        page = 1;
                        mPresenter.getRelatedPage(mechId, page);
                    }

                    @Override
                    public void onLoadMore() {
                        super.onLoadMore();
                        // Incremented before the request: after pages 1 and 2 are shown, a
                        // load-more asks for 3, and the reply is appended because page is no
                        // longer 1.
                        page++;
                        mPresenter.getRelatedPage(mechId, page);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base class's onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_oragn_page;
    }
}
