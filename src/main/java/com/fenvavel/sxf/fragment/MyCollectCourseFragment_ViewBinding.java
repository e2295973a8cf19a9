/*
 * Connects MyCollectCourseFragment's @BindView fields and its onViewClicked handler to the views
 * of an inflated layout, and undoes that on unbind. The constructor looks up each id in source and
 * stores the cast view in the fragment's field. The check-all box and delete button also get click
 * listeners that forward to onViewClicked. unbind may run only once, after the constructor.
 */
package com.fenvavel.sxf.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.widget.NoDataView;

public class MyCollectCourseFragment_ViewBinding implements Unbinder {
  private MyCollectCourseFragment target;

  /**
   * Kept so unbind can detach the check-all box's listener.
   */
  private View view7f090026;

  /**
   * Kept so unbind can detach the delete button's listener.
   */
  private View view7f090044;

  public MyCollectCourseFragment_ViewBinding(MyCollectCourseFragment target, View source) {
    this.target = target;

    View view;
    // Fails when source has no view with this id or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    view = Utils.findRequiredView(source, R.id.allCheck, "field 'allCheck' and method 'onViewClicked'");
    target.allCheck = Utils.castView(view, R.id.allCheck, "field 'allCheck'", CheckBox.class);
    view7f090026 = view;
    // A debouncing listener drops a quick repeat tap before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constraintEditor = Utils.findRequiredViewAsType(source, R.id.constraint_editor, "field 'constraintEditor'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectCourseFragment target = this.target;
    // A second call throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the fragment object lives on.
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.viewNoData = null;
    target.allCheck = null;
    target.btnDelete = null;
    target.constraintEditor = null;

    view7f090026.setOnClickListener(null);
    view7f090026 = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
