/*
 * Base for list adapters that bind each item of BaseQuickAdapter's data through subclass hooks.
 * onCreateViewHolder inflates the layout given to the constructor into a QuickHolder.
 * onBindViewHolder takes the item at the bound position, passes it to bindViewHolder, then wires a
 * click on the holder's view to onItemClick.
 */
package com.fenvavel.sxf.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;

public abstract class ImageAdapter<T, H extends QuickHolder> extends BaseQuickAdapter<T, QuickHolder> {

    private int layoutResId;

    public ImageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        this.layoutResId = layoutResId;
    }

    @Override
    public QuickHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new QuickHolder(view);
    }

    /**
     * Left empty; binding goes through bindViewHolder instead.
     */
    @Override
    protected void convert(QuickHolder holder, T item) {
    }

    @Override
    public void onBindViewHolder(QuickHolder holder, final int position) {
        final T item = getData().get(position);
        bindViewHolder(holder, item, position);
        // item and position are captured at bind time, so the click reports the values from that
        // bind.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, position);
            }
        });
    }

    protected abstract void bindViewHolder(QuickHolder helper, T item, int position);

    protected abstract void onItemClick(T item, int position);
}
