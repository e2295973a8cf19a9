/*
 * Shows one top-level comment with its like control, pages through its replies in a list, and lets
 * the user like the parent or any reply and post a new reply. initView fills the header from the
 * comment passed in the intent, builds the list adapter and requests page one through
 * CommentPresenter. The presenter answers through the CommentView callbacks getSecondComment,
 * setCommentLike and sendComment. The page field is shared by the refresh and load-more handlers
 * and the list callback, which uses it to choose between replacing and appending. Like taps update
 * the screen at once and send 1 or -1 to the presenter.
 */
package com.fenvavel.sxf.activity.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.helper.ScrollListener;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.Config;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.CommentFirstResp;
import com.fenvavel.sxf.model.response.CommentSecondResp;
import com.fenvavel.sxf.presenter.CommentPresenter;
import com.fenvavel.sxf.view.CommentView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级评论
 */
public class SecondCommentActivity extends BaseTopBarActivity<CommentPresenter> implements CommentView {

    //一级评论列表项数据
    private CommentFirstResp.ListBean detail;
    //二级评论列表
    List<CommentSecondResp.ListBean> listBeans;
    //提交数据的形参
    private String commentId;

    //一级评论点赞数量
    int parentLikeNumber;
    //二级评论点赞数量
    int likeNumber;
    //一级评论点赞图标状态
    boolean likeStatus;
    //二级评论点赞图标状态
    boolean isBlue;


