/*
 * Binds first-level comments: author, time, text, like count, avatar and, when replies exist, a
 * link that counts them. Taps on the reply link, the like icon and the comment icon are registered
 * as child clicks. The screen's item-child-click listener then handles them by position.
 */
package com.fenvavel.sxf.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.CommentFirstResp;

import java.util.List;

public class FirstCommentAdapter extends BaseQuickAdapter<CommentFirstResp.ListBean, BaseViewHolder> {

    private Context context;

    /**
     * The context is used only to load avatars. The layout and the data go to the base adapter.
     */
    public FirstCommentAdapter(Context context,int layoutResId, List<CommentFirstResp.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentFirstResp.ListBean item) {
        helper.setText(R.id.tv_name,item.getUser_name())
                .setText(R.id.tv_time,item.getCreate_time_txt())
                .setText(R.id.tv_content,item.getComment())
                .setText(R.id.tv_like_number,item.getLike());
        // The reply link is shown only when there is at least one reply. For example, 3 replies
        // give "查看全部3条回复". A recycled row hides the link of the comment it showed before.
        if (item.getComment_num() > 0) {
            helper.setVisible(R.id.linear_reply,true);
            helper.setText(R.id.tv_reply_number,"查看全部" + item.getComment_num() + "条回复");
        } else {
            helper.getView(R.id.linear_reply).setVisibility(View.GONE);
        }

        ImageView ivIcon = helper.getView(R.id.iv_avatar);
        GlideHelper.loadImageAllUrl(context,item.getUser_avatar(),ivIcon);
        // The reply link is registered on every bind, so it takes taps while it is visible. A
        // hidden link takes none.
        helper.addOnClickListener(R.id.linear_reply);
        helper.addOnClickListener(R.id.iv_like);
        helper.addOnClickListener(R.id.iv_comment);
    }
}
