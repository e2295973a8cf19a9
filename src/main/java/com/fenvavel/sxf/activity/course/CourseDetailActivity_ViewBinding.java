/*
 * Binds CourseDetailActivity's annotated fields to views found under a root view and routes their
 * clicks to the activity, then undoes both in unbind. The one-argument constructor uses the
 * window's decor view as that root. Eight clickable views each get a debouncing listener: seven
 * call onClick(View), which switches on the view id, and tv_user_comment calls onViewClicked. Each
 * clickable view is kept in a field so unbind can remove its listener; unbind also sets every
 * bound field of the activity to null.
 */
package com.fenvavel.sxf.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.widget.NoDataView;
import com.fenvavel.sxf.widget.TimePriceView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private CourseDetailActivity target;

  /**
   * The clickable views are held here only so unbind can detach their listeners.
   */
  private View llTeacherView;
  private View tvUserCommentView;
  private View ivPhoneView;
  private View btnSubscribeView;
  private View btnSignUpView;
  private View rlLactionView;
  private View tvAskView;
  private View tvCouponGetView;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing under source or the view has another type; the quoted text
    // names the field in that error.
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvOragn = Utils.findRequiredViewAsType(source, R.id.tv_oragn, "field 'tvOragn'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvOragnName = Utils.findRequiredViewAsType(source, R.id.tv_oragn_name, "field 'tvOragnName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.viewTime = Utils.findRequiredViewAsType(source, R.id.view_time_price, "field 'viewTime'", TimePriceView.class);
    // ll_teacher is both a bound field and a click source, so it is found once, cast to the
    // field's type, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher' and method 'onClick'");
    target.llTeacher = Utils.castView(view, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    llTeacherView = view;
    // The debouncing listener ignores a tap that arrives right after another, so a quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    // tv_user_comment is the only view routed to onViewClicked instead of onClick.
    view = Utils.findRequiredView(source, R.id.tv_user_comment, "field 'tvUserComment' and method 'onViewClicked'");
    target.tvUserComment = Utils.castView(view, R.id.tv_user_comment, "field 'tvUserComment'", TextView.class);
    tvUserCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvUserComment = Utils.findRequiredViewAsType(source, R.id.rv_user_comment, "field 'rvUserComment'", RecyclerView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    // iv_phone has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "method 'onClick'");
    btnSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'onClick'");
    btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_laction, "method 'onClick'");
    rlLactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_ask shares the onClick route with iv_phone, and onClick treats both ids as a call
    // request.
    view = Utils.findRequiredView(source, R.id.tv_ask, "method 'onClick'");
    tvAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_get, "method 'onClick'");
    tvCouponGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // Copies the target to a local first so it can be cleared at once and still be used below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no references to its views.
    target.ivCourse = null;
    target.tvCourse = null;
    target.tvPrice = null;
    target.tvSale = null;
    target.tvOragn = null;
    target.ivIcon = null;
    target.tvOragnName = null;
    target.tvAddress = null;
    target.tvDesc = null;
    target.viewTime = null;
    target.llTeacher = null;
    target.rvTeacher = null;
    target.tvCouponName = null;
    target.llCoupon = null;
    target.tvUserComment = null;
    target.rvUserComment = null;
    target.viewNoData = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view field is cleared.
    llTeacherView.setOnClickListener(null);
    llTeacherView = null;
    tvUserCommentView.setOnClickListener(null);
    tvUserCommentView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    btnSubscribeView.setOnClickListener(null);
    btnSubscribeView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
    rlLactionView.setOnClickListener(null);
    rlLactionView = null;
    tvAskView.setOnClickListener(null);
    tvAskView = null;
    tvCouponGetView.setOnClickListener(null);
    tvCouponGetView = null;
  }
}
