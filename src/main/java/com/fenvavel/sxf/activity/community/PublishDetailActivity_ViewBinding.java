/*
 * Ties PublishDetailActivity's two TextView fields to views found under a root view, and nulls
 * them again on unbind.
 */
package com.fenvavel.sxf.activity.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class PublishDetailActivity_ViewBinding implements Unbinder {
  private PublishDetailActivity target;

  public PublishDetailActivity_ViewBinding(PublishDetailActivity target) {
    // Searches the window's decor view, so it can be used only once the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishDetailActivity_ViewBinding(PublishDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of writing to fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
