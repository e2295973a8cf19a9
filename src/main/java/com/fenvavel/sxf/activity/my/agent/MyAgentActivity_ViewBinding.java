/*
 * Wires MyAgentActivity's apply view. It finds the view once, casts it into the tvApply field and
 * sets a debouncing listener that calls onViewClicked with no arguments. The view is also kept in
 * tvApplyView so that unbind can remove the listener after nulling the field.
 */
package com.fenvavel.sxf.activity.my.agent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

/**
 * Binds the apply button and its click to MyAgentActivity.
 */
public class MyAgentActivity_ViewBinding implements Unbinder {
  private MyAgentActivity target;

  /**
   * Kept apart from target.tvApply because unbind nulls that field before detaching the listener.
   */
  private View tvApplyView;

  @UiThread
  public MyAgentActivity_ViewBinding(MyAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgentActivity_ViewBinding(final MyAgentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, naming the field in its message.
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run once; the target check throws on a second call.
    MyAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApply = null;

    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
