/*
 * Finds recycler_view in a SchoolListActivity's window and stores it in the activity's field,
 * throwing if the id is missing or is not a RecyclerView. unbind clears that field once and throws
 * on a second call.
 */
package com.fenvavel.sxf.activity.oragn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class SchoolListActivity_ViewBinding implements Unbinder {
  private SchoolListActivity target;

  public SchoolListActivity_ViewBinding(SchoolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolListActivity_ViewBinding(SchoolListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
