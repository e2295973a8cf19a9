/*
 * Binds MapActivity's content layout and address text by id and routes taps on the bottom bar to
 * its onClick. The bottom-bar view is kept so unbind can detach its listener. After unbind the
 * activity fields are null and a second call throws.
 */
package com.fenvavel.sxf.activity.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * The bottom bar has no field on the activity, so the binder holds it itself for unbind.
   */
  private View rlBottomView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    // The lookup fails with the method name in the message if the layout lacks rl_bottom.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onClick'");
    rlBottomView = view;
    // DebouncingOnClickListener drops taps that follow too closely on one already handled, so a
    // quick double tap opens a single chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.tvAddress = null;

    // Removing the listener releases the anonymous listener that still refers to the activity.
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
  }
}
