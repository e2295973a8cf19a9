/*
 * Wires UserInfoActivity: the constructor assigns the eight annotated views, then attaches one
 * debouncing listener to the six click targets. Each click reaches onViewClicked with its view,
 * whose id selects the action. ivHeader and tvGetCode are both fields and click targets, so the
 * array reuses the field values instead of looking them up twice. unbind may run once: it nulls
 * all eight fields and removes the listener from each click target.
 */
package com.fenvavel.sxf.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the profile fields and routes the six clickable views to onViewClicked.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * The six views in the order of the OnClick ids, kept only so that unbind can detach them.
   */
  private View[] clickViews;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // The description names both roles so that, if the view is missing, the error says which field
    // and which method needed it.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'", CircleImageView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'", TextView.class);
    // ll_avatar, ll_sex, btn_save and btn_mobile are looked up here only for their clicks and have
    // no fields on the activity.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'"),
        target.ivHeader,
        Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'"),
        target.tvGetCode,
        Utils.findRequiredView(source, R.id.btn_mobile, "method 'onViewClicked'")};
    // A Butter Knife DebouncingOnClickListener drops repeat taps until its posted re-enable runs,
    // so one tap on save or get-code sends one request.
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.ivHeader = null;
    target.etNickName = null;
    target.tvSex = null;
    target.etAge = null;
    target.tvMobile = null;
    target.etMobile = null;
    target.etCode = null;
    target.tvGetCode = null;

    // Detaching the listener stops clicks from reaching an activity whose view fields have just
    // been nulled.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
