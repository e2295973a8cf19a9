package com.fenvavel.common.helper;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;

/**
 * Swipe-to-reveal: a row's content (its linear_content view, else the whole row) slides left by
 * at most maxSwipe pixels to uncover the actions behind it. Released past half way it stays open
 * until reply() or another row opens; otherwise it slides back. Rows are never swiped away.
 */
public class GamItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchStatus status;
    private final int maxSwipe;
    /** The content view currently held open, if any. */
    private View openView;
    /**
     * How far the last swipe had gone when the finger lifted. It outlives clearView: the recover
     * animation is drawn once more after it ends, and that frame must keep an opened row open.
     */
    private float releasedDx;
    private RecyclerView attachedTo;

    public GamItemTouchCallback(ItemTouchStatus status, int maxSwipe) {
        this.status = status;
        this.maxSwipe = maxSwipe;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Float.MAX_VALUE;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        watchDetach(recyclerView);
        View content = content(viewHolder);
        float x = Math.max(dX, -maxSwipe);
        if (isCurrentlyActive) {
            if (openView != null && openView != content) {
                reply();
            }
            releasedDx = x;
        } else if (releasedDx <= -maxSwipe / 2f) {
            // Released past half way: hold it open while the helper animates back.
            x = -maxSwipe;
            openView = content;
        } else if (openView == content) {
            openView = null;
        }
        content.setTranslationX(x);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View content = content(viewHolder);
        if (content != openView) {
            content.setTranslationX(0);
        }
        status.onSaveItemStatus(viewHolder);
    }

    /**
     * Closes the row held open.
     */
    public void reply() {
        if (openView != null) {
            openView.setTranslationX(0);
            openView = null;
        }
    }

    private static View content(RecyclerView.ViewHolder holder) {
        View content = holder.itemView.findViewById(R.id.linear_content);
        return content != null ? content : holder.itemView;
    }

    /**
     * A row leaving the list (removed or scrolled off) is closed, so its view comes back shut.
     */
    private void watchDetach(RecyclerView recyclerView) {
        if (attachedTo == recyclerView) return;
        attachedTo = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (openView != null && (openView == view || openView.getParent() == view)) {
                    reply();
                }
            }
        });
    }
}
