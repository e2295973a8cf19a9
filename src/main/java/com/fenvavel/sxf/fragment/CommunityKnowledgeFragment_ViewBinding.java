/*
 * Connects CommunityKnowledgeFragment's list, refresh layout, empty-state view and publish button
 * to views found by id in the given root view. unbind sets these fields back to null so the
 * fragment no longer holds the views.
 */
package com.fenvavel.sxf.fragment;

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

public class CommunityKnowledgeFragment_ViewBinding implements Unbinder {
  private CommunityKnowledgeFragment target;

  @UiThread
  public CommunityKnowledgeFragment_ViewBinding(CommunityKnowledgeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // binding fails at once rather than leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and its field cleared before the views are released, so any later
    // unbind call sees null and throws.
    CommunityKnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.viewNoData = null;
    target.ivPublish = null;
  }
}
