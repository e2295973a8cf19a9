/*
 * One test walks from course 2 of organisation 1 to its teacher list, then to the first teacher's
 * profile, then through that profile's first course to a new course screen. It waits on each
 * screen's loaded text before checking it.
 */
package com.fenvavel.sxf.course;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.course.CourseDetailActivity;
import com.fenvavel.sxf.activity.oragn.TeacherDetailActivity;
import com.fenvavel.sxf.activity.oragn.TeacherListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J25: a course's teachers, a teacher's profile and back to a course. */
public class TeacherTest extends CourseTestBase {

    @Test
    public void goesFromTheCourseToATeacherAndBack() {
        CourseDetailActivity course = course("2", "1");
        click(course, R.id.ll_teacher);
        TeacherListActivity teachers = follow(TeacherListActivity.class);
        row(teachers, R.id.recycler_view, 0).performClick();
        TeacherDetailActivity teacher = follow(TeacherDetailActivity.class);
        // The profile fills in after its data arrives, so the name is awaited before the checks.
        waitFor(() -> !text(teacher, R.id.tv_name).isEmpty());
        assertEquals("李墨", text(teacher, R.id.tv_name));
        assertEquals("美术教师 | 5年教龄", text(teacher, R.id.tv_other_info));
        row(teacher, R.id.rv_course, 0).performClick();
        CourseDetailActivity again = follow(CourseDetailActivity.class);
        // The name of the newly opened course confirms that the course row led to the right detail
        // screen.
        waitFor(() -> "创意美术".equals(text(again, R.id.tv_course)));
    }
}
