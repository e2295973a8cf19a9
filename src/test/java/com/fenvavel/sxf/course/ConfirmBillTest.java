package com.fenvavel.sxf.course;

import android.widget.TextView;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.course.ConfirmBillActivity;
import com.fenvavel.sxf.activity.course.CourseCardActivity;
import com.fenvavel.sxf.activity.course.SchoolChooseActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J26-J28: the bill of a course, its campus and coupon choices, and the order with its WeChat pay request. */
public class ConfirmBillTest extends CourseTestBase {

    /** J26 + J27: with a campus chosen the order is created and its pay request sent; without WeChat it stays unpaid. */
    @Test
    public void ordersAndAsksWeChatToPay() {
        UserResp user = login("13800138011");
        ConfirmBillActivity screen = bill();
        assertEquals("8.5折", text(screen, R.id.tv_discount));
        assertEquals("￥1683", text(screen, R.id.tv_price_pay));
        assertEquals("暂无可用", screen.<TextView>findViewById(R.id.tv_coupon).getHint().toString());
        chooseCampus(screen, 1);
        assertEquals("高新校区", text(screen, R.id.tv_oragn));
        click(screen, R.id.btn_pay);
        waitFor(() -> mine("orders", user).size() == 1);
        Map<String, Object> order = mine("orders", user).get(0);
        assertEquals("2", order.get("school_id"));
        assertEquals("1683", order.get("price"));
        // order/createPay answered, the served SDK refused the request (no WeChat app): the code only logs it
        waitFor(() -> ShadowLog.getLogsForTag("sxf").stream().anyMatch(l -> l.msg.contains("调起支付结果：false")));
        assertTrue(backend.table("payments").stream().anyMatch(p -> order.get("id").equals(p.get("order_id"))));
        assertEquals("0", backend.order((String) order.get("id")).get("status"));
        assertFalse(screen.isFinishing());
    }

    /** J26 check: no campus chosen, no order. */
    @Test
    public void needsACampus() {
        UserResp user = login("13800138012");
        ConfirmBillActivity screen = bill();
        click(screen, R.id.btn_pay);
        waitForToast("请选择授课机构");
        assertTrue(mine("orders", user).isEmpty());
    }

    /** J28: a claimed coupon is applied; the price to pay and the order's price follow it; it serves one order only. */
    @Test
    public void appliesAClaimedCoupon() {
        UserResp user = login("13800138013");
        get("coupon/getCoupon?mech_id=1&course_id=1&coupon_id=1&user_id=" + user.getId());
        ConfirmBillActivity screen = bill();
        waitFor(() -> "1张可用".equals(text(screen, R.id.tv_coupon)));
        click(screen, R.id.ll_coupon);
        CourseCardActivity cards = follow(CourseCardActivity.class);
        row(cards, R.id.recycler_view, 0).findViewById(R.id.btn_use).performClick();
        waitFor(() -> "-￥100".equals(text(screen, R.id.tv_coupon)));
        assertTrue(cards.isFinishing());
        assertEquals("￥1583", text(screen, R.id.tv_price_pay));
        chooseCampus(screen, 0);
        click(screen, R.id.btn_pay);
        waitFor(() -> mine("orders", user).size() == 1);
        assertEquals("1583", mine("orders", user).get(0).get("price"));
        // a second tap: the coupon is held by the first order, the backend refuses and the screen shows why
        click(screen, R.id.btn_pay);
        waitForToast("优惠券不可用");
        assertEquals(1, mine("orders", user).size());
    }

    /** J27: the campus list of the course; a row goes back to the bill through EventBus. */
    private static void chooseCampus(ConfirmBillActivity screen, int position) {
        click(screen, R.id.ll_oragn);
        SchoolChooseActivity schools = follow(SchoolChooseActivity.class);
        row(schools, R.id.recycler_view, position).performClick();
        waitFor(() -> !text(screen, R.id.tv_oragn).isEmpty());
        assertTrue(schools.isFinishing());
    }
}
