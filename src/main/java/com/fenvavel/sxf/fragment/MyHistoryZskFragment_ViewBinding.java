/*
 * Implements the view-binding unbinder for a fragment. The constructor finds the recycler list,
 * the swipe-refresh container and the no-data view in the inflated layout and stores them in the
 * fragment's fields. unbind clears those fields and then refuses any later call.
 */
package com.fenvavel.sxf.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.widget.NoDataView;

public class MyHistoryZskFragment_ViewBinding implements Unbinder {
  private MyHistoryZskFragment target;

  public MyHistoryZskFragment_ViewBinding(MyHistoryZskFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
  }

  @Override
  public void unbind() {
    MyHistoryZskFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.viewNoData = null;
  }
}
