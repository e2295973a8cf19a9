/*
 * Finds both menu rows, stores them in the activity's fields, and gives each a debouncing click
 * listener that forwards to onViewClicked. The row views are also held here so that unbind can
 * detach their listeners after it has nulled the activity's fields. Unbind may run once, and a
 * second call throws.
 */
package com.fenvavel.sxf.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class MyCooperationActivity_ViewBinding implements Unbinder {
  private MyCooperationActivity target;

  /**
   * These are the same views that got listeners, so unbind clears the listener on the exact view
   * it was set on.
   */
  private View businessClickView;
  private View agentClickView;

  @UiThread
  public MyCooperationActivity_ViewBinding(MyCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCooperationActivity_ViewBinding(MyCooperationActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so a missing row fails here
    // with a message naming both.
    view = Utils.findRequiredView(source, R.id.ll_business, "field 'llBusiness' and method 'onViewClicked'");
    target.llBusiness = Utils.castView(view, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    businessClickView = view;
    // ButterKnife's debouncing listener ignores clicks on bound views until the main thread
    // re-enables clicks after the current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent, "field 'llAgent' and method 'onViewClicked'");
    target.llAgent = Utils.castView(view, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    agentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCooperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBusiness = null;
    target.llAgent = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, so the views
    // stop referencing it after unbind.
    businessClickView.setOnClickListener(null);
    businessClickView = null;
    agentClickView.setOnClickListener(null);
    agentClickView = null;
  }
}
