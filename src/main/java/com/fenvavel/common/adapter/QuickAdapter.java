/*
 * Base adapter that inflates one fixed layout for every row. It wraps each row in a QuickHolder
 * and replaces BaseQuickAdapter's binding with two subclass hooks. bindViewHolder fills the row,
 * and onItemClick receives a tap anywhere on the row's root view.
 */
package com.fenvavel.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavel.common.base.BaseBean;

/**
 * 基于BaseQuickAdapte的第二次封装
 *
 */
public abstract class QuickAdapter<T extends BaseBean, H extends QuickHolder> extends BaseQuickAdapter<T, QuickHolder> {
    /**
     * Kept because onCreateViewHolder inflates the layout itself instead of using the parent's
     * creation path.
     */
    private int layoutResId;

    public QuickAdapter(int layoutResId) {
        super( layoutResId );
        this.layoutResId = layoutResId;
    }

    /**
     * Left empty because binding goes through bindViewHolder instead.
     */
    @Override
    protected void convert(QuickHolder helper, T item) {

    }

    @Override
    public QuickHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from( parent.getContext() ).inflate( layoutResId, parent, false );
        return new QuickHolder(item);
    }

    @Override
    public void onBindViewHolder(QuickHolder holder, int position) {
        // The adapter position is used directly as the index into getData().
        final T itemT = getData().get(position);
        bindViewHolder( holder,itemT, position );
        holder.getView().setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item and position captured at bind time are passed on, not re-read when the
                // click happens.
                onItemClick(itemT, position);
            }
        } );
    }

    protected abstract void bindViewHolder(QuickHolder holder, T item, int position);

    protected abstract void onItemClick(T item, int adapterPosition);

}
