/*
 * Connects ImageScanActivity's pager and counter fields to their views by id and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches any given root.
 */
package com.fenvavel.sxf.activity.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.adapter.PhotoViewPager;

public class ImageScanActivity_ViewBinding implements Unbinder {
  private ImageScanActivity target;

  @UiThread
  public ImageScanActivity_ViewBinding(ImageScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageScanActivity_ViewBinding(ImageScanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, naming the
    // field in its message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", PhotoViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageScanActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvCount = null;
  }
}
