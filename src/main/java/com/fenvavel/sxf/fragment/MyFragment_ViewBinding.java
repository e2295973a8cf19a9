/*
 * Connects MyFragment's view fields and click handling to an inflated layout, and later releases
 * them. The constructor looks up each view by id inside source. It stores the typed ones into the
 * fragment's fields and attaches a debouncing click listener that forwards every click to the
 * single target.onClick(View). Every view that got a listener is also remembered in this object's
 * own fields, so that unbind can detach each listener and drop every reference. unbind is meant to
 * run once after the constructor; a second call throws.
 */
package com.fenvavel.sxf.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null and uses that null to detect a repeat call.
   */
  private MyFragment target;

  /**
   * Each View field here holds a view that received a click listener, kept only so unbind can
   * remove it; eleven of the fourteen have no matching field on the fragment.
   */
  private View linearIncomeView;
  private View linearOrangeView;
  private View llInviteView;
  private View llMyBillView;
  private View llMySubscribeView;
  private View llMyHistoryView;
  private View llMyCardView;
  private View llMyOragnView;
  private View llOnlineHelperView;
  private View llSettingView;
  private View rlMyView;
  private View llMyCollectView;
  private View llMyPublishView;
  private View llCooperationView;

  /**
   * source must contain every id looked up here. Each lookup is required, so a missing id or a
   * view of another class fails at bind time with an error naming the quoted field or method,
   * rather than leaving a null field.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // For a view that is both a fragment field and a click source, the untyped lookup comes first
    // so the same View can be cast into the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.linear_income, "field 'linearIncome' and method 'onClick'");
    target.linearIncome = Utils.castView(view, R.id.linear_income, "field 'linearIncome'", LinearLayout.class);
    linearIncomeView = view;
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind clears the listener; onClick receives the clicked view, which is all it has to tell
    // the fourteen sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_orange, "field 'linearOrange' and method 'onClick'");
    target.linearOrange = Utils.castView(view, R.id.linear_my_orange, "field 'linearOrange'", LinearLayout.class);
    linearOrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.tvIncomeNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_income_number1, "field 'tvIncomeNumber1'", TextView.class);
    target.tvOrangeNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_orange_number1, "field 'tvOrangeNumber1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onClick'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'userName'", TextView.class);
    // From here on the views are looked up only to receive clicks; the fragment has no field for
    // them, so this object keeps the only reference.
    view = Utils.findRequiredView(source, R.id.ll_my_bill, "method 'onClick'");
    llMyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_subscribe, "method 'onClick'");
    llMySubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_history, "method 'onClick'");
    llMyHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_card, "method 'onClick'");
    llMyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_oragn, "method 'onClick'");
    llMyOragnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_helper, "method 'onClick'");
    llOnlineHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my, "method 'onClick'");
    rlMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onClick'");
    llMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_publish, "method 'onClick'");
    llMyPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cooperation, "method 'onClick'");
    llCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field nulled before anything is cleared, so a second
    // call reaches the null check and throws instead of clearing twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it stops holding views of a layout that is going
    // away.
    target.tvRealName = null;
    target.ivHeader = null;
    target.tvType = null;
    target.linearIncome = null;
    target.linearOrange = null;
    target.linearContent = null;
    target.tvIncomeNumber1 = null;
    target.tvOrangeNumber1 = null;
    target.llInvite = null;
    target.userName = null;

    // Removing each listener drops the captured fragment reference held by the anonymous listener;
    // each view field is then nulled so this object holds no views either.
    linearIncomeView.setOnClickListener(null);
    linearIncomeView = null;
    linearOrangeView.setOnClickListener(null);
    linearOrangeView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llMyBillView.setOnClickListener(null);
    llMyBillView = null;
    llMySubscribeView.setOnClickListener(null);
    llMySubscribeView = null;
    llMyHistoryView.setOnClickListener(null);
    llMyHistoryView = null;
    llMyCardView.setOnClickListener(null);
    llMyCardView = null;
    llMyOragnView.setOnClickListener(null);
    llMyOragnView = null;
    llOnlineHelperView.setOnClickListener(null);
    llOnlineHelperView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    rlMyView.setOnClickListener(null);
    rlMyView = null;
    llMyCollectView.setOnClickListener(null);
    llMyCollectView = null;
    llMyPublishView.setOnClickListener(null);
    llMyPublishView = null;
    llCooperationView.setOnClickListener(null);
    llCooperationView = null;
  }
}
