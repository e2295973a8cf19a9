/*
 * Binds MyHistoryOragnFragment's list, pull-to-refresh container and empty-state view from the
 * inflated layout, and clears them again. The constructor fails at once if any of the three ids is
 * missing or has another class. unbind nulls target before the fields, so a second call throws.
 */
package com.fenvavel.sxf.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.widget.NoDataView;

public class MyHistoryOragnFragment_ViewBinding implements Unbinder {
  private MyHistoryOragnFragment target;

  public MyHistoryOragnFragment_ViewBinding(MyHistoryOragnFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
  }

  @Override
  public void unbind() {
    MyHistoryOragnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.viewNoData = null;
  }
}
