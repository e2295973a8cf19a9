/*
 * Ties CourseCardActivity's recyclerView field to the view with that id under a root, and clears
 * it on unbind.
 */
package com.fenvavel.sxf.activity.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class CourseCardActivity_ViewBinding implements Unbinder {
  private CourseCardActivity target;

  public CourseCardActivity_ViewBinding(CourseCardActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseCardActivity_ViewBinding(CourseCardActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseCardActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
