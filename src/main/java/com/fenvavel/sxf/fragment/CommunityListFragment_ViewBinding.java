/*
 * Connects CommunityListFragment's four view fields to views found by id under the given root, and
 * routes clicks on the publish icon to onViewClicked. unbind reverses this by nulling the fields
 * and removing the click listener. It can run only once, because the cleared target is what marks
 * the binding as finished.
 */
package com.fenvavel.sxf.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.widget.NoDataView;

public class CommunityListFragment_ViewBinding implements Unbinder {
  private CommunityListFragment target;

  /**
   * Keeps the publish view so that unbind can remove its click listener.
   */
  private View view7f0900df;

  @UiThread
  public CommunityListFragment_ViewBinding(final CommunityListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onViewClicked'");
    target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    view7f0900df = view;
    // This listener filters out quick repeated taps before it calls the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityListFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.viewNoData = null;
    target.ivPublish = null;

    // Removing the listener also drops the listener's reference to the fragment.
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
  }
}
