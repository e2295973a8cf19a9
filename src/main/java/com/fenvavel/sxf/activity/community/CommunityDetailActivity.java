/*
 * Shows one community article with its first-level comments, and lets the user follow or share it,
 * like comments and post a comment. initView takes the article id from a serialized item or,
 * failing that, from a "repositoryId" string, and requests the detail. The detail callback stores
 * the web url, follow id and topic id, builds the comment list and asks for page 1 of comments.
 * Later pages load when the outer NestedScrollView reaches its bottom, and each comment response
 * recomputes the page count from its total.
 */
package com.fenvavel.sxf.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.LoadMoreWrapper;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.Config;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.LoginActivity;
import com.fenvavel.sxf.activity.common.SecondCommentActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.CollectResp;
import com.fenvavel.sxf.model.response.CommentFirstResp;
import com.fenvavel.sxf.model.response.CommunityDetailResp;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.CommunityTabResp;
import com.fenvavel.sxf.presenter.CommunityPresenter;
import com.fenvavel.sxf.view.CommunityView;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailActivity extends BaseTopBarActivity<CommunityPresenter> implements CommunityView {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rvCommentLayout)
    RecyclerView rvCommentLayout;
    @BindView(R.id.nested_scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.et_comment)
    ClearEditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * The list item passed in from the previous screen; it is null when the screen was opened with
     * only a repository id.
     */
    CommunityResp.ListBean detail;
    String webUrl;
    /**
     * Id taken from the detail response and used for comment paging and for following, whereas
     * pageInfoId, the id from the intent, tags posted comments.
     */
    String topicId;
    boolean isCollect;
    /**
     * Follow record id that cancelCollect needs. goCollect's response refreshes it, so following
     * and then unfollowing in one visit uses the new record.
     */
    String followId;
    QuickAdapter firstCommentAdapter;
    /**
     * Number of comment pages, derived from total in getFirstComment; page is the last page
     * requested and starts at 1.
     */
    private int realPageNumber;
    int total;
    private int page = 1;
    private String TAG = "aa";

    RecyclerViewHelper viewHelper;

    String pageInfoId;
    private InputMethodManager imm;
    String repositoryId;
    boolean isBlue;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected CommunityPresenter createPresenter() {
        return new CommunityPresenter(this, this);
    }


    /**
     * Called from getCommunityDetail, so the adapter, viewHelper and the scroll listener exist
     * only after the detail has arrived.
     */
    public void initAdapter(){
        firstCommentAdapter = new QuickAdapter<CommentFirstResp.ListBean, QuickHolder>(R.layout.item_first_comment_layout) {
            @Override
            protected void bindViewHolder(QuickHolder holder, CommentFirstResp.ListBean item, int pos) {
                holder.setText(R.id.tv_name,item.getUser_name())
                    .setText(R.id.tv_time,item.getCreate_time_txt())
                    .setText(R.id.tv_content,item.getComment())
                    .setText(R.id.tv_like_number,item.getLike());
                    // The reply link is only visible when there are replies, and hidden again on a
                    // recycled row. For example, 5 shows 查看全部5条回复.
                    if(item.getComment_num()>0){
                        holder.setVisibility(View.VISIBLE,R.id.linear_reply);
                        holder.setText(R.id.tv_reply_number,"查看全部"+item.getComment_num()+"条回复");
                    }else{
                        holder.setVisibility(View.GONE,R.id.linear_reply);
                    }
                    // The icon is set on both branches so that a recycled row never keeps the
                    // previous item's like state.
                    if(item.getIs_like() ==1){
                        holder.setImageResource(R.id.iv_like,R.mipmap.icon_like_yes);
                    }else{
                        holder.setImageResource(R.id.iv_like,R.mipmap.icon_like_no);
                    }
                ImageView imgAvatar = holder.getView(R.id.iv_avatar);
                GlideHelper.loadImageAllUrl(CommunityDetailActivity.this,item.getUser_avatar(),imgAvatar);

                // Listeners are attached again on every bind, so each row acts on the item it
                // currently shows.
                initStatus(holder,item);
            }

            @Override
            protected void onItemClick(CommentFirstResp.ListBean item, int pos) {

            }
        };
        viewHelper = RecyclerViewHelper.builder()
            .setRecyclerViewStyle(this, rvCommentLayout)
            .setRefreshing(true)
            .setRecyclerViewAdapter(firstCommentAdapter)
            .setLoadMoreWrapper(firstCommentAdapter).openLoadAnimation();

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                int scrollViewHeight = v.getMeasuredHeight();
                // Content height minus viewport height is the largest scroll offset; for example,
                // a 3000 px child in a 1200 px view reaches the bottom at scrollY 1800. The exact
                // equality fires only when scrolling lands on that offset.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - scrollViewHeight)) {

                    // With realPageNumber 3, the next two bottom hits request pages 2 and 3, and
                    // later hits only set the end state. page is raised before the response
                    // arrives.
                    if (page < realPageNumber) {
                        page++;
                        mPresenter.getFirstComment(page,topicId);
                    } else {
                        // no more pages to load
                        viewHelper.setLoadMoreState(LoadMoreWrapper.LOADING_END);
                    }
                }
            }
        });

    }

    /**
     * Wires the tappable parts of a comment row. The reply link and the comment icon both open
     * SecondCommentActivity with this comment as a serializable extra, and the like icon toggles
     * the like.
     */
    private void initStatus(QuickHolder helper,CommentFirstResp.ListBean item){
        LinearLayout linearLayout = helper.getView(R.id.linear_reply);
        ImageView iv_like = helper.getView(R.id.iv_like);
        ImageView iv_comment = helper.getView(R.id.iv_comment);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.getInstance().putSerializable(item).goActivity(CommunityDetailActivity.this,SecondCommentActivity.class);
            }
        });

        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count arrives as a string and is parsed on each tap; a non-numeric value
                // throws NumberFormatException here.
                int likeNumber = Integer.parseInt(item.getLike());
                // The row changes before the request is sent and is never rolled back, since
                // setCommentLike does nothing with the result. For example, "7" with is_like 1
                // shows "6" and sends "-1"; tapping again shows "7" and sends "1".
                if(item.getIs_like() ==1){
                    --likeNumber;
                    item.setLike(String.valueOf(likeNumber));
                    iv_like.setImageResource(R.mipmap.icon_like_no);
                    helper.setText(R.id.tv_like_number,item.getLike());
                    mPresenter.setLike(item.getId(),"-1");
                    item.setIs_like(0);
                }else{
                    ++likeNumber;
                    item.setLike(String.valueOf(likeNumber));
                    iv_like.setImageResource(R.mipmap.icon_like_yes);
                    helper.setText(R.id.tv_like_number,item.getLike());
                    mPresenter.setLike(item.getId(),"1");
                    item.setIs_like(1);
                }
            }
        });

        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.getInstance().putSerializable(item).goActivity(CommunityDetailActivity.this, SecondCommentActivity.class);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("社区");
        tvNoData.setText("暂无评论");
        // Whichever id is used becomes pageInfoId, which later tags posted comments.
        detail = (CommunityResp.ListBean) IntentUtil.getInstance().getSerializableExtra(this);
        repositoryId = IntentUtil.getInstance().getString("repositoryId",this);
        if(detail!=null){
            pageInfoId = detail.getId();
            mPresenter.communityDetail(detail.getId());
        }else{
            pageInfoId = repositoryId;
            mPresenter.communityDetail(repositoryId);
        }
        // isCollect picks cancel or follow. The header icon changes only in the goCollect and
        // cancelCollect callbacks.
        setTopCollect(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = MyApplication.getApplication().getUserIdString();
                if (isCollect) {
                    mPresenter.cancelCollect(userId,followId);
                } else {
                    mPresenter.goCollect(userId,null,null,topicId);
                }
            }
        });

        setTopShare(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goShare(webUrl);
            }
        });

        // Kept for closing the keyboard after a comment is posted.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    @Override
    public void getCommunityDetail(CommunityDetailResp result) {
        webUrl = result.getWeb();
        followId = result.getFollow_id();
        topicId = result.getId();
        // Must run before getFirstComment, because the comment callback uses viewHelper and
        // firstCommentAdapter.
        initAdapter();
        mPresenter.getFirstComment(page,topicId);

        // Only "1" counts as followed; any other value clears the state.
        if (result.getIs_follow().equals("1")) {
            isCollect = true;
        } else {
            isCollect = false;
        }
        setIsCollect(isCollect);
        tvMerchantName.setText(result.getMech().getMerchant_name());
        tvTime.setText(result.getCreate_time());
        tvTitle.setText(StringUtil.textString(result.getTitle()));
        GlideHelper.loadImageAllUrl(this, result.getMech().getAvatar(), ivIcon);
        // The body is HTML from the response, loaded with no base URL, so relative references
        // inside it resolve against about:blank.
        webview.loadDataWithBaseURL(null, result.getComment(),"text/html", "utf-8", null);

    }


    @Override
    public void getCommunityInfo(CommunityResp result) {
    }

    @Override
    public void goCollect(CollectResp result) {
        // Only a success code changes state; on failure the icon and isCollect stay as they were.
        if (result.getCode() == Config.Common.NET_SUCCESS) {
            setIsCollect(true);
            followId = String.valueOf(result.getBody().getFollow_id());
            isCollect = true;
        }
    }

    @Override
    public void cancelCollect(BaseResult result) {
        if (result.getCode() == Config.Common.NET_SUCCESS) {
            setIsCollect(false);
            isCollect = false;
        }
    }

    @Override
    public void getFirstComment(CommentFirstResp result) {
        viewHelper.loadingComplete();
        total = result.getPage().getTotal();
        // Ten comments per page: total 25 gives 25 / 10 + 1 = 3 pages, total 20 gives exactly 2,
        // and total 0 gives 0, so no further page is ever requested.
        if (total % 10 == 0) {
            realPageNumber = total / 10;
        } else {
            realPageNumber = total / 10 + 1;
        }
        List<CommentFirstResp.ListBean> list ;
        if (result != null && result.getList() !=null) {
            list = result.getList();
        } else {
            list = new ArrayList<>();
        }
        // Page 1 replaces the list and toggles the "no comments" text; later pages append and
        // leave that text alone.
        if (page == 1) {
            checkList(list.size());
            firstCommentAdapter.replaceData(list);
        } else {
            firstCommentAdapter.addData(list);
        }
    }

    @Override
    public void setCommentLike(BaseResult result) {

    }

    @Override
    public void sendComment(BaseResult result) {
        if(result.getCode() == Config.Common.NET_SUCCESS){
            // toggleSoftInput flips the keyboard's visibility, which closes it when it is open
            // after typing. The comment list is not reloaded after posting.
            if(imm!=null){
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
            }
            etComment.setText("");
            toastInfo("评论成功了");
        }
    }

    private void checkList(int listSize) {
        try {
            if (listSize == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound after super.onCreate, because the required lookups throw if the layout
        // is not yet in the window.
        ButterKnife.bind(this);
    }
    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // A logged-out user is sent to LoginActivity with a false boolean extra, and
                // nothing is posted.
                if(!MyApplication.getApplication().isLogined()){
                    IntentUtil.getInstance().putBoolean(false).goActivity(this,LoginActivity.class);
                }else{
                    // TextUtils.isEmpty already covers "", so any text of one or more characters
                    // is sent, including text made only of spaces.
                    if (!TextUtils.isEmpty(etComment.getText().toString()) && !etComment.getText().toString().equals("")) {
                        mPresenter.setComment(etComment.getText().toString(),pageInfoId);
                    }else{
                        toastInfo("评论内容不能为空");
                    }
                }
                break;
        }
    }

    @Override
    public void getCommunityTab(List<CommunityTabResp> result) {

    }

}
