/*
 * Binds MyShipActivity's image, scroll container and apply button by id, and sends apply taps to
 * its no-argument onViewClicked. unbind clears the fields and the listener, and it throws if it is
 * called a second time.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class MyShipActivity_ViewBinding implements Unbinder {
  private MyShipActivity target;

  private View tvApplyView;

  @UiThread
  public MyShipActivity_ViewBinding(MyShipActivity target) {
    // The activity window's decor view is the search root, so the layout must already be inflated
    // into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShipActivity_ViewBinding(final MyShipActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    // Both the field and the click method depend on this view, so it is looked up once and cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped here because the target method takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.img = null;
    target.nestedScroll = null;
    target.tvApply = null;

    // Detaching the listener releases the anonymous listener, which captures the activity.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
