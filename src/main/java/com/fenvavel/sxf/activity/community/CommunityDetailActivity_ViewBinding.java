/*
 * Connects CommunityDetailActivity to its layout. The constructor looks up each bound field by id
 * and checks its type, and gives the send button a click listener that calls onViewClicked. unbind
 * reverses this: it clears every field it set and detaches that listener, and a second call
 * throws.
 */
package com.fenvavel.sxf.activity.community;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.R;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  private CommunityDetailActivity target;

  private View tvSendView;

  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvCommentLayout = Utils.findRequiredViewAsType(source, R.id.rvCommentLayout, "field 'rvCommentLayout'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", ClearEditText.class);
    // tv_send serves as both a field and a click source, so it is looked up once and then cast to
    // TextView. The error message names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener ignores a repeat tap that comes before the previous one has been
    // handled, so one fast double tap does not post the same comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommunityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.webview = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvMerchantName = null;
    target.tvTime = null;
    target.tvNoData = null;
    target.rvCommentLayout = null;
    target.nestedScrollView = null;
    target.etComment = null;
    target.tvSend = null;
    target.rlBottom = null;

    // The listener is removed because it refers to the activity; the view reference is then
    // dropped.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
