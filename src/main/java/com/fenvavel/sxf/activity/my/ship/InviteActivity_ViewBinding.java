/*
 * Links InviteActivity's annotated fields to views in its layout, and sends clicks on the download
 * and share rows to its onViewClicked. The constructor finds each view by id and fails at once if
 * a required view is missing or has the wrong type. unbind undoes every link and may run only once
 * per instance.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View linearDownloadView;

  private View linearShareView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Searches from the activity window's decor view, so the activity's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_download, "field 'linearDownload' and method 'onViewClicked'");
    target.linearDownload = Utils.castView(view, R.id.linear_download, "field 'linearDownload'", LinearLayout.class);
    // The view is kept in a field as well as in the typed target field so that unbind can detach
    // the listener without the activity.
    linearDownloadView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap gives a single save or
    // share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_share, "field 'linearShare' and method 'onViewClicked'");
    target.linearShare = Utils.castView(view, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
    linearShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.linearDownload = null;
    target.linearShare = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    linearDownloadView.setOnClickListener(null);
    linearDownloadView = null;
    linearShareView.setOnClickListener(null);
    linearShareView = null;
  }
}
