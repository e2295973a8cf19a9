/*
 * List page for one community category: it reads the category passed in through its arguments and
 * builds a QuickAdapter that renders CommunityDetailResp rows. Each row shows the title, or the
 * comment when there is no title, along with a view count and the merchant name. A tap on a row
 * opens CommunityDetailActivity with the row object itself as a serializable extra. The instance
 * has to be made with newInstance so that onCreate finds the category under ARGUMENT_LIST.
 */
package com.fenvavel.sxf.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BaseFragment;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.model.response.CommunityDetailResp;
import com.fenvavel.sxf.model.response.CommunityTabResp;
import com.fenvavel.sxf.presenter.KnowledgePresenter;
import com.fenvavel.sxf.view.KnowledgeView;
import com.fenvavel.sxf.widget.NoDataView;

/**
 * 社区-列表
 */
public class CommunityKnowledgeFragment extends BaseFragment<KnowledgePresenter> implements KnowledgeView {

    /**
     * Bundle key shared by newInstance, which writes the category, and onCreate, which reads it
     * back.
     */
    private static final String ARGUMENT_LIST = "list";


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    @BindView(R.id.iv_publish)
    ImageView ivPublish;

    QuickAdapter adapter;


    /**
     * The category this page was created for, set in onCreate.
     */
    CommunityTabResp bean;

    @Override
    protected void initView() {
        // Only builds the row adapter.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new QuickAdapter<CommunityDetailResp, QuickHolder>(R.layout.recycler_item_community) {
            @Override
            protected void bindViewHolder(QuickHolder holder, CommunityDetailResp data, int position) {
                // 头像
                ImageView iv_icon = holder.getView(R.id.iv_icon);
                // The icon is always hidden.
                holder.setVisibility(View.GONE,R.id.iv_icon);

                String notice = data.getTitle();
                TextView text = holder.getView(R.id.tv_title);
                // When the title is empty, the comment is shown instead, limited to one line; a
                // recycled row gets the layout's two lines back for a title.
                if (StringUtil.isEmpty(data.getTitle())){
                     notice = data.getComment();
                     text.setLines(1);
                } else {
                    text.setMaxLines(2);
                }
                text.setText(StringUtil.textString(notice));
                // The view count is followed by a fixed views label.
                holder.setText(R.id.tv_display, data.getDisplay() + "人浏览");

                // Without getMech() the name a recycled row still shows is cleared.
                if (data.getMech() != null) {
                    // 企业名称
                    holder.setText(R.id.tv_merchant_name, StringUtil.textString(data.getMech().getName()));
                } else {
                    holder.setText(R.id.tv_merchant_name, "");
                }
            }

            @Override
            protected void onItemClick(CommunityDetailResp data, int position) {
             // Passes the whole row object, serialized into the intent, rather than an id.
             IntentUtil.getInstance().putSerializable(data).goActivity(activity, CommunityDetailActivity.class);
            }

        };

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance that was not made by newInstance, and this line
        // would then throw a NullPointerException.
        bean = (CommunityTabResp) getArguments().getSerializable(ARGUMENT_LIST);

    }

    public static CommunityKnowledgeFragment newInstance(CommunityTabResp bean) {
        CommunityKnowledgeFragment fragment = new CommunityKnowledgeFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments bundle rather than in a field, so the framework can hand it back
        // when it recreates the fragment.
        bundle.putSerializable(ARGUMENT_LIST, bean);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected KnowledgePresenter createPresenter() {
        return new KnowledgePresenter(activity, this);
    }

    @Override
    protected int getLayoutView() {
        // Layout holding the refresh layout, list, empty-state view and publish button that the
        // binding class looks up by id.
        return R.layout.layout_refresh_recycler_view;
    }


}
