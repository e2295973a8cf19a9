/*
 * Listener base with empty item-click and load-more hooks, so subclasses override only the ones
 * they need.
 */
package com.fenvavel.common.adapter;

import android.view.View;

public abstract class QuickAdapterListener<T> {

     public void onItemClick(View view, T item) {
     }

    public void onLoadMore() {
    }
}
