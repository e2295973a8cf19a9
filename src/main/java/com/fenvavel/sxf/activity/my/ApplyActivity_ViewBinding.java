/*
 * Connects all ten ApplyActivity view fields and routes clicks on the four clickable views
 * (ll_sex, ll_region, ll_remark, tv_apply) to onViewClicked through debouncing listeners. Each
 * clickable view is also kept in a private field of this class. unbind nulls the target's fields
 * first and then uses those kept references to detach the listeners. A single bind pairs with a
 * single unbind; a second unbind throws.
 */
package com.fenvavel.sxf.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  /**
   * Each of these four references exists only so unbind can reach the view after the target's
   * fields are nulled.
   */
  private View llSexView;

  private View llRegionView;

  private View llRemarkView;

  private View tvApplyView;

  public ApplyActivity_ViewBinding(ApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The one-argument constructor passes the window's decor view as source. Every lookup here is
   * required, so a layout missing any of these ids fails at bind time instead of leaving a null
   * field.
   */
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // Clickable views are found first and then cast. The same View instance goes to the activity
    // field and to the kept reference that holds the listener.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    // The debouncing listener filters rapid repeat taps, which keeps a double tap from opening the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", ClearEditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'onViewClicked'");
    target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
    llRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'tvRemake'", TextView.class);
    // ll_remark is wired to the same onViewClicked handler as the other three clickable views.
    view = Utils.findRequiredView(source, R.id.ll_remark, "field 'llRemark' and method 'onViewClicked'");
    target.llRemark = Utils.castView(view, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    llRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    // Debouncing here means one rapid double tap on apply produces one checkContent call, not two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyActivity target = this.target;
    // Clearing target first makes any later unbind call hit the throw above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvSex = null;
    target.llSex = null;
    target.etAge = null;
    target.etPhoneNumber = null;
    target.tvRegion = null;
    target.llRegion = null;
    target.tvRemake = null;
    target.llRemark = null;
    target.tvApply = null;

    // The listeners are removed through the kept references, because the target's matching fields
    // were nulled just above.
    llSexView.setOnClickListener(null);
    llSexView = null;
    llRegionView.setOnClickListener(null);
    llRegionView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
