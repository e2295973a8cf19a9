package com.fenvavel.sxf.course;

import android.app.Activity;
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

/** Shared steps of the course and buying tests: the course screen, list rows, the bill screen. */
abstract class CourseTestBase extends AppTestBase {

    /** Opens a course as the lists do and waits until its detail is shown. */
    static CourseDetailActivity course(String courseId, String mechId) {
        Intent intent = new Intent().putExtra("course_id", courseId).putExtra("mech_id", mechId);
        CourseDetailActivity screen = open(CourseDetailActivity.class, intent);
        waitFor(() -> !text(screen, R.id.tv_course).isEmpty());
        return screen;
    }

    static View row(Activity screen, int listId, int position) {
        return row((RecyclerView) screen.findViewById(listId), position);
    }

    /** The rows of a backend table that belong to this user. */
    static List<Map<String, Object>> mine(String table, UserResp user) {
        return backend.table(table).stream().filter(x -> user.getId().equals(x.get("user_id"))).collect(Collectors.toList());
    }

    /** Taps 立即报名 on course 1 and opens the bill screen it starts (its coupon answer may still be on the way). */
    static ConfirmBillActivity bill() {
        CourseDetailActivity course = course("1", "1");
        click(course, R.id.btn_sign_up);
        return follow(ConfirmBillActivity.class);
    }
}
