/*
 * Connects WXPayEntryActivity's annotated fields and its onClick handler to the views in a given
 * root. The constructor looks up each field's view by id and assigns it to the activity. It then
 * attaches debounced click listeners to the five clickable views, each forwarding to
 * target.onClick, and keeps those views. unbind() nulls the fields, detaches the listeners and
 * clears the target, and a second call throws.
 */
package com.fenvavel.sxf.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); it also marks that bindings were already cleared.
   */
  private WXPayEntryActivity target;

  /**
   * The clickable views are kept only so unbind() can detach their listeners.
   */
  private View btnBillView;
  private View btnHomeView;
  private View tvUrlCopyView;
  private View tvNameCopyView;
  private View tvPwdCopyView;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Searches from the activity window's decor view, so the layout must already be set as
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.llOragnPay = Utils.findRequiredViewAsType(source, R.id.ll_oragn_pay, "field 'llOragnPay'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_bill, "method 'onClick'");
    btnBillView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the click to the
    // activity's single onClick switch.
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
    view = Utils.findRequiredView(source, R.id.tv_url_copy, "method 'onClick'");
    tvUrlCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_copy, "method 'onClick'");
    tvNameCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_copy, "method 'onClick'");
    tvPwdCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // Throws on a second unbind instead of clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvResult = null;
    target.llPay = null;
    target.tvUserName = null;
    target.tvUrl = null;
    target.tvName = null;
    target.tvPwd = null;
    target.llOragnPay = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    btnBillView.setOnClickListener(null);
    btnBillView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    tvUrlCopyView.setOnClickListener(null);
    tvUrlCopyView = null;
    tvNameCopyView.setOnClickListener(null);
    tvNameCopyView = null;
    tvPwdCopyView.setOnClickListener(null);
    tvPwdCopyView = null;
  }
}
