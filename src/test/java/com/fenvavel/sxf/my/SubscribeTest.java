/*
 * Books two trials through the backend and opens the bookings screen. It reads the all tab (0) and
 * tab 1, which lists only bookings still open. Cancelling the newest booking must reload both: tab
 * 1 drops to one row, and the all tab keeps the row as cancelled with no cancel button. The stored
 * listen row gets status "2".
 */
package com.fenvavel.sxf.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.MySubscribeActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** J42: my trial bookings by status; cancelling one reloads every tab. */
public class SubscribeTest extends MyTestBase {

    @Test
    public void cancelsABookingAndTheTabsReload() {
        UserResp user = login("13800138421");
        as(user, "order/listen?mech_id=1&course_id=1&school_id=1");
        as(user, "order/listen?mech_id=2&course_id=3&school_id=3");
        MySubscribeActivity screen = open(MySubscribeActivity.class);
        // Both tabs are opened before the wait, which needs both lists filled together.
        RecyclerView open = list(tab(screen, 1));
        RecyclerView all = list(tab(screen, 0));
        waitFor(() -> rows(all) == 2 && rows(open) == 2);
        // The row at 0 is expected to be the later booking, with mech 2 and course 3.
        View newest = row(all, 0);
        assertEquals("博学英语教育", text(newest, R.id.tv_merchant_name));
        assertEquals("剑桥少儿英语", text(newest, R.id.tv_course_name));
        assertEquals("￥2680", text(newest, R.id.tv_price));
        assertEquals("待使用", text(newest, R.id.tv_use_type));

        newest.findViewById(R.id.btn_cancel).performClick();
        // Both waits are needed: tab 1 reloads to one row, and the all tab's first row changes
        // status.
        waitFor(() -> rows(open) == 1);
        waitFor(() -> "已取消".equals(text(row(all, 0), R.id.tv_use_type)));
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.btn_cancel).getVisibility());
        List<Map<String, Object>> listens = backend.table("listens");
        assertEquals("2", listens.get(listens.size() - 1).get("status"));
        // The booking left open in tab 1 is the first one made.
        assertEquals("少儿钢琴启蒙", text(row(open, 0), R.id.tv_course_name));
    }
}
