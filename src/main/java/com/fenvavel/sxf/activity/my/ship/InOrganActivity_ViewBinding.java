/*
 * Connects InOrganActivity's three bound view fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument form takes
 * any root view. unbind nulls the target and each field, and a second call throws
 * IllegalStateException.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.widget.NoDataView;

/**
 * Binds the school list, its refresh layout and the empty view.
 */
public class InOrganActivity_ViewBinding implements Unbinder {
  private InOrganActivity target;

  @UiThread
  public InOrganActivity_ViewBinding(InOrganActivity target) {
    // The content view must already be set, since each required view is looked up under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InOrganActivity_ViewBinding(InOrganActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InOrganActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.viewNoData = null;
  }
}
