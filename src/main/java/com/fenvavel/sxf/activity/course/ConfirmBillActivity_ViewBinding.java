/*
 * Ties ConfirmBillActivity's fifteen view fields to views under a root, and sends clicks on the
 * pay, school and coupon views to its onClick. Each lookup requires the view to exist, with the
 * quoted description naming the field or method when it is missing. unbind reverses this: it nulls
 * the fields, removes the three click listeners and drops the views it kept. The kept views are
 * what allow the listeners to be removed later.
 */
package com.fenvavel.sxf.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class ConfirmBillActivity_ViewBinding implements Unbinder {
  private ConfirmBillActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View btnPayView;
  private View llOragnView;
  private View llCouponView;

  public ConfirmBillActivity_ViewBinding(ConfirmBillActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmBillActivity_ViewBinding(final ConfirmBillActivity target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvOragn = Utils.findRequiredViewAsType(source, R.id.tv_oragn, "field 'tvOragn'", TextView.class);
    target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
    target.tvPayDiscount = Utils.findRequiredViewAsType(source, R.id.tv_pay_discount, "field 'tvPayDiscount'", TextView.class);
    target.tvTotalDiscount = Utils.findRequiredViewAsType(source, R.id.tv_total_discount, "field 'tvTotalDiscount'", TextView.class);
    target.tvDiscountName = Utils.findRequiredViewAsType(source, R.id.tv_discount_name, "field 'tvDiscountName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // lineDiscount is declared as a plain View, so no type cast is checked for it.
    target.lineDiscount = Utils.findRequiredView(source, R.id.line_discount, "field 'lineDiscount'");
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    // DebouncingOnClickListener holds back repeated clicks that arrive in quick succession, so a
    // fast double tap on pay is not delivered to onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, and onClick picks its branch by that view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oragn, "method 'onClick'");
    llOragnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmBillActivity target = this.target;
    // Clearing target before the fields makes a second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvCourseName = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvCoupon = null;
    target.tvTotalPrice = null;
    target.tvOragn = null;
    target.tvPricePay = null;
    target.tvPayDiscount = null;
    target.tvTotalDiscount = null;
    target.tvDiscountName = null;
    target.tvDiscount = null;
    target.lineDiscount = null;
    target.rlDiscount = null;
    target.tvOldPrice = null;

    // The listener reference is removed before the field is cleared, so the view no longer holds
    // the activity through the listener.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    llOragnView.setOnClickListener(null);
    llOragnView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
  }
}
