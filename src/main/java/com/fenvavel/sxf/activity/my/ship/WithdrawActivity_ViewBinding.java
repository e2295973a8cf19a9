/*
 * Connects WithdrawActivity's annotated fields and its click method to the layout's views, and
 * undoes that on unbind. The constructor finds each view by id and assigns it to the target's
 * field. It keeps the two clickable views so their listeners can be removed later. unbind may run
 * once, and it clears both the fields and those listeners.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View tvAllWithdrawView;

  private View btnConfirmView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // With no source given, views are searched from the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.clearEditText = Utils.findRequiredViewAsType(source, R.id.clearEditText, "field 'clearEditText'", ClearEditText.class);
    target.tvWithdrawNumber = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_number, "field 'tvWithdrawNumber'", TextView.class);
    // Required lookups throw with the quoted field description if the layout lacks the id, so a
    // missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw' and method 'onViewClicked'");
    target.tvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
    tvAllWithdrawView = view;
    // Both clickable views forward to the same onViewClicked, which tells them apart by id. The
    // debouncing listener ignores a click that comes in before it has re-enabled itself after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvBankNumber = null;
    target.clearEditText = null;
    target.tvWithdrawNumber = null;
    target.tvAllWithdraw = null;
    target.textView6 = null;
    target.btnConfirm = null;

    tvAllWithdrawView.setOnClickListener(null);
    tvAllWithdrawView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
