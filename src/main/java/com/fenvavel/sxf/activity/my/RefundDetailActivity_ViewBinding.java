/*
 * Connects a RefundDetailActivity to its layout by finding ten display views by id and casting
 * them into the activity's fields; none of them gets a click listener. unbind clears all ten
 * fields and may run only once.
 */
package com.fenvavel.sxf.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // The default lookup root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is absent from the layout or
    // the view is not of the expected type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundText = Utils.findRequiredViewAsType(source, R.id.tv_refund_text, "field 'tvRefundText'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tvRefundInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; the order follows the
    // lookups in the constructor.
    target.imageView = null;
    target.tvReason = null;
    target.tvRefundMoney = null;
    target.tvRefundTime = null;
    target.tvRefundNumber = null;
    target.tvRefundStatus = null;
    target.tvRefundText = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.tvRefundInfo = null;
  }
}
