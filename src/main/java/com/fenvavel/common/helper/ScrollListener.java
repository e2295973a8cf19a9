/*
 * Base callback for pull-to-refresh, with optional load-more left as a no-op.
 */
package com.fenvavel.common.helper;

/**
 * 描述：回调RecycleView加载监听
 */
public abstract class ScrollListener {

    public abstract void onRefresh();

    public void onLoadMore() {
    }

}
