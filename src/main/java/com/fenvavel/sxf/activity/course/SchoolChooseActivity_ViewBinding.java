/*
 * Connects SchoolChooseActivity's recyclerView field to the view with id recycler_view and nulls
 * it on unbind. The one-argument constructor uses the activity window's decor view as the search
 * root. A missing or wrongly typed view fails at bind time. A second unbind throws because target
 * is already null.
 */
package com.fenvavel.sxf.activity.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class SchoolChooseActivity_ViewBinding implements Unbinder {
  private SchoolChooseActivity target;

  public SchoolChooseActivity_ViewBinding(SchoolChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolChooseActivity_ViewBinding(SchoolChooseActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
