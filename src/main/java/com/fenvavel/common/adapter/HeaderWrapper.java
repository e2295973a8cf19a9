/*
 * Adapter that puts a single header row at position 0 above another RecyclerView adapter. It
 * passes item creation and binding to that adapter, shifting positions down by one. In a grid
 * layout, the header spans the full width.
 */
package com.fenvavel.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_ITEM = 1;
    private final int TYPE_HEADER = 0;
    private RecyclerView.Adapter adapter;


    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View v) {
            super( v );
        }
    }


    /**
     * Must be set before the header row's holder is created; onCreateViewHolder wraps it as is.
     */
    View headerView;
    public HeaderWrapper(RecyclerView.Adapter adapter){
        this.adapter = adapter;
        // Changes notified on the wrapped adapter are passed on, one row lower for the header.
        adapter.registerAdapterDataObserver(new ForwardingObserver(this, 1));
    }
    public void setHeaderView(View headerView){
        this.headerView = headerView;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Every non-header row reports TYPE_ITEM, so the wrapped adapter always receives viewType
       // 1, not its own view types.
       if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // The header holder is left unbound because its view is supplied ready-made.
       if (holder instanceof HeaderViewHolder) {
            //直接不处理了
        } else {
            // the header occupies position 0
            adapter.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // There is always one more row than the wrapped adapter has, so an empty list still shows
        // the header: 0 items gives 1 row.
        return adapter.getItemCount() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Replaces any existing span lookup. With 3 spans, position 0 takes all 3 and every other
        // row takes 1.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup( new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType( position ) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            } );
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        return TYPE_ITEM;
    }

}
