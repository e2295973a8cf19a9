/*
 * Connects AboutActivity's ivAbout and linearUserProtocol fields to their views. It routes clicks
 * on the protocol row to onViewClicked through a DebouncingOnClickListener. The row view is also
 * kept in linearUserProtocolView, because unbind nulls the activity fields first and still needs a
 * reference to detach the listener.
 */
package com.fenvavel.sxf.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept apart from the target's own field, so unbind can still reach the view after the target
   * fields and target are cleared.
   */
  private View linearUserProtocolView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.ivAbout = Utils.findRequiredViewAsType(source, R.id.iv_about, "field 'ivAbout'", ImageView.class);
    // The view is looked up once with findRequiredView and then cast. That lets the same instance
    // be both assigned to the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.linear_user_protocol, "field 'linearUserProtocol' and method 'onViewClicked'");
    target.linearUserProtocol = Utils.castView(view, R.id.linear_user_protocol, "field 'linearUserProtocol'", LinearLayout.class);
    linearUserProtocolView = view;
    // ButterKnife's debouncing listener passes one click on and filters rapid repeats before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAbout = null;
    target.linearUserProtocol = null;

    // Removing the listener drops the anonymous listener's hold on the activity once it is
    // unbound.
    linearUserProtocolView.setOnClickListener(null);
    linearUserProtocolView = null;
  }
}