    /**
     * One-based page of replies. Refresh resets it to 1 and load-more increments it;
     * getSecondComment reads it to replace or append.
     */
    private int page = 1;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_like_number)
    TextView tvLikeNumber;
    @BindView(R.id.iv_like)
    ImageView ivBigLike;
    @BindView(R.id.rv_second_comment)
    RecyclerView rvSecondComment;
    @BindView(R.id.et_comment)
    ClearEditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_second_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // If no comment came with the intent, the header keeps its layout text and commentId stays
        // null, yet the list is still built and the first request goes out with that id.
        detail = (CommentFirstResp.ListBean) IntentUtil.getInstance().getSerializableExtra(this);
        //数据填充
        if (detail != null){
            tvName.setText(detail.getUser_name());
            commentId = detail.getId();
            tvContent.setText(detail.getComment());
            // The like count arrives as a string; Integer.parseInt throws NumberFormatException if
            // it is not a whole number.
            parentLikeNumber = Integer.parseInt(detail.getLike());
            tvLikeNumber.setText(detail.getLike());
            tvTime.setText(detail.getCreate_time_txt());
            GlideHelper.loadImageAllUrl(this,detail.getUser_avatar(),ivAvatar);

            //判断是否已经点过赞了
            if (detail.getIs_like() == 1){
                likeStatus = true;
                ivBigLike.setImageResource(R.mipmap.icon_like_yes);
            }else {
                likeStatus = false;
                ivBigLike.setImageResource(R.mipmap.icon_like_no);
            }
        }

        // The adapter and helper must exist before the first request, since getSecondComment
        // writes into both.
        initAdapter();

        //根据父评论的ID获取下面的子评论数据
        mPresenter.getSecondComment(page,commentId);
    }


    //适配器的创建处理
    private QuickAdapter<CommentSecondResp.ListBean, QuickHolder> secondAdapter;
    /**
     * Created in initAdapter. getSecondComment calls loadingComplete on it to end the refresh or
     * load-more indicator.
     */
    RecyclerViewHelper viewHelper;
    private void initAdapter() {
        // Replies reuse the first-level comment row layout.
        secondAdapter = new QuickAdapter<CommentSecondResp.ListBean, QuickHolder>(R.layout.item_first_comment_layout) {

            @Override
            protected void bindViewHolder(QuickHolder holder, CommentSecondResp.ListBean item, int position) {

                holder.setText(R.id.tv_name,item.getUser_name())
                        .setText(R.id.tv_time,item.getCreate_time_txt())
                        .setText(R.id.tv_content,item.getComment())
                        .setText(R.id.tv_like_number,item.getLike());

                ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar);
                GlideHelper.loadImageAllUrl(SecondCommentActivity.this,item.getUser_avatar(),iv_avatar);
                // The reply button of the shared row layout is hidden in this list.
                holder.setVisibility(View.GONE,R.id.iv_comment);

                if (item.getIs_like() == 1){
                    isBlue = true;
                    holder.setImageResource(R.id.iv_like,R.mipmap.icon_like_yes);
                }else {
                    isBlue = false;
                    holder.setImageResource(R.id.iv_like,R.mipmap.icon_like_no);
                }

                holder.addOnClickListener(R.id.iv_like);
                // Sets the row's like handler on every bind. setOnClickListener replaces the
                // listener left from the item the recycled row showed before.
                initStatus(holder,item,position);
            }

            @Override
            protected void onItemClick(CommentSecondResp.ListBean item, int position) {

            }
        };

        //列表配置处理
        viewHelper = RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, rvSecondComment)
                .setRecyclerViewAdapter(secondAdapter)
                .setLoadMoreWrapper(secondAdapter)
                .openLoadAnimation()
                .setScrollUpDownListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh restarts from page 1, so the callback replaces the list.
                        page = 1;
                        mPresenter.getSecondComment(page,commentId);
                    }

                    @Override
                    public void onLoadMore() {
                        super.onLoadMore();
                        // The page advances before the request, so the callback sees a page above
                        // 1 and appends.
                        page++;
                        mPresenter.getSecondComment(page,commentId);
                    }
                });
    }

    //第二级评论点赞处理的控制器
    private void initStatus(QuickHolder holder, CommentSecondResp.ListBean item,int position) {

        ImageView ivLike = (ImageView) holder.getView(R.id.iv_like);
        TextView tvLikeNumber = (TextView) holder.getView(R.id.tv_like_number);

        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The count is re-read from the item on every tap, so repeated toggles stay
                // consistent: "5" liked becomes "4" with is_like 0, and the next tap makes it "5"
                // and 1 again.
                likeNumber = Integer.parseInt(item.getLike());

                // The row's own item holds its liked state and count; isBlue is whatever row was bound last.
                if (item.getIs_like() == 1){

                    // The icon and count change right away; the server's answer is not awaited
                    // here.
                    mPresenter.setLike(item.getId(),"-1");
                    ivLike.setImageResource(R.mipmap.icon_like_no);
                    tvLikeNumber.setText(String.valueOf((likeNumber - 1)));
                    // Writing the new count and state back to the item makes a rebind after
                    // scrolling show the toggled values.
                    item.setLike(String.valueOf(--likeNumber));
                    item.setIs_like(0);

                }else {

                    mPresenter.setLike(item.getId(),"1");
                    ivLike.setImageResource(R.mipmap.icon_like_yes);
                    tvLikeNumber.setText(String.valueOf(likeNumber + 1));
                    item.setLike(String.valueOf(++likeNumber));
                    item.setIs_like(1);
                }
            }
        });
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this,this);
    }

    /**
     * 获取子评论的回调数据
     * @param secondResp
     */
    @Override
    public void getSecondComment(CommentSecondResp secondResp) {

        // Runs before the data is checked, so the refresh or load-more indicator stops even when
        // the response is empty.
        viewHelper.loadingComplete();

        if (secondResp != null && secondResp.getList() != null){
            listBeans = secondResp.getList();
        }else {
            // A missing response or list becomes an empty list: on page 1 this clears the list,
            // and on later pages nothing is added.
            listBeans = new ArrayList<>();
        }

        //更新数据
        if (page == 1){
            secondAdapter.replaceData(listBeans);
        }else {
            secondAdapter.addData(listBeans);
        }
    }

    @Override
    public void setCommentLike(BaseResult baseResult) {

        // The like response is not acted on; the screen was already updated when the user tapped.
        baseResult.getCode();
    }

    //提交评论
    @Override
    public void sendComment(BaseResult baseResult) {

        // Only a success code clears the input and shows the toast, so on any other code the typed
        // text stays. The new reply is not added to the list here.
        if (baseResult.getCode() == Config.Common.NET_SUCCESS){

            etComment.setText("");
            toastInfo("评论成功");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //使用黄油刀
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_like, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles the parent like. likeStatus picks the direction, the count moves by one, and
            // the presenter gets -1 to remove or 1 to add; for example, 7 liked becomes 6 unliked.
            case R.id.iv_like:

                if (likeStatus){
                    parentLikeNumber--;
                    ivBigLike.setImageResource(R.mipmap.icon_like_no);
                    tvLikeNumber.setText(String.valueOf(parentLikeNumber));
                    mPresenter.setLike(commentId,"-1");
                    likeStatus = false;
                }else {
                    parentLikeNumber++;
                    ivBigLike.setImageResource(R.mipmap.icon_like_yes);
                    tvLikeNumber.setText(String.valueOf(parentLikeNumber));
                    mPresenter.setLike(commentId,"1");
                    likeStatus = true;
                }
                break;
            case R.id.tv_send:

                // Empty input is rejected with a toast. Text made only of spaces passes the check
                // and is sent.
                if (TextUtils.isEmpty(etComment.getText().toString()) || etComment.getText().toString().equals("")){
                    toastInfo("评论内容不能为空");
                }else {
                    // The reply is posted under the parent comment's id.
                    mPresenter.setComment(etComment.getText().toString(),commentId);
                }
                break;
        }
    }
}
