package com.fenvavel.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;

/**
 * Shows the wrapped adapter's rows plus one footer row at the end that reflects the load state.
 * Changes notified on the wrapped adapter are passed on, so callers keep updating that one.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;
    /** Kept clear of the wrapped adapter's view types. */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter adapter;
    private int loadState = LOADING_COMPLETE;

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View v) {
            super(v);
        }
    }

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new ForwardingObserver(this, 0));
    }

    /**
     * 1 = loading (spinner), 2 = loading complete (blank footer), 3 = no more data. Notified as a
     * whole change: an item change pending on a fixed-size list (RecyclerViewHelper) keeps the
     * rows that follow it from resizing the list.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.common_item_load_more, parent, false));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            View progress = holder.itemView.findViewById(R.id.pb_load_more);
            TextView text = holder.itemView.findViewById(R.id.tv_load_more);
            progress.setVisibility(loadState == LOADING ? View.VISIBLE : View.GONE);
            text.setVisibility(loadState == LOADING_COMPLETE ? View.INVISIBLE : View.VISIBLE);
            text.setText(loadState == LOADING ? "正在加载..." : "没有更多了");
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + 1;
    }
}
