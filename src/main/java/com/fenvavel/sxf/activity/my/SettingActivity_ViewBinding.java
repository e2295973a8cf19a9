/*
 * Wires SettingActivity's version TextView, then attaches one shared debouncing listener to the
 * five menu views. Each click passes the clicked view to SettingActivity.onClick, which tells the
 * views apart by id. unbind clears the field and removes the listener from each stored view before
 * dropping the array.
 */
package com.fenvavel.sxf.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

/**
 * Binds the version label and routes the five menu rows to onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept so that unbind can remove the listener from exactly the views it was set on.
   */
  private View[] clickViews;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // findRequiredView throws if any of these ids is missing from the layout; the strings only
    // label that error.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.btn_login_out, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ll_problem, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ll_account, "method 'onClick'")};
    // A Butter Knife DebouncingOnClickListener ignores further clicks until the main thread has
    // run the re-enable step it posts, so a quick double tap calls onClick once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropping the array after detaching means the menu views are no longer held once unbind
    // returns.
    clickViews = null;
  }
}
