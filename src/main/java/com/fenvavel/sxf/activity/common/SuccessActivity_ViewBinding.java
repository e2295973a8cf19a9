/*
 * Connects SuccessActivity to its layout. The constructor looks up the result text view and the
 * two buttons, and sends both button clicks to the activity's single onClick, which tells them
 * apart by view id. The button views are kept so that unbind can detach their listeners and clear
 * every reference it set.
 */
package com.fenvavel.sxf.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View btnBillView;
  private View btnHomeView;

  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // The window's decor view is the lookup root, so the content view must be set before this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bill, "method 'onClick'");
    btnBillView = view;
    // DebouncingOnClickListener ignores a repeat tap that comes before the previous one has been
    // handled, so a fast double tap does not open the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClick'");
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;

    btnBillView.setOnClickListener(null);
    btnBillView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
