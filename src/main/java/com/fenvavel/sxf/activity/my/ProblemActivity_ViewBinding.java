/*
 * Wires a ProblemActivity to its layout: the constructor looks up five views by id inside the
 * source view and casts them into the activity's fields. It attaches debounced click listeners to
 * the image button and the submit button, and both listeners call onViewClicked. unbind reverses
 * this once, clearing the fields and detaching the listeners.
 */
package com.fenvavel.sxf.activity.my;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  private View ivImageView;

  private View btnSubmitView;

  public ProblemActivity_ViewBinding(ProblemActivity target) {
    // With no source given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has the wrong type.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // The clickable views are kept so unbind can detach their listeners.
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    // The submit button is looked up only to attach the listener; no field receives it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProblemActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.etContent = null;
    target.ivImage = null;
    target.rvImage = null;
    target.etPhone = null;

    ivImageView.setOnClickListener(null);
    ivImageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
