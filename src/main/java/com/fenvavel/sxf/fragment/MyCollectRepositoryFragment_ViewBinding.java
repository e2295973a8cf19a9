/*
 * Connects the fragment's view fields to the views found by id in the inflated layout and sends
 * clicks on the all-check box and the delete button to onViewClicked. unbind undoes this by
 * clearing the fields and the click listeners.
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

public class MyCollectRepositoryFragment_ViewBinding implements Unbinder {
  private MyCollectRepositoryFragment target;

  /**
   * Views that have click listeners are kept so unbind can remove those listeners.
   */
  private View allCheckClickView;

  private View btnDeleteClickView;

  public MyCollectRepositoryFragment_ViewBinding(final MyCollectRepositoryFragment target,
      View source) {
    this.target = target;

    // If a required view is missing or has the wrong type, this throws, and the message names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.allCheck, "field 'allCheck' and method 'onViewClicked'");
    target.allCheck = Utils.castView(view, R.id.allCheck, "field 'allCheck'", CheckBox.class);
    allCheckClickView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.constraintEditor = Utils.findRequiredViewAsType(source, R.id.constraint_editor, "field 'constraintEditor'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectRepositoryFragment t = target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    t.recyclerView = null;
    t.swipeRefresh = null;
    t.viewNoData = null;
    t.allCheck = null;
    t.btnDelete = null;
    t.constraintEditor = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    allCheckClickView.setOnClickListener(null);
    allCheckClickView = null;
    btnDeleteClickView.setOnClickListener(null);
    btnDeleteClickView = null;
  }
}
