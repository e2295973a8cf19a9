/*
 * Binds SecondCommentActivity's header views, reply list, input box and scroll view by id, and
 * routes taps on the parent like icon and the send button to onViewClicked. Both clickable views
 * are kept in binder fields so unbind can detach their listeners after nulling every bound
 * activity field. A second unbind throws because target is nulled on the first.
 */
package com.fenvavel.sxf.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SecondCommentActivity_ViewBinding implements Unbinder {
  private SecondCommentActivity target;

  /**
   * Held only so unbind can remove the like icon's listener.
   */
  private View ivLikeView;

  /**
   * Held only so unbind can remove the send button's listener.
   */
  private View tvSendView;

  @UiThread
  public SecondCommentActivity_ViewBinding(SecondCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondCommentActivity_ViewBinding(final SecondCommentActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    View view;
    // The like icon is both a field and a click target. It is found once as a plain View, then
    // castView checks it is an ImageView and fails with the field name if not.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivBigLike' and method 'onViewClicked'");
    target.ivBigLike = Utils.castView(view, R.id.iv_like, "field 'ivBigLike'", ImageView.class);
    ivLikeView = view;
    // onViewClicked switches on the view id, so both listeners call the same method. Debouncing
    // drops a tap that closely follows one already handled, so a quick double tap toggles the
    // parent like only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSecondComment = Utils.findRequiredViewAsType(source, R.id.rv_second_comment, "field 'rvSecondComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", ClearEditText.class);
    // The same find-then-cast pattern serves the send button, which is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view is bound only as a field; no click is attached.
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SecondCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvLikeNumber = null;
    target.ivBigLike = null;
    target.rvSecondComment = null;
    target.etComment = null;
    target.tvSend = null;
    target.nestedScroll = null;

    // Listeners are cleared after the fields. This detaches the anonymous listeners, which still
    // refer to the activity.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
