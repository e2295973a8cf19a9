/*
 * Connects OragnCommentActivity's nine annotated view fields to the views with matching ids and
 * clears them on unbind. The two-argument constructor accepts any root view to search. Each
 * findRequiredViewAsType call looks up an id and casts the view to the field's type, and the
 * quoted field name is used in the error raised when a view is missing. unbind sets the stored
 * target to null before clearing the fields, so a later call finds null and throws
 * IllegalStateException rather than clearing twice.
 */
package com.fenvavel.sxf.activity.oragn;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.widget.MyStarBar;

public class OragnCommentActivity_ViewBinding implements Unbinder {
  private OragnCommentActivity target;

  public OragnCommentActivity_ViewBinding(OragnCommentActivity target) {
    // Using the window's decor view as the root lets every lookup reach any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OragnCommentActivity_ViewBinding(OragnCommentActivity target, View source) {
    this.target = target;

    target.tvTotalScoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_score_number, "field 'tvTotalScoreNumber'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.ratingBarStar = Utils.findRequiredViewAsType(source, R.id.rating_bar_star, "field 'ratingBarStar'", MyStarBar.class);
    target.tvTeacherFaculty = Utils.findRequiredViewAsType(source, R.id.tv_teacher_faculty, "field 'tvTeacherFaculty'", TextView.class);
    target.tvCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tvCourseContent'", TextView.class);
    target.tvTeachEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_teach_environment, "field 'tvTeachEnvironment'", TextView.class);
    target.tvTeachService = Utils.findRequiredViewAsType(source, R.id.tv_teach_service, "field 'tvTeachService'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvUserComment = Utils.findRequiredViewAsType(source, R.id.rv_user_comment, "field 'rvUserComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OragnCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalScoreNumber = null;
    target.tvTotalScore = null;
    target.ratingBarStar = null;
    target.tvTeacherFaculty = null;
    target.tvCourseContent = null;
    target.tvTeachEnvironment = null;
    target.tvTeachService = null;
    target.swipeRefresh = null;
    target.rvUserComment = null;
  }
}
