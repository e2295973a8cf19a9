/*
 * Finds the recycler view and swipe-refresh layout of an OragnPageActivity by id and stores them
 * in its fields, throwing if either id is missing or has another type. unbind clears both fields
 * and fails if called a second time.
 */
package com.fenvavel.sxf.activity.oragn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class OragnPageActivity_ViewBinding implements Unbinder {
  private OragnPageActivity target;

  public OragnPageActivity_ViewBinding(OragnPageActivity target) {
    // Searches the activity's whole decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public OragnPageActivity_ViewBinding(OragnPageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OragnPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
