/*
 * Wires EarningsActivity: it assigns the eight TextViews, three of which are also links, and sets
 * one shared debouncing listener on the five link views so that each click reaches onViewClicked
 * with its view. unbind nulls every field and removes that listener from each link view before
 * dropping the array.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

/**
 * Binds the earnings texts and routes the five links to onViewClicked.
 */
public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  /**
   * The five link views, kept only so that unbind can detach the listener from them.
   */
  private View[] clickViews;

  @UiThread
  public EarningsActivity_ViewBinding(EarningsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningsActivity_ViewBinding(final EarningsActivity target, View source) {
    this.target = target;

    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExtract = Utils.findRequiredViewAsType(source, R.id.tv_extract, "field 'tvExtract'", TextView.class);
    target.tvUnExtract = Utils.findRequiredViewAsType(source, R.id.tv_un_extract, "field 'tvUnExtract'", TextView.class);
    // tvMechNum, tvRecommendShip and tvRecommendAgent are both fields and links, so the array
    // reuses these field values instead of looking them up again.
    target.tvMechNum = Utils.findRequiredViewAsType(source, R.id.tv_mech_num, "field 'tvMechNum' and method 'onViewClicked'", TextView.class);
    target.tvMechTotal = Utils.findRequiredViewAsType(source, R.id.tv_mech_total, "field 'tvMechTotal'", TextView.class);
    target.tvRecommendShip = Utils.findRequiredViewAsType(source, R.id.tv_recommend_ship, "field 'tvRecommendShip' and method 'onViewClicked'", TextView.class);
    target.tvRecommendAgent = Utils.findRequiredViewAsType(source, R.id.tv_recommend_agent, "field 'tvRecommendAgent' and method 'onViewClicked'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    // The order matches the OnClick ids, but onViewClicked switches on the view id, so the order
    // does not affect which screen opens.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'"),
        target.tvMechNum,
        target.tvRecommendShip,
        target.tvRecommendAgent,
        Utils.findRequiredView(source, R.id.tv_account_detail, "method 'onViewClicked'")};
    // Debouncing drops a second tap until the posted re-enable runs, so one tap opens one target
    // screen.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsActivity target = this.target;
    // unbind may run once; target is cleared below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvExtract = null;
    target.tvUnExtract = null;
    target.tvMechNum = null;
    target.tvMechTotal = null;
    target.tvRecommendShip = null;
    target.tvRecommendAgent = null;
    target.tvGift = null;

    // Detaching the listener stops clicks from reaching an activity whose fields are now null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
