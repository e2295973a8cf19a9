/*
 * Binds the detail screen's views to fields of an OragnDetailActivity and sends clicks on eight of
 * those views to its onClick or onViewClicked handlers. The constructor does every lookup against
 * one root view. It throws as soon as a required id is missing or has the wrong type. Clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind clears the activity's fields and those listeners, and a second call throws.
 */
package com.fenvavel.sxf.activity.oragn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.widget.MyStarBar;
import com.fenvavel.sxf.widget.NoDataView;

/**
 * Holds the activity it filled in. It becomes null on unbind, and that is how a repeated unbind is
 * detected.
 */
public class OragnDetailActivity_ViewBinding implements Unbinder {
  private OragnDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other seven fields
   * ending in View below.
   */
  private View ivOrganView;

  private View tvCourseView;

  private View llAppendView;

  private View tvUserCommentView;

  private View ivPhoneView;

  private View tvSchoolView;

  private View rlLactionView;

  private View tvPagesView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's current window content.
   */
  public OragnDetailActivity_ViewBinding(OragnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OragnDetailActivity_ViewBinding(final OragnDetailActivity target, View source) {
    this.target = target;

    View view;
    // If iv_organ is absent, findRequiredView throws with this description, which names both the
    // field and the handler that expect the view.
    view = Utils.findRequiredView(source, R.id.iv_organ, "field 'ivOrgan' and method 'onClick'");
    target.ivOrgan = Utils.castView(view, R.id.iv_organ, "field 'ivOrgan'", ImageView.class);
    ivOrganView = view;
    // DebouncingOnClickListener drops a click that follows another before clicks are re-enabled on
    // the main thread, so a fast double tap reaches onClick once. The activity tells the views
    // apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a handler are found and cast in one step. A view whose class does not match
    // the one given makes the call throw rather than store a bad reference.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MyStarBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    target.tvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'tvDisplay'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivAppend = Utils.findRequiredViewAsType(source, R.id.iv_append, "field 'ivAppend'", ImageView.class);
    target.tvAppend = Utils.findRequiredViewAsType(source, R.id.tv_append, "field 'tvAppend'", TextView.class);
    target.tvMyDistance = Utils.findRequiredViewAsType(source, R.id.tv_my_distance, "field 'tvMyDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onClick'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDescHint = Utils.findRequiredViewAsType(source, R.id.tv_desc_hint, "field 'tvDescHint'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    // ivAppend and tvAppend above are bound as plain fields without handlers; only ll_append
    // itself receives clicks.
    view = Utils.findRequiredView(source, R.id.ll_append, "field 'llAppend' and method 'onClick'");
    target.llAppend = Utils.castView(view, R.id.ll_append, "field 'llAppend'", LinearLayout.class);
    llAppendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSchool = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rvSchool'", RecyclerView.class);
    // Unlike the views above, this one goes to onViewClicked, which the activity also receives for
    // tv_pages.
    view = Utils.findRequiredView(source, R.id.tv_user_comment, "field 'tvUserComment' and method 'onViewClicked'");
    target.tvUserComment = Utils.castView(view, R.id.tv_user_comment, "field 'tvUserComment'", TextView.class);
    tvUserCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalScoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_score_number, "field 'tvTotalScoreNumber'", TextView.class);
    target.ratingBarStar = Utils.findRequiredViewAsType(source, R.id.rating_bar_star, "field 'ratingBarStar'", MyStarBar.class);
    target.tvTeacherFaculty = Utils.findRequiredViewAsType(source, R.id.tv_teacher_faculty, "field 'tvTeacherFaculty'", TextView.class);
    target.tvCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tvCourseContent'", TextView.class);
    target.tvTeachEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_teach_environment, "field 'tvTeachEnvironment'", TextView.class);
    target.tvTeachService = Utils.findRequiredViewAsType(source, R.id.tv_teach_service, "field 'tvTeachService'", TextView.class);
    target.rvUserComment = Utils.findRequiredViewAsType(source, R.id.rv_user_comment, "field 'rvUserComment'", RecyclerView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    target.rvPages = Utils.findRequiredViewAsType(source, R.id.rv_pages, "field 'rvPages'", RecyclerView.class);
    target.constraintLayoutComment = Utils.findRequiredViewAsType(source, R.id.constraint_layout_comment, "field 'constraintLayoutComment'", ConstraintLayout.class);
    target.viewNoData1 = Utils.findRequiredViewAsType(source, R.id.view_no_data1, "field 'viewNoData1'", NoDataView.class);
    // iv_phone, tv_school, rl_laction and tv_pages have a handler but no field on the activity, so
    // only this object keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "method 'onClick'");
    tvSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_laction, "method 'onClick'");
    rlLactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pages, "method 'onViewClicked'");
    tvPagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still has the
    // activity to work on.
    OragnDetailActivity target = this.target;
    // A second unbind fails here instead of writing to an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view tree be collected even if the activity object
    // outlives it.
    target.ivOrgan = null;
    target.tvName = null;
    target.tvDistance = null;
    target.ratingBar = null;
    target.tvStar = null;
    target.tvReservation = null;
    target.tvDisplay = null;
    target.llTag = null;
    target.rvImage = null;
    target.tvAddress = null;
    target.tvDesc = null;
    target.ivAppend = null;
    target.tvAppend = null;
    target.tvMyDistance = null;
    target.tvCourse = null;
    target.tvDescHint = null;
    target.rvCourse = null;
    target.llAppend = null;
    target.rvSchool = null;
    target.tvUserComment = null;
    target.tvTotalScoreNumber = null;
    target.ratingBarStar = null;
    target.tvTeacherFaculty = null;
    target.tvCourseContent = null;
    target.tvTeachEnvironment = null;
    target.tvTeachService = null;
    target.rvUserComment = null;
    target.viewNoData = null;
    target.rvPages = null;
    target.constraintLayoutComment = null;
    target.viewNoData1 = null;

    // Removing each listener cuts the anonymous listener's link to target, which it captured as a
    // final constructor parameter. Nulling the field then drops this object's reference to the
    // view.
    ivOrganView.setOnClickListener(null);
    ivOrganView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    llAppendView.setOnClickListener(null);
    llAppendView = null;
    tvUserCommentView.setOnClickListener(null);
    tvUserCommentView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    rlLactionView.setOnClickListener(null);
    rlLactionView = null;
    tvPagesView.setOnClickListener(null);
    tvPagesView = null;
  }
}
