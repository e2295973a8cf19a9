/*
 * Binds each published-post entry to a row showing its image, creation time and title. It
 * registers the content, delete and edit areas as child-click targets, so the host can tell which
 * one was tapped.
 */
package com.fenvavel.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavel.common.helper.ItemTouchStatus;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.MyPublishResp;

import java.util.List;

public class MyPublishAdapter extends BaseQuickAdapter<MyPublishResp.ListBean,BaseViewHolder> implements ItemTouchStatus {
    private Context context;
    public MyPublishAdapter(int layoutResId, List<MyPublishResp.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublishResp.ListBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // The image is loaded through GlideHelper with the context passed to the constructor, and
        // the creation time fills tv_display.
        GlideHelper.loadImageAllUrl(context,item.getImage(),iv_icon);
        helper.setText(R.id.tv_display, item.getCreate_time());
        helper.setText(R.id.tv_title, item.getTitle());
        // These ids go through BaseQuickAdapter's child-click mechanism, so the host's child-click
        // listener receives the view id along with the position.
        helper.addOnClickListener(R.id.linear_content);
        helper.addOnClickListener(R.id.linear_delete);
        helper.addOnClickListener(R.id.linear_edit);
    }

    @Override
    public boolean onItemRemove(int pos) {
        return false;
    }

    @Override
    public void onSaveItemStatus(RecyclerView.ViewHolder holder) {

    }
}
