/*
 * Connects ChooseCategoryActivity to its layout. It puts the ll_content view into llContent and
 * routes btn_choosed clicks, through a debouncing listener, to onViewClicked. unbind drops the
 * target, clears the field and detaches the listener. A second unbind call throws.
 */
package com.fenvavel.sxf.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class ChooseCategoryActivity_ViewBinding implements Unbinder {
  private ChooseCategoryActivity target;

  private View btnChoosedView;

  public ChooseCategoryActivity_ViewBinding(ChooseCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCategoryActivity_ViewBinding(final ChooseCategoryActivity target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_choosed, "method 'onViewClicked'");
    btnChoosedView = view;
    // Clicks that come in quick succession are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.llContent = null;

    btnChoosedView.setOnClickListener(null);
    btnChoosedView = null;
  }
}
