package com.fenvavel.sxf.course;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.LoginActivity;
import com.fenvavel.sxf.activity.common.SuccessActivity;
import com.fenvavel.sxf.Views;
import com.fenvavel.sxf.activity.course.ConfirmBillActivity;
import com.fenvavel.sxf.activity.course.CourseDetailActivity;
import com.fenvavel.sxf.activity.course.SchoolChooseActivity;
import com.fenvavel.sxf.activity.my.MySubscribeActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22-J24: the course screen, its coupon popup and its trial-lesson booking popup. */
public class CourseDetailTest extends CourseTestBase {

    /** J22: the detail, the visit it records, the limited-time price with its countdown, the review preview. */
    @Test
    public void showsTheCourseWithItsCountdown() throws Exception {
        reviewCourseOne(login("13800138000"), "老师很耐心");
        // Six and a half days left, so the day count does not hang on the second the backend started in.
        backend.table("discounts").get(0).put("end_time", System.currentTimeMillis() / 1000 + 6 * 86400 + 43200);
        CourseDetailActivity screen = course("1", "1");
        assertEquals("少儿钢琴启蒙", text(screen, R.id.tv_course));
        assertEquals("￥1980", text(screen, R.id.tv_price));
        assertEquals("启明艺术培训学校", text(screen, R.id.tv_oragn_name));
        assertEquals("钢琴课立减券", text(screen, R.id.tv_coupon_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_time_price).getVisibility());
        assertEquals("￥1683", text(screen, R.id.tv_time_price));
        assertEquals("8.5折优惠", text(screen, R.id.tv_time_old_price));
        waitFor(() -> !text(screen, R.id.tv_second).isEmpty());
        assertEquals("6", text(screen, R.id.tv_day));
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rv_user_comment)).getAdapter().getItemCount() == 1);
        assertEquals("老师很耐心", text(row(screen, R.id.rv_user_comment, 0), R.id.tv_comment_content));
        waitFor(() -> backend.table("visits").stream().anyMatch(v -> "3".equals(v.get("type")) && "1".equals(v.get("info_id"))));
    }

    /** A recycled review row shows none of the photos of the review it showed before. */
    @Test
    public void aRecycledReviewRowDropsThePhotoBefore() {
        reviewsWithAndWithoutPhoto("2", "4");
        RecyclerView list = course("4", "2").findViewById(R.id.rv_user_comment);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertRecycledRowDropsPhoto(list);
    }

    /** A review of course 1 the backend way: an order, marked used by the test, then reviewed. */
    private static void reviewCourseOne(UserResp user, String comment) throws Exception {
        String who = "&user_id=" + user.getId();
        String order = new JSONObject(get("order/create?mech_id=1&course_id=1&school_id=1" + who)).getJSONObject("body").getString("order_id");
        backend.order(order).put("status", "2");
        get("comment/add?order_id=" + order + "&teach_room_star=5&faculty_star=4&teach_service_star=5&class_content_star=4&comment="
                + URLEncoder.encode(comment, "UTF-8") + who);
    }

    /** J23: a logged-in user claims a coupon in the popup; its row turns from claim to use. */
    @Test
    public void claimsACoupon() {
        UserResp user = login("13800138001");
        CourseDetailActivity screen = course("1", "1");
        click(screen, R.id.tv_coupon_get);
        RecyclerView list = dialog().findViewById(R.id.recycler_view);
        View coupon = row(list, 0);
        assertEquals(View.VISIBLE, coupon.findViewById(R.id.btn_get).getVisibility());
        coupon.findViewById(R.id.btn_get).performClick();
        waitFor(() -> mine("user_coupons", user).size() == 1);
        waitFor(() -> row(list, 0).findViewById(R.id.btn_use).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_get).getVisibility());
    }

    /** J23: logged out, the coupon strip opens the login screen and no popup. */
    @Test
    public void couponNeedsLogin() {
        CourseDetailActivity screen = course("1", "1");
        click(screen, R.id.tv_coupon_get);
        opened(LoginActivity.class);
    }

    /** J24 + J29: a booking with name, phone and campus opens the booking result. */
    @Test
    public void booksATrialLesson() {
        UserResp user = login("13800138002");
        Dialog popup = bookingPopup(course("1", "1"));
        ((TextView) popup.findViewById(R.id.et_name)).setText("张三");
        ((TextView) popup.findViewById(R.id.et_phone)).setText("13800138002");
        chooseCampus(popup, 2);
        popup.findViewById(R.id.btn_comfirm).performClick();
        Intent next = opened(SuccessActivity.class);
        assertEquals("2", mine("listens", user).get(0).get("school_id"));
        SuccessActivity result = open(SuccessActivity.class, next);
        assertEquals("预约成功", text(result, R.id.tv_result));
        click(result, R.id.btn_bill);
        opened(MySubscribeActivity.class);
    }

    /** J24 checks, in the popup's order: name, then campus; a bad phone is refused by the backend. */
    @Test
    public void bookingChecksItsInput() {
        UserResp user = login("13800138003");
        CourseDetailActivity screen = course("1", "1");
        Dialog popup = bookingPopup(screen);
        popup.findViewById(R.id.btn_comfirm).performClick();
        waitForToast("请输入您的姓名");
        ((TextView) popup.findViewById(R.id.et_name)).setText("张三");
        ((TextView) popup.findViewById(R.id.et_phone)).setText("12345");
        popup.findViewById(R.id.btn_comfirm).performClick();
        waitForToast("请选择授课校区");
        chooseCampus(popup, 1);
        popup.findViewById(R.id.btn_comfirm).performClick();
        waitForToast("手机号格式不正确");
        assertTrue(mine("listens", user).isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // J27 after the popups: 立即报名 → 上课校区 lists the course's 2 campuses, no prompt row
        popup.dismiss();
        waitFor(() -> true);
        click(screen, R.id.btn_sign_up);
        click(follow(ConfirmBillActivity.class), R.id.ll_oragn);
        RecyclerView schools = follow(SchoolChooseActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> schools.getChildCount() > 0);
        assertEquals(2, schools.getAdapter().getItemCount());
        assertFalse(Views.texts(schools).contains("请选择授课校区"));
    }

    /** Opens 预约试听 twice, as a user who closed it once: each time the prompt and the course's 2 campuses. */
    private static Dialog bookingPopup(CourseDetailActivity screen) {
        click(screen, R.id.btn_subscribe);
        dialog().findViewById(R.id.iv_colse).performClick();
        waitFor(() -> true);
        click(screen, R.id.btn_subscribe);
        Dialog popup = dialog();
        assertEquals(3, ((Spinner) popup.findViewById(R.id.sp_shool)).getCount());
        return popup;
    }

    private static void chooseCampus(Dialog popup, int position) {
        Spinner campus = popup.findViewById(R.id.sp_shool);
        campus.setSelection(position);
        waitFor(() -> campus.getSelectedItemPosition() == position);
    }

    /** Under a day left, the countdown shows its hours and no day count. */
    @Test
    public void underADayLeftShowsNoDayCount() {
        backend.table("discounts").get(0).put("end_time", System.currentTimeMillis() / 1000 + 11 * 3600 + 1800);
        CourseDetailActivity screen = course("1", "1");
        waitFor(() -> "11".equals(text(screen, R.id.tv_hour)));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_day).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_day_hint).getVisibility());
    }
}
