/*
 * Callback contract for RecyclerView drag handling: save a view holder's state and remove an item
 * by position.
 */
package com.fenvavel.common.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView拖拽接口
 */
public interface ItemTouchStatus {

    void onSaveItemStatus(RecyclerView.ViewHolder viewHolder);

    boolean onItemRemove(int position);
}
