/*
 * Relays change notifications from a wrapped adapter to the adapter that displays it, adding a
 * fixed offset to every position so each change lands on the wrapper's matching rows.
 * LoadMoreWrapper registers one with offset 0.
 */
package com.fenvavel.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the changes a wrapped adapter notifies on to the wrapper that shows its rows, shifted by
 * the rows the wrapper puts in front of them.
 */
class ForwardingObserver extends RecyclerView.AdapterDataObserver {
    private final RecyclerView.Adapter<?> wrapper;
    /**
     * Rows the wrapper shows before the wrapped adapter's first row; added to every reported
     * position.
     */
    private final int offset;

    ForwardingObserver(RecyclerView.Adapter<?> wrapper, int offset) {
        this.wrapper = wrapper;
        this.offset = offset;
    }

    @Override
    public void onChanged() {
        // A whole-set change carries no positions, so there is nothing to shift.
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        wrapper.notifyItemRangeChanged(positionStart + offset, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        wrapper.notifyItemRangeChanged(positionStart + offset, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        wrapper.notifyItemRangeInserted(positionStart + offset, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        wrapper.notifyItemRangeRemoved(positionStart + offset, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // The adapter API offers only single-item moves, so a range move becomes one move per
        // item. For example, 2 items from 3 to 7 with offset 1 gives 4→8, then 5→9.
        for (int i = 0; i < itemCount; i++) {
            wrapper.notifyItemMoved(fromPosition + offset + i, toPosition + offset + i);
        }
    }
}
