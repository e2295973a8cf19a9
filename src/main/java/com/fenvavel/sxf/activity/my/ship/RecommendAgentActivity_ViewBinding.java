/*
 * Finds RecommendAgentActivity's list, swipe layout, no-data view and publish image by id and
 * assigns them to its fields. No click listeners are attached. unbind clears the four fields and
 * throws if called again.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.widget.NoDataView;

public class RecommendAgentActivity_ViewBinding implements Unbinder {
  private RecommendAgentActivity target;

  @UiThread
  public RecommendAgentActivity_ViewBinding(RecommendAgentActivity target) {
    // The decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendAgentActivity_ViewBinding(RecommendAgentActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so a layout without
    // all four views fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.viewNoData = null;
    target.ivPublish = null;
  }
}
