package com.fenvavel.sxf.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sticky group headers. The listener names the group of each adapter position (null = no header);
 * the first item of a group gets groupHeight of space above it, and the header of the topmost
 * group stays pinned until the next group pushes it up.
 */
public class HistoryDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener listener;
    private final int groupHeight;
    /** Header views by group name, so each is inflated once. */
    private final Map<String, View> groupViews = new HashMap<>();

    protected HistoryDecoration(PowerGroupListener listener, int groupHeight) {
        this.listener = listener;
        this.groupHeight = groupHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String name = listener.getGroupName(position);
        if (name != null && (position == 0 || !name.equals(listener.getGroupName(position - 1)))) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String drawn = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = listener.getGroupName(position);
            if (name == null || name.equals(drawn)) {
                continue;
            }
            drawn = name;
            // The topmost group is pinned at the top; a group whose last visible item is leaving
            // pushes its header up with it.
            int bottom = Math.max(groupHeight, child.getTop());
            if (position + 1 < state.getItemCount() && !name.equals(listener.getGroupName(position + 1))
                    && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            drawGroup(c, name, position, left, right, bottom);
        }
    }

    private void drawGroup(Canvas c, String name, int position, int left, int right, int bottom) {
        View view = groupViews.get(name);
        if (view == null) {
            view = listener.getGroupView(position);
            if (view == null) {
                return;
            }
            groupViews.put(name, view);
        }
        // The header view is detached, so it is measured and laid out here before drawing.
        int width = right - left;
        if (view.getWidth() != width || view.getHeight() != groupHeight) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, groupHeight);
        }
        c.save();
        c.translate(left, bottom - groupHeight);
        view.draw(c);
        c.restore();
    }

    public static class Builder {
        PowerGroupListener listener;
        int groupHeight;

        public static Builder init(PowerGroupListener listener) {
            Builder builder = new Builder();
            builder.listener = listener;
            return builder;
        }

        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public HistoryDecoration build() {
            return new HistoryDecoration(listener, groupHeight);
        }
    }
}
