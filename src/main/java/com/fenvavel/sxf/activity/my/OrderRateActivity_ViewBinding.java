/*
 * Connects the review screen's layout to OrderRateActivity: fifteen views are looked up and stored
 * in its fields. Both the image-picker row and the commit button send clicks to onViewClicked
 * through debouncing listeners. When only the activity is given, lookups go through its decor
 * view. Any missing id or wrong view type makes the constructor throw, so the layout must contain
 * all fifteen. unbind reverses the binding once; a second call throws IllegalStateException.
 */
package com.fenvavel.sxf.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class OrderRateActivity_ViewBinding implements Unbinder {

  private OrderRateActivity target;

  /**
   * Both are held only so unbind can remove their click listeners; the matching target fields are
   * nulled separately.
   */
  private View viewLinearSelectImage;
  private View viewBtnCommit;

  public OrderRateActivity_ViewBinding(OrderRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRateActivity_ViewBinding(final OrderRateActivity target, View source) {
    this.target = target;

    View view;
    //绑定View
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.ratingTeachEnvironment = Utils.findRequiredViewAsType(source, R.id.rating_teach_environment, "field 'ratingTeachEnvironment'", RatingBar.class);
    target.ratingFaculty = Utils.findRequiredViewAsType(source, R.id.rating_faculty, "field 'ratingFaculty'", RatingBar.class);
    target.ratingTeachService = Utils.findRequiredViewAsType(source, R.id.rating_teach_service, "field 'ratingTeachService'", RatingBar.class);
    target.ratingCourseContent = Utils.findRequiredViewAsType(source, R.id.rating_course_content, "field 'ratingCourseContent'", RatingBar.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    // A view that has both a field and a click handler is found once, cast to its field type,
    // stored, and then given the listener. The description string names both uses so a lookup
    // failure reports both.
    view = Utils.findRequiredView(source, R.id.linear_select_image, "field 'linearSelectImage' and method 'onViewClicked'");
    target.linearSelectImage = Utils.castView(view, R.id.linear_select_image, "field 'linearSelectImage'", LinearLayout.class);
    viewLinearSelectImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four rating labels that initData's listeners write into; they must be bound before any
    // rating change can fire.
    target.tvEnvironmentNumber = Utils.findRequiredViewAsType(source, R.id.tv_environment_number, "field 'tvEnvironmentNumber'", TextView.class);
    target.tvTeacherFacultyNumber = Utils.findRequiredViewAsType(source, R.id.tv_teacher_faculty_number, "field 'tvTeacherFacultyNumber'", TextView.class);
    target.tvTeachServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_teach_service_number, "field 'tvTeachServiceNumber'", TextView.class);
    target.tvCourseContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_content_number, "field 'tvCourseContentNumber'", TextView.class);

  }

  /**
   * Clears target first so a repeated call throws. It then nulls every bound field and detaches
   * both listeners, so the views stop calling into the activity.
   */
  @Override
  public void unbind() {
    OrderRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvOrderTitle = null;
    target.tvOrderPrice = null;
    target.ratingTeachEnvironment = null;
    target.ratingFaculty = null;
    target.ratingTeachService = null;
    target.ratingCourseContent = null;
    target.etCommentContent = null;
    target.linearSelectImage = null;
    target.rvImage = null;
    target.btnCommit = null;
    target.tvEnvironmentNumber = null;
    target.tvTeacherFacultyNumber = null;
    target.tvTeachServiceNumber = null;
    target.tvCourseContentNumber = null;

    viewLinearSelectImage.setOnClickListener(null);
    viewLinearSelectImage = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
