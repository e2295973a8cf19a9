// Stand-in for BaseRecyclerViewAdapterHelper's MultiTypeDelegate (com.chad.library.adapter.base.util): item type to layout.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getDefItemViewType(T t) {
        return getItemType(t);
    }

    /** The layout registered for the type, or 0 when none is. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
