/*
 * Binds HotSelectActivity's annotated fields and click handlers to its layout through ButterKnife,
 * and releases them on unbind. The constructor fails if a required id is missing. It routes clicks
 * on the search text and the delete icon to target.onClick, which switches on the view id. unbind
 * may run only once.
 */
package com.fenvavel.sxf.activity.nav_select;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.R;

public class HotSelectActivity_ViewBinding implements Unbinder {
  private HotSelectActivity target;

  private View tvSelect;

  private View ivDelect;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole activity window.
   */
  public HotSelectActivity_ViewBinding(HotSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotSelectActivity_ViewBinding(final HotSelectActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.etSelect = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'etSelect'", ClearEditText.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onClick'");
    tvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shares target.onClick with the search text; the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_delect, "method 'onClick'");
    ivDelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotSelectActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.etSelect = null;
    target.rvHot = null;
    target.rvHistory = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    tvSelect.setOnClickListener(null);
    tvSelect = null;
    ivDelect.setOnClickListener(null);
    ivDelect = null;
  }
}
