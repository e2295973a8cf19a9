package com.fenvavel.sxf.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.course.ConfirmBillActivity;
import com.fenvavel.sxf.activity.course.CourseDetailActivity;
import com.fenvavel.sxf.model.response.UserResp;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Shared steps of the course and buying tests: the course screen, list rows, the bill screen. */
abstract class CourseTestBase extends AppTestBase {

    /** Runs what the last taps posted (ButterKnife re-enables clicks through the main looper). */
    @After
    public void settle() {
        waitFor(() -> true);
    }

    /** Opens a course as the lists do and waits until its detail is shown. */
    static CourseDetailActivity course(String courseId, String mechId) {
        Intent intent = new Intent().putExtra("course_id", courseId).putExtra("mech_id", mechId);
        CourseDetailActivity screen = open(CourseDetailActivity.class, intent);
        waitFor(() -> !text(screen, R.id.tv_course).isEmpty());
        return screen;
    }

    /** Lays out the list and returns the view of the row at this position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(Activity screen, int listId, int position) {
        return row((RecyclerView) screen.findViewById(listId), position);
    }

    /** The rows of a backend table that belong to this user. */
    static List<Map<String, Object>> mine(String table, UserResp user) {
        return backend.table(table).stream().filter(x -> user.getId().equals(x.get("user_id"))).collect(Collectors.toList());
    }

    /** The dialog shown last (the popups of the course screen). */
    static Dialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps 立即报名 on course 1 and opens the bill screen it starts (its coupon answer may still be on the way). */
    static ConfirmBillActivity bill() {
        CourseDetailActivity course = course("1", "1");
        click(course, R.id.btn_sign_up);
        Intent next = nextScreen();
        assertEquals(ConfirmBillActivity.class.getName(), next.getComponent().getClassName());
        return open(ConfirmBillActivity.class, next);
    }
}
