/*
 * Wires CourseBillActivity's views and clicks: the constructor looks up each field by id and
 * attaches one shared listener to both buttons, and unbind undoes all of it.
 */
package com.fenvavel.sxf.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

/**
 * Binds the bill fields and routes both buttons to onViewClicked.
 */
public class CourseBillActivity_ViewBinding implements Unbinder {
  private CourseBillActivity target;

  @UiThread
  public CourseBillActivity_ViewBinding(CourseBillActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseBillActivity_ViewBinding(final CourseBillActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the given class; the text names
    // the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction' and method 'onViewClicked'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'", Button.class);
    // One debouncing listener serves both buttons, so rapid repeat clicks are dropped;
    // onViewClicked tells the buttons apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.btnAction.setOnClickListener(listener);
    target.btnCancel.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBillActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed while the button fields still hold their views; the fields are nulled
    // after.
    target.btnAction.setOnClickListener(null);
    target.btnCancel.setOnClickListener(null);
    target.ivIcon = null;
    target.tvMerchantName = null;
    target.tvCourseName = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.btnAction = null;
    target.btnCancel = null;
  }
}
