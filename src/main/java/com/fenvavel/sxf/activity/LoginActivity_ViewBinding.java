/*
 * Connects LoginActivity to its layout. It fills the two ClearEditText fields and the code
 * TextView, and attaches debouncing click listeners to three views. All three listeners forward to
 * the single onClick, which tells them apart by view id. The code-request view is looked up once
 * and serves as both a field and a click target. unbind drops the target, nulls the fields,
 * detaches every listener, and throws if it is called a second time.
 */
package com.fenvavel.sxf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three views are kept only so that unbind can detach their listeners.
   */
  private View tvGetVerifCodeView;

  private View btnLoginView;

  private View ivColseView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearEditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", ClearEditText.class);
    View view;
    // A single lookup is shared: the same view is cast to TextView for the field below and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_verif_code, "field 'tvGetVerifCode' and method 'onClick'");
    target.tvGetVerifCode = Utils.castView(view, R.id.tv_get_verif_code, "field 'tvGetVerifCode'", TextView.class);
    tvGetVerifCodeView = view;
    // A debouncing listener drops quick repeat taps, so a double tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_colse, "method 'onClick'");
    ivColseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etVerificationCode = null;
    target.tvGetVerifCode = null;

    // Listeners are removed after the fields are cleared, so the views no longer call back into
    // the activity.
    tvGetVerifCodeView.setOnClickListener(null);
    tvGetVerifCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivColseView.setOnClickListener(null);
    ivColseView = null;
  }
}
